/*
 * Immutable row data for the autopool income report; AutopoolIncomeReportAdapter shows sno, amount
 * and date as text, so all three are strings.
 */
package com.app.realvision.modal;

public class AutopoolIncomeReportModel {
    private String sno,amount,date;

    public AutopoolIncomeReportModel(String sno, String amount, String date) {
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
