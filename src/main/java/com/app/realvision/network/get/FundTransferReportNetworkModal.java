/*
 * Holds one fund transfer record of Id, FromUserId, ToUserId, Amount and EntryDate as Strings. No
 * constructor is declared, so it is filled through setters.
 */
package com.app.realvision.network.get;

public class FundTransferReportNetworkModal {
    private  String Id;

    private  String FromUserId;
    private  String ToUserId;
    /**
     * Amount is text, so totals need parsing first. Nothing checks that FromUserId and ToUserId
     * differ or that either is set.
     */
    private  String Amount;
    private  String EntryDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        FromUserId = fromUserId;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        ToUserId = toUserId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }
}
