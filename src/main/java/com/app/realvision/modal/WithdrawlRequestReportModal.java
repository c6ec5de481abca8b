/*
 * Holds one report row as eleven Strings, from sno through paymentmode, all filled by a single
 * constructor and exposed through getters and setters. Amounts, charges, dates and status are kept
 * as text exactly as given.
 */
package com.app.realvision.modal;

public class WithdrawlRequestReportModal {
    /**
     * netamount is stored as passed. Nothing here derives it from amount, admincharge, tdscharge
     * and othercharge, so it agrees with them only if the caller made it so.
     */
    private String sno,amount,admincharge,tdscharge,othercharge,netamount,mentiondate,
    status,approvedate,transactionid,paymentmode;

    /**
     * Takes eleven String parameters in declaration order. A swapped pair, such as mentiondate and
     * approvedate, compiles and lands in the wrong fields without any error.
     */
    public WithdrawlRequestReportModal(String sno, String amount, String admincharge, String tdscharge, String othercharge, String netamount, String mentiondate, String status, String approvedate, String transactionid, String paymentmode) {
        this.sno = sno;
        this.amount = amount;
        this.admincharge = admincharge;
        this.tdscharge = tdscharge;
        this.othercharge = othercharge;
        this.netamount = netamount;
        this.mentiondate = mentiondate;
        this.status = status;
        this.approvedate = approvedate;
        this.transactionid = transactionid;
        this.paymentmode = paymentmode;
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

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getOthercharge() {
        return othercharge;
    }

    public void setOthercharge(String othercharge) {
        this.othercharge = othercharge;
    }

    public String getNetamount() {
        return netamount;
    }

    public void setNetamount(String netamount) {
        this.netamount = netamount;
    }

    public String getMentiondate() {
        return mentiondate;
    }

    public void setMentiondate(String mentiondate) {
        this.mentiondate = mentiondate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * No rule ties status to approvedate or transactionid here; any combination, including nulls,
     * can be stored.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovedate() {
        return approvedate;
    }

    public void setApprovedate(String approvedate) {
        this.approvedate = approvedate;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }
}
