/*
 * Immutable row for one direct team member: serial number, user id, name, mobile, registration and
 * activation dates, and status. Everything is a string, so the dates are shown exactly as
 * received, and sorting or comparing them needs parsing elsewhere.
 */
package com.app.realvision.modal;

public class DirectTeamModal {
    private String sno,userid,username,mobile,regdate,actdate,status;

    public DirectTeamModal(String sno, String userid, String username, String mobile, String regdate, String actdate, String status) {
        this.sno = sno;
        this.userid = userid;
        this.username = username;
        this.mobile = mobile;
        this.regdate = regdate;
        this.actdate = actdate;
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

    public String getRegdate() {
        return regdate;
    }

    public String getActdate() {
        return actdate;
    }

    public String getStatus() {
        return status;
    }
}
