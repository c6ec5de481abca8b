/*
 * Carries a top-up of an amount for a user id, with topupid and a password; the constructor sets
 * all four strings.
 */
package com.app.realvision.network.post;

public class TopupUserModel
{
    private String userid;
    private String topupid;
    private String amount;
    private String password;

    public TopupUserModel(String userid, String topupid, String amount, String password) {
        this.userid = userid;
        this.topupid = topupid;
        this.amount = amount;
        this.password = password;
    }
}
