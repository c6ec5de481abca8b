/*
 * Holds one level income entry as twelve Strings, from id and userid through lvl, TotalBV and
 * Type. No constructor is declared, so fields start null and are set through setters; getters
 * return them unchanged.
 */
package com.app.realvision.network.get;

public class LevelIncomeNetworkModal {
    private String id;

    private  String userid;
    private  String fromuserid;
    private  String directincome;
    /**
     * admincharge is held without an adminper field, while tdsper and tdscharge both appear. None
     * of these, nor paybleamount, is computed here, so they agree only as supplied.
     */
    private  String admincharge;
    private  String tdsper;
    private  String tdscharge;
    private  String paybleamount;
    private  String entrydate;
    /**
     * lvl is text, so ordering entries by level needs numeric parsing; string order puts 10 before
     * 2.
     */
    private  String lvl;
    private  String  TotalBV;
    /**
     * Type is a String here, set and read as text through getType and setType, and nothing limits
     * it to a fixed set of values.
     */
    private  String Type;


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

    public String getLvl() {
        return lvl;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
    }

    public String getTotalBV() {
        return TotalBV;
    }

    public void setTotalBV(String totalBV) {
        TotalBV = totalBV;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
