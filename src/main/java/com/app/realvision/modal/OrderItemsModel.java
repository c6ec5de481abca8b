/*
 * Immutable line of an order: its id, the order number it belongs to, product name, photo, price,
 * quantity, line total and BV. Quantity and total are strings, so the total is taken as given
 * rather than computed from price and quantity.
 */
package com.app.realvision.modal;

public class OrderItemsModel {
    private String id,orderno,name,photo,price,qty,total,BV;

    public OrderItemsModel(String id, String orderno, String name, String photo, String price, String qty, String total, String BV) {
        this.id = id;
        this.orderno = orderno;
        this.name = name;
        this.photo = photo;
        this.price = price;
        this.qty = qty;
        this.total = total;
        this.BV = BV;
    }

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getName() {
        return name;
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
