/*
 * Holds one direct team member record as Strings: id, UserId, UserName, Mobile, RegDate, ActDate
 * and Status. No constructor is declared, so fields stay null until set.
 */
package com.app.realvision.network.get;

public class DirectTeamNetworkModal {
    private  String id;
   private  String UserId;
    private  String UserName;
    private  String Mobile;
    /**
     * RegDate and ActDate are kept as text, so sorting or comparing dates needs parsing first.
     * Status is text too, not an enum, so any value can be stored.
     */
    private  String RegDate;
    private  String ActDate;
    private  String Status;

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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getActDate() {
        return ActDate;
    }

    public void setActDate(String actDate) {
        ActDate = actDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
