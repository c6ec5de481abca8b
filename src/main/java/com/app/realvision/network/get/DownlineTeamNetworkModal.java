/*
 * Downline member record as received: user id, name, mobile, sponsor id and name, parent user id,
 * registration and activation dates, level and status, all strings. The fields have no setters and
 * nothing in the class assigns them, so their values come only from outside the class.
 */
package com.app.realvision.network.get;

public class DownlineTeamNetworkModal
{
    private String userid;
    private String username;
    private String mobile;
    /**
     * Some fields use mixed-case names such as SponserId, and the getters keep those spellings,
     * for example getSponserId.
     */
    private String SponserId;
    private String SponsorName;
    private String ParentUserId;
    private String regdate;
    private String activationdate;
    private String userlevel;
    private String status;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public String getStatus() {
        return status;
    }
}
