/*
 * Describes one home page section: a title, an int type with four named values below, a stripAd
 * string, and three lists of banner, horizontal product and grid product models. No no-argument
 * constructor is declared, so the six-argument constructor sets everything at once. Getters and
 * setters then read or replace each field.
 */
package com.app.realvision.modal;

import java.util.List;

public class HomePageModel {

    /**
     * Named values 0 to 3 for type. The class stores any int it is given and never checks it
     * against these, or against which list holds data.
     */
    public  static final int HORIZONTAL_PRODUT_VIEW=0;
    public  static final int GRID_PRODUCT_VIEW=1;
    public  static final int BANNER=2;
    public  static final int STRIP_AD_BANNER=3;
    private String title;
    private int type;
    private String stripAd;
    private List<BannerSliderModal> bannerSliderModals;
    private List<HorizontalProductViewModel> horizontalProductViewModelList;
    private List<GridProductViewModel> gridProductViewModelList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Assigns the arguments as given with no checks, so nulls stay null. Each list is kept by
     * reference rather than copied, so later edits to a passed list show through its getter.
     */
    public HomePageModel(String title, int type, String stripAd, List<BannerSliderModal> bannerSliderModals, List<HorizontalProductViewModel> horizontalProductViewModelList, List<GridProductViewModel> gridProductViewModelList) {
        this.title = title;
        this.type = type;
        this.stripAd = stripAd;

        this.bannerSliderModals = bannerSliderModals;

        this.horizontalProductViewModelList = horizontalProductViewModelList;

        this.gridProductViewModelList = gridProductViewModelList;
    }

    public String getStripAd() {
        return stripAd;
    }

    public void setStripAd(String stripAd) {
        this.stripAd = stripAd;
    }


    public List<BannerSliderModal> getBannerSliderModals() {
        return bannerSliderModals;
    }

    public void setBannerSliderModals(List<BannerSliderModal> bannerSliderModals) {
        this.bannerSliderModals = bannerSliderModals;
    }

    public List<HorizontalProductViewModel> getHorizontalProductViewModelList() {
        return horizontalProductViewModelList;
    }

    public void setHorizontalProductViewModelList(List<HorizontalProductViewModel> horizontalProductViewModelList) {
        this.horizontalProductViewModelList = horizontalProductViewModelList;
    }

    public List<GridProductViewModel> getGridProductViewModelList() {
        return gridProductViewModelList;
    }

    public void setGridProductViewModelList(List<GridProductViewModel> gridProductViewModelList) {
        this.gridProductViewModelList = gridProductViewModelList;
    }
}
