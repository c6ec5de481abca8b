/*
 * Holds a category id and name, a strip string, and three lists of banner, size and product image
 * network models. All are set through setters, since no constructor is declared.
 */
package com.app.realvision.network.get;

import java.util.List;

public class MultiNetworkModel {
    private String catid;
    private String catname;
    private List<BannerNetworkModel> bannerList;
    private List<SizeNetworkModel> sizeList;
    /**
     * This field's accessors are named getProImgList and setProImgList rather than after the
     * field, so search for those names when tracing its uses.
     */
    private List<ProductImageNetworkModel> productImagesList;
    private String strip;

    public List<ProductImageNetworkModel> getProImgList() {
        return productImagesList;
    }

    public void setProImgList(List<ProductImageNetworkModel> productImagesList) {
        this.productImagesList = productImagesList;
    }

    public String getStrip() {
        return strip;
    }

    public void setStrip(String strip) {
        this.strip = strip;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public List<SizeNetworkModel> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<SizeNetworkModel> sizeList) {
        this.sizeList = sizeList;
    }

    public List<BannerNetworkModel> getBannerList() {
        return bannerList;
    }

    /**
     * Lists are stored by reference, not copied, so edits made to a list after setting it show
     * through the getter.
     */
    public void setBannerList(List<BannerNetworkModel> bannerList) {
        this.bannerList = bannerList;
    }
}
