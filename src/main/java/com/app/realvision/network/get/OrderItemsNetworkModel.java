/*
 * Read-only holder for one line of an order: id, order number, product name, photo, price,
 * quantity, total and BV. Every value, the numeric ones included, is a String, so any arithmetic
 * on price, qty or total needs parsing first.
 */
package com.app.realvision.network.get;

public class OrderItemsNetworkModel
{
    private String id;
    private String orderno;
    private String productname;
    private String photo;
    private String price;
    private String qty;
    private String total;
    private String BV;

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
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

    public String getTotal() {
        return total;
    }

    public String getBV() {
        return BV;
    }
}
