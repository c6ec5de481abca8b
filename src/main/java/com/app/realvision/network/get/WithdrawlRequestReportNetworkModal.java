/*
 * Holds one row of the withdrawal request report that GetWithdrawlRequestDetail returns. Gson
 * fills it by matching JSON keys to the field names exactly as spelled, so the keys id and img are
 * lower case while every other key starts with a capital. Every value, including amounts and
 * dates, stays a string with no parsing or checking. The getters and setters only read and write
 * the fields.
 */
package com.app.realvision.network.get;

public class WithdrawlRequestReportNetworkModal {

    private String id;

    private String UserId;

    /**
     * Amount is stored as the text the server sent. Nothing in this class relates it to TDSCharge,
     * AdminCharge or NetAmount, so a caller that compares them must parse each one first.
     */
    private String Amount;

    private String Status;

    private String ApproveDate;

    private String TransactionId;

    private String MentionBy;

    private String MentionDate;

    private String PaymentMode;

    private String OnlineTransactionId;

    private String img;

    private String TDSCharge;

    private String AdminCharge;

    private String NetAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The setter's parameter name has no effect on the JSON key. Gson reads and writes the field
     * UserId directly.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String onlineTransactionId) {
        OnlineTransactionId = onlineTransactionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public void setTDSCharge(String TDSCharge) {
        this.TDSCharge = TDSCharge;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public void setAdminCharge(String adminCharge) {
        AdminCharge = adminCharge;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }
}
