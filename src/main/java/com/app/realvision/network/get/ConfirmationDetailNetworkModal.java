/*
 * Holds seven Strings for a confirmation record: USerId, UserName, SponserId, SponsorName, Mobile,
 * Password and TransPassword. No constructor is declared, so every field is null until its setter
 * is called.
 */
package com.app.realvision.network.get;

public class ConfirmationDetailNetworkModal {
    /**
     * Accessors keep this exact casing, getUSerId and setUSerId. The sponsor pair is spelled two
     * ways, getSponserId and getSponsorName, so name searches must use each spelling.
     */
    private String USerId;
    private String UserName;
    private String SponserId;
    private String SponsorName;
    private String Mobile;
    private String Password;
    private String TransPassword;

    public String getUSerId() {
        return USerId;
    }

    public void setUSerId(String userId) {
        USerId = userId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTransPassword() {
        return TransPassword;
    }

    public void setTransPassword(String transPassword) {
        TransPassword = transPassword;
    }
}
