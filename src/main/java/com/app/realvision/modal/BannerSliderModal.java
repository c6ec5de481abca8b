/*
 * Holds one banner image URL, which BannerSliderAdapter loads with Glide.
 */
package com.app.realvision.modal;

public class BannerSliderModal {
    private String url;

    public BannerSliderModal(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
