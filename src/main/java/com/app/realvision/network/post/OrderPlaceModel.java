/*
 * Request data for placing an order: order number, total amount, delivery address, status, date,
 * user id, uniqueno, payment mode and daid. All nine are strings fixed by the constructor, with no
 * getters or setters, so a changed value means building a new object.
 */
package com.app.realvision.network.post;

public class OrderPlaceModel
{
    private String orderno;
    private String totalamount;
    private String deliveryaddress;
    private String status;
    private String date;
    private String userid;
    private String uniqueno;
    private String paymentmode;
    private String daid;

    public OrderPlaceModel(String orderno, String totalamount, String deliveryaddress, String status, String date, String userid, String uniqueno, String paymentmode, String daid) {
        this.orderno = orderno;
        this.totalamount = totalamount;
        this.deliveryaddress = deliveryaddress;
        this.status = status;
        this.date = date;
        this.userid = userid;
        this.uniqueno = uniqueno;
        this.paymentmode = paymentmode;
        this.daid = daid;
    }
}
