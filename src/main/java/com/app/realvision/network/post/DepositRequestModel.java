/*
 * Holds a deposit request: user id, amount, mentionby, img, narration, transaction id, payment
 * mode and bank id, all strings set by the constructor in that order.
 */
package com.app.realvision.network.post;

public class DepositRequestModel
{
    private String userid;
    private String amount;
    private String mentionby;
    private String img;
    private String narration;
    private String transactionid;
    private String paymentmode;
    private String bankid;

    public DepositRequestModel(String userid, String amount, String mentionby, String img, String narration, String transactionid, String paymentmode, String bankid) {
        this.userid = userid;
        this.amount = amount;
        this.mentionby = mentionby;
        this.img = img;
        this.narration = narration;
        this.transactionid = transactionid;
        this.paymentmode = paymentmode;
        this.bankid = bankid;
    }

    /**
     * The only mutator, so img is the one field that can differ from what the constructor
     * received.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
