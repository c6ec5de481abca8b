/*
 * Holds one user's profile, contact, nominee, bank and status details as Strings mapped to JSON
 * through Gson annotations, with plain getters and setters and no validation. Every field carries
 * @Expose and an @SerializedName whose key equals its field name, so the annotation strings, not
 * the Java names, fix the JSON keys. The class declares no constructor, so Gson uses the implicit
 * one and then sets fields directly rather than through the setters.
 */
package com.app.realvision.network.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailNetworkModel
{
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Gson matches keys case-sensitively, so a response with "userid" would leave this null. The
     * lowercase "id" key above maps to a different field.
     */
    @Expose
    @SerializedName("UserId")
    private String UserId;
    /**
     * SponserId keeps this spelling in the key, field and accessors. Changing the spelling in the
     * annotation alone would stop matching responses that use this key.
     */
    @Expose
    @SerializedName("SponserId")
    private String SponserId;
    @Expose
    @SerializedName("UserName")
    private String UserName;
    @Expose
    @SerializedName("Gender")
    private String Gender;
    @Expose
    @SerializedName("Email")
    private String Email;
    @Expose
    @SerializedName("Mobile")
    private String Mobile;
    @Expose
    @SerializedName("NomineeName")
    private String NomineeName;
    @Expose
    @SerializedName("NomineeRelation")
    private String NomineeRelation;
    @Expose
    @SerializedName("Address")
    private String Address;
    @Expose
    @SerializedName("CityId")
    private String CityId;
    @Expose
    @SerializedName("Pincode")
    private String Pincode;
    /**
     * The bank fields from here through BranchName are independent Strings. Nothing checks that
     * they are complete or fit together.
     */
    @Expose
    @SerializedName("AccountHolderName")
    private String AccountHolderName;
    @Expose
    @SerializedName("AccountNo")
    private String AccountNo;
    @Expose
    @SerializedName("IFSCCode")
    private String IFSCCode;
    @Expose
    @SerializedName("BankName")
    private String BankName;
    @Expose
    @SerializedName("BranchName")
    private String BranchName;
    @Expose
    @SerializedName("PanNumber")
    private String PanNumber;
    @Expose
    @SerializedName("RegDate")
    private String RegDate;
    @Expose
    @SerializedName("ParentUserId")
    private String ParentUserId;
    /**
     * StandingPosition and Status are raw text. If the JSON sends a number, Gson stores it as its
     * text, so callers compare exact strings.
     */
    @Expose
    @SerializedName("StandingPosition")
    private String StandingPosition;
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("AadharNo")
    private String AadharNo;
    @Expose
    @SerializedName("PhotoImage")
    private String PhotoImage;
    /**
     * activationdate and paytmno use lowercase keys, unlike most here, so the annotation strings
     * must keep that exact casing to match.
     */
    @Expose
    @SerializedName("activationdate")
    private String activationdate;
    @Expose
    @SerializedName("paytmno")
    private String paytmno;

    /**
     * A JSON boolean here arrives as the text "true" or "false", so string comparison decides
     * whether the user counts as blocked.
     */
    @Expose
    @SerializedName("ISBlocked")
    private String ISBlocked;
    @Expose
    @SerializedName("TransactionPassword")
    private String TransactionPassword;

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

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public void setNomineeName(String nomineeName) {
        NomineeName = nomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public void setNomineeRelation(String nomineeRelation) {
        NomineeRelation = nomineeRelation;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    /**
     * The parameter shares the field's name, so this.IFSCCode is needed to reach the field. A bare
     * assignment would set the parameter to itself.
     */
    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public void setPanNumber(String panNumber) {
        PanNumber = panNumber;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public void setParentUserId(String parentUserId) {
        ParentUserId = parentUserId;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }

    public void setStandingPosition(String standingPosition) {
        StandingPosition = standingPosition;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }

    public void setPhotoImage(String photoImage) {
        PhotoImage = photoImage;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public void setActivationdate(String activationdate) {
        this.activationdate = activationdate;
    }

    public String getPaytmno() {
        return paytmno;
    }

    public void setPaytmno(String paytmno) {
        this.paytmno = paytmno;
    }

    public String getISBlocked() {
        return ISBlocked;
    }

    public void setISBlocked(String ISBlocked) {
        this.ISBlocked = ISBlocked;
    }

    public String getTransactionPassword() {
        return TransactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        TransactionPassword = transactionPassword;
    }
}
