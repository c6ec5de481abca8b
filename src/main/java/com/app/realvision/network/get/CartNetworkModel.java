/*
 * Cart line as received: id, product name, photo, price and quantity, all strings. Nothing in the
 * class assigns the fields, so they are only read through the getters.
 */
package com.app.realvision.network.get;

public class CartNetworkModel
{
    private String id;
    private String productname;
    private String photo;
    private String price;
    private String qty;

    public String getId() {
        return id;
    }

    public String getProductname() {
        return productname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }
}
