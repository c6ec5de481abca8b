/*
 * Carries a transfer of an amount from one user id to another, together with a password; the
 * constructor sets all four fields and none of them has a getter.
 */
package com.app.realvision.network.get;

public class PostTransferFundTolUserNetoworkModal
{
    private String Amount;
    private String FromUserId;
    private String ToUserId;
    private String Password;

    public PostTransferFundTolUserNetoworkModal(String amount, String fromUserId, String toUserId, String password) {
        Amount = amount;
        FromUserId = fromUserId;
        ToUserId = toUserId;
        Password = password;
    }
}
