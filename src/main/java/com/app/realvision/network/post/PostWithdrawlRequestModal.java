/*
 * Request body for InsertWithdrawlRequest, built in full by the constructor and sent as JSON by
 * Gson under the field names as written. The keys userid, amount, mentionby, img and password go
 * out lower case, while AdminCharge, TDSCharge and NetAmount keep their capitals.
 */
package com.app.realvision.network.post;

public class PostWithdrawlRequestModal
{
    private String userid;
    private String amount;
    private String mentionby;
    private String img;
    private String AdminCharge;
    private String TDSCharge;
    private String NetAmount;
    private String password;

    /**
     * Amounts and charges arrive as strings and are stored unchecked. Nothing here derives
     * NetAmount from amount, AdminCharge and TDSCharge, so the caller must pass values that agree
     * with each other.
     */
    public PostWithdrawlRequestModal(String userid, String amount, String mentionby, String img, String adminCharge, String TDSCharge, String netAmount, String password) {
        this.userid = userid;
        this.amount = amount;
        this.mentionby = mentionby;
        this.img = img;
        AdminCharge = adminCharge;
        this.TDSCharge = TDSCharge;
        NetAmount = netAmount;
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMentionby() {
        return mentionby;
    }

    public void setMentionby(String mentionby) {
        this.mentionby = mentionby;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public void setAdminCharge(String adminCharge) {
        AdminCharge = adminCharge;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public void setTDSCharge(String TDSCharge) {
        this.TDSCharge = TDSCharge;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
