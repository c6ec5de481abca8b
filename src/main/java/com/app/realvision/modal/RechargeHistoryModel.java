/*
 * Immutable recharge history row: serial number, user id, mobile number, amount, date and status.
 * The mobile number is a string, so leading zeros and a plus sign are preserved, and the status is
 * plain text with no fixed set of values here.
 */
package com.app.realvision.modal;

public class RechargeHistoryModel {
    private String sno,userid,mobile,amount,date,status;

    public RechargeHistoryModel(String sno, String userid, String mobile, String amount, String date, String status) {
        this.sno = sno;
        this.userid = userid;
        this.mobile = mobile;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }

    public String getSno() {
        return sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
