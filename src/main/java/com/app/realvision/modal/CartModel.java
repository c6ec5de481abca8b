/*
 * Cart entry data with an int type alongside product details: image, title, price and cut price as
 * strings, quantity, free coupon count, offers applied and id. The fields are private and have
 * getters only, so an entry cannot change after it is built.
 */
package com.app.realvision.modal;

public class CartModel {
    /**
     * Counts are kept as ints, unlike the prices and totals on the next line.
     */
    private int type,freeCounpons,productQuantity,offersApplied;
    /**
     * Prices and totals are strings, so any arithmetic on them needs parsing by the caller first.
     */
    private String productImage,productTitle,productPrice,cuttedPrice,id,totalItems,totalItemPrice,deliveryPrice,totalAmount,savedAmount;

    public CartModel(int type, String productImage, String productTitle, int freeCounpons, String productPrice, String cuttedPrice, int productQuantity, int offersApplied, int couponsApplied, String id) {
        this.type = type;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.freeCounpons = freeCounpons;
        this.productPrice = productPrice;
        this.cuttedPrice = cuttedPrice;
        this.productQuantity = productQuantity;
        this.offersApplied = offersApplied;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getFreeCounpons() {
        return freeCounpons;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getCuttedPrice() {
        return cuttedPrice;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public int getOffersApplied() {
        return offersApplied;
    }

    public String getId() {
        return id;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getTotalItemPrice() {
        return totalItemPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getSavedAmount() {
        return savedAmount;
    }
}
