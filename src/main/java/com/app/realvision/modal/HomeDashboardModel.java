/*
 * One dashboard entry: an income name and its amount, both strings fixed at construction.
 */
package com.app.realvision.modal;

public class HomeDashboardModel {
    private String incomeName,amount;

    public HomeDashboardModel(String incomeName, String amount) {
        this.incomeName = incomeName;
        this.amount = amount;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public String getAmount() {
        return amount;
    }
}
