/*
 * Product data for a horizontal list item: id, image URL, name, price, discount, discount amount,
 * BV and a list of tag strings. Only the tags can be replaced after construction, through setTags.
 */
package com.app.realvision.modal;

import java.util.List;

public class HorizontalProductViewModel {
    private String id,imgUrl,itemName,price,disc,discAmt,BV;
    private List<String> tags;

    public HorizontalProductViewModel(String id, String imgUrl, String itemName, String description, String price, String disc, String discAmt, List<String> tags, String BV) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.itemName = itemName;
        this.price = price;
        this.disc = disc;
        this.discAmt = discAmt;
        this.tags = tags;
        this.BV = BV;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getDisc() {
        return disc;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also affect this model.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getBV() {
        return BV;
    }

    /**
     * Replaces the list reference rather than its contents; the list passed in is stored as is.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
