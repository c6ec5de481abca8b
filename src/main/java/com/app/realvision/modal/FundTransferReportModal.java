/*
 * Immutable fund transfer row holding serial number, transferuserid, amount and date as strings.
 * It has no setters, so a changed row means building a new object.
 */
package com.app.realvision.modal;

public class FundTransferReportModal {
    private String sno,transferuserid,amount,date;

    public FundTransferReportModal(String sno, String transferuserid, String amount, String date) {
        this.sno = sno;
        this.transferuserid = transferuserid;
        this.amount = amount;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getTransferuserid() {
        return transferuserid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
