/*
 * Banner record as received, holding a link string and a view type string, both read only.
 */
package com.app.realvision.network.get;

public class BannerNetworkModel
{
    private String link;
    private String viewtype;

    public String getLink() {
        return link;
    }

    public String getViewtype() {
        return viewtype;
    }
}
