/*
 * Holds one transaction history row of seven Strings: sno, cramount, dramount, transactiontype,
 * remark, mentionby and date. All are set by the constructor and exposed through getters and
 * setters.
 */
package com.app.realvision.modal;

public class TransactionHistoryModel {
    /**
     * Amounts and the date are text, so any arithmetic or sorting requires parsing by the caller.
     */
    private String sno,cramount,dramount,transactiontype,remark,mentionby,date;


    /**
     * Every parameter is a String, so arguments in the wrong order still compile. For example,
     * swapping cramount and dramount silently stores each value in the other field, so callers
     * must follow this exact order.
     */
    public TransactionHistoryModel(String sno, String cramount, String dramount, String transactiontype, String remark, String mentionby, String date) {
        this.sno = sno;
        this.cramount = cramount;
        this.dramount = dramount;
        this.transactiontype = transactiontype;
        this.remark = remark;
        this.mentionby = mentionby;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getCramount() {
        return cramount;
    }

    public void setCramount(String cramount) {
        this.cramount = cramount;
    }

    public String getDramount() {
        return dramount;
    }

    public void setDramount(String dramount) {
        this.dramount = dramount;
    }

    public String getTransactiontype() {
        return transactiontype;
    }

    public void setTransactiontype(String transactiontype) {
        this.transactiontype = transactiontype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMentionby() {
        return mentionby;
    }

    public void setMentionby(String mentionby) {
        this.mentionby = mentionby;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
