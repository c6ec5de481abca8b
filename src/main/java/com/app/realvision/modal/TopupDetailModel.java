/*
 * Holds one top-up row of sno, UserId, TopupAmount and Date, all Strings set by the constructor.
 */
package com.app.realvision.modal;

public class TopupDetailModel {
    private String sno,UserId,TopupAmount,Date;

    public TopupDetailModel(String sno, String userId, String topupAmount, String date) {
        this.sno = sno;
        // UserId, TopupAmount and Date differ in case from the parameters, so these assignments
        // reach the fields without the this prefix. If a parameter were renamed to match its
        // field, it would shadow the field and the line would assign the parameter to itself.
        UserId = userId;
        TopupAmount = topupAmount;
        Date = date;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTopupAmount() {
        return TopupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        TopupAmount = topupAmount;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
