/*
 * Immutable order summary holding order number, total amount, status, delivery address, date and
 * BV, all as strings. Its orderno corresponds to the field of the same name in OrderItemsModel.
 */
package com.app.realvision.modal;

public class OrderModel {
    private String orderno,totalamount,status,deliveryaddress,date,BV;

    public OrderModel(String orderno, String totalamount, String status, String deliveryaddress, String date, String BV) {
        this.orderno = orderno;
        this.totalamount = totalamount;
        this.status = status;
        this.deliveryaddress = deliveryaddress;
        this.date = date;
        this.BV = BV;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public String getDate() {
        return date;
    }

    public String getBV() {
        return BV;
    }
}
