/*
 * Holds one daily income entry as thirteen Strings, from id and userid through paybleamount,
 * entrydate, IsPaid, planid and TopupAmount. No constructor is declared, so fields start null and
 * are filled only through setters. Getters hand the text back unchanged.
 */
package com.app.realvision.network.get;

public class DailyIncomeReportNetworkModel {

    private String id;
    private  String userid;
    private  String fromuserid;
    /**
     * directincome, adminper, admincharge, tdsper, tdscharge and paybleamount are stored
     * independently. Nothing here computes a charge from its percentage or the payable amount from
     * the others, so they agree only if whoever set them made it so.
     */
    private  String directincome;
    private  String adminper;
    private  String admincharge;
    private  String tdsper;
    private  String tdscharge;
    private  String paybleamount;
    private  String entrydate;
    /**
     * IsPaid is text rather than a boolean, so reading it means comparing strings. It and
     * TopupAmount begin with a capital, which is why their setters assign without the this prefix.
     */
    private  String IsPaid;
    private  String planid;
    private String TopupAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public void setDirectincome(String directincome) {
        this.directincome = directincome;
    }

    public String getAdminper() {
        return adminper;
    }

    public void setAdminper(String adminper) {
        this.adminper = adminper;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdsper() {
        return tdsper;
    }

    public void setTdsper(String tdsper) {
        this.tdsper = tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getIsPaid() {
        return IsPaid;
    }

    public void setIsPaid(String isPaid) {
        IsPaid = isPaid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getTopupAmount() {
        return TopupAmount;
    }

    public void setTopupAmount(String topupAmount) {
        TopupAmount = topupAmount;
    }
}
