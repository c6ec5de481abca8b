/*
 * Reply to placing an order: a message and the order number, both read-only strings.
 */
package com.app.realvision.network.get;

public class PlaceOrderResponse
{
    private String msg;
    private String orderno;

    public String getMsg() {
        return msg;
    }

    public String getOrderno() {
        return orderno;
    }
}
