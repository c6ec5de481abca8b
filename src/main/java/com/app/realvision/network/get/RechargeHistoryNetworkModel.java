/*
 * Holds one recharge-history record as seven Strings. They are filled through a single
 * all-argument constructor and can be changed afterwards through setters. RechargeAmount and
 * EntryDate stay text, and no field is checked for null or format.
 */
package com.app.realvision.network.get;

public class RechargeHistoryNetworkModel
{
    private String id;
    private String UserId;
    private String RechargeMobile;
    private String RechargeAmount;
    private String Message;
    private String CodeName;
    private String EntryDate;

    /**
     * As the only declared constructor, it removes Java's implicit no-argument one, so every
     * creation site must pass all seven values in this exact order. Swapping two String arguments,
     * such as rechargeMobile and rechargeAmount, still compiles and stores each value in the wrong
     * field.
     */
    public RechargeHistoryNetworkModel(String id, String userId, String rechargeMobile, String rechargeAmount, String message, String codeName, String entryDate) {
        this.id = id;
        UserId = userId;
        RechargeMobile = rechargeMobile;
        RechargeAmount = rechargeAmount;
        Message = message;
        CodeName = codeName;
        EntryDate = entryDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRechargeMobile() {
        return RechargeMobile;
    }

    public void setRechargeMobile(String rechargeMobile) {
        RechargeMobile = rechargeMobile;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        RechargeAmount = rechargeAmount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }
}
