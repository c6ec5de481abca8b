/*
 * Immutable product data for a grid cell: image URL, name, description, price, id, discount,
 * discount amount and BV, all strings. Price and discount values are kept as text, so any
 * calculation needs parsing first.
 */
package com.app.realvision.modal;

public class GridProductViewModel {
    private String imgUrl,itemName,description,price,id,disc,discAmt,BV;

    /**
     * The parameter order differs from HorizontalProductViewModel, where id comes first and a tag
     * list is added.
     */
    public GridProductViewModel(String imgUrl, String itemName, String description, String price, String id, String disc, String discAmt, String BV) {
        this.imgUrl = imgUrl;
        this.itemName = itemName;
        this.description = description;
        this.price = price;
        this.id = id;
        this.disc = disc;
        this.discAmt = discAmt;
        this.BV = BV;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getDisc() {
        return disc;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    public String getBV() {
        return BV;
    }
}
