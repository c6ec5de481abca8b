/*
 * Immutable row for one downline member: everything in DirectTeamModal plus sponsor id and name,
 * parent user id and level. It maps onto DownlineTeamNetworkModal field for field, with two
 * exceptions: sno, which the network data lacks, and the activation date, named activationdate
 * there and actdate here.
 */
package com.app.realvision.modal;

public class DownlineTeamModal {
    private String sno,userid,username,mobile,sponsorid,sponsorname,parentuserid,regdate,actdate,level,status;

    /**
     * Takes eleven string parameters in a fixed order; because all share one type, a mix-up such
     * as swapping sponsorid and parentuserid compiles and shows the wrong columns.
     */
    public DownlineTeamModal(String sno, String userid, String username, String mobile, String sponsorid, String sponsorname, String parentuserid, String regdate, String actdate, String level, String status) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.mobile = mobile;
        this.sponsorid = sponsorid;
        this.sponsorname = sponsorname;
        this.parentuserid = parentuserid;
        this.regdate = regdate;
        this.actdate = actdate;
        this.level = level;
        this.status = status;
    }

    public String getSno() {
        return sno;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSponsorid() {
        return sponsorid;
    }

    public String getSponsorname() {
        return sponsorname;
    }

    public String getParentuserid() {
        return parentuserid;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getActdate() {
        return actdate;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }
}
