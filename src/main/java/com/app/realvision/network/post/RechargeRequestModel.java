/*
 * Request data for a recharge: user id, mobile, amount, operator, apirequestid, type, reqtype,
 * refno, ip and password, ten strings set by the constructor in that order. Because every
 * parameter is a String, two swapped arguments still compile, so call sites must keep this order.
 */
package com.app.realvision.network.post;

public class RechargeRequestModel
{
    private String userid;
    private String mobile;
    private String amount;
    private String operator;
    private String apirequestid;
    private String type;
    private String reqtype;
    private String refno;
    private String ip;
    private String password;

    public RechargeRequestModel(String userid, String mobile, String amount, String operator, String apirequestid, String type, String reqtype, String refno, String ip, String password) {
        this.userid = userid;
        this.mobile = mobile;
        this.amount = amount;
        this.operator = operator;
        this.apirequestid = apirequestid;
        this.type = type;
        this.reqtype = reqtype;
        this.refno = refno;
        this.ip = ip;
        this.password = password;
    }
}
