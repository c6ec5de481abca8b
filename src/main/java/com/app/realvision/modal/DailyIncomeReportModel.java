/*
 * Holds one daily income report row of sno, amount, topupamount and date, all set together by the
 * constructor and read or replaced through plain getters and setters.
 */
package com.app.realvision.modal;

public class DailyIncomeReportModel {
    /**
     * All four are Strings, so summing amounts or ordering by date needs the caller to parse them
     * first.
     */
    private String sno,amount,topupamount,date;

    public DailyIncomeReportModel(String sno, String amount, String topupamount, String date) {
        this.sno = sno;
        this.amount = amount;
        this.topupamount = topupamount;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTopupamount() {
        return topupamount;
    }

    public void setTopupamount(String topupamount) {
        this.topupamount = topupamount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
