/*
 * Holds one transaction entry as eight Strings with plain getters and setters. CrAmount and
 * DrAmount are separate fields rather than one signed amount. A caller computing a balance must
 * parse both and decide how a null or empty side counts, and nothing here checks which side is
 * filled.
 */
package com.app.realvision.network.get;

public class TransactionHistoryNetworkModel
{
    private String id;
    private String CrAmount;
    private String DrAmount;
    /**
     * Ends in uppercase ID, unlike UserId in other models here. Its accessors are therefore
     * getUserID and setUserID, and code written against getUserId will not compile against this
     * class.
     */
    private String UserID;
    private String TransactionType;
    private String Remark;
    private String MentionBy;
    private String MentionDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCrAmount() {
        return CrAmount;
    }

    public void setCrAmount(String crAmount) {
        CrAmount = crAmount;
    }

    public String getDrAmount() {
        return DrAmount;
    }

    public void setDrAmount(String drAmount) {
        DrAmount = drAmount;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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
}
