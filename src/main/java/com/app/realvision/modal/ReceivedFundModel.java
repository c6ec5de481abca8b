/*
 * Immutable received-fund row holding serial number, user id, amount and date as strings. It has
 * the same shape as FundTransferReportModal apart from the name of the user id field.
 */
package com.app.realvision.modal;

public class ReceivedFundModel {
    private String sno,userid,amount,date;

    public ReceivedFundModel(String sno, String userid, String amount, String date) {
        this.sno = sno;
        this.userid = userid;
        this.amount = amount;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
