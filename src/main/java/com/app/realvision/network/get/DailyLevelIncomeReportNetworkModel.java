/*
 * Daily level income record as received: source user id, amount, days, total and level (lvl), all
 * strings. It has no serial number; DailyLevelIncomeReportModel adds one.
 */
package com.app.realvision.network.get;

public class DailyLevelIncomeReportNetworkModel
{
    private String fromuserid;
    private String amount;
    private String days;
    private String total;
    private String lvl;

    public String getFromuserid() {
        return fromuserid;
    }

    public String getAmount() {
        return amount;
    }

    public String getDays() {
        return days;
    }

    public String getTotal() {
        return total;
    }

    public String getLvl() {
        return lvl;
    }
}
