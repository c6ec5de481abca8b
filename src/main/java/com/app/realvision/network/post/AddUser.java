/*
 * Request body for InsertUser, filled once through the constructor. It has no getters or setters,
 * but Gson still serializes it because it reads the private fields directly and uses their
 * lower-case names as JSON keys.
 */
package com.app.realvision.network.post;

public class AddUser
{
    private String userid;
    private String sponsorid;
    private String username;
    private String dob;
    private String gender;
    private String email;
    private String mobile;
    private String address;
    private String cityid;
    private String areaname;
    private String pincode;
    private String mentionby;
    private String password;
    private String epinno;
    private String sp;
    private String regtype;

    /**
     * All sixteen parameters are Strings, so only their order keeps values such as userid and
     * sponsorid apart.
     */
    public AddUser(String userid, String sponsorid, String username, String dob, String gender, String email, String mobile, String address, String cityid, String areaname, String pincode, String mentionby, String password, String epinno, String sp,String regtype) {
        this.userid = userid;
        this.sponsorid = sponsorid;
        this.username = username;
        this.dob = dob;
        this.gender = gender;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.cityid = cityid;
        this.areaname = areaname;
        this.pincode = pincode;
        this.mentionby = mentionby;
        this.password = password;
        this.epinno = epinno;
        this.sp = sp;
        this.regtype = regtype;
    }
}
