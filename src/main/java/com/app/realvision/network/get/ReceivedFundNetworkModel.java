/*
 * Stores one received-fund record as four Strings with plain accessors. Amount and EntryDate are
 * neither parsed nor validated, so the object accepts any text, null included, and callers handle
 * conversion and formatting.
 */
package com.app.realvision.network.get;

public class ReceivedFundNetworkModel
{
    private String Id;
    private String EntryDate;
    private String FromUserId;
    private String Amount;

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
