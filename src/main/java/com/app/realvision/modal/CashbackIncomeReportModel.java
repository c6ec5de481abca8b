/*
 * Immutable cashback income row holding serial number, amount and date as display strings, the
 * same shape as AutopoolIncomeReportModel.
 */
package com.app.realvision.modal;

public class CashbackIncomeReportModel {
    private String sno,amount,date;

    public CashbackIncomeReportModel(String sno, String amount, String date) {
        this.sno = sno;
        this.amount = amount;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
