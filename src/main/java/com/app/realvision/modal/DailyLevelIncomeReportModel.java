/*
 * Immutable daily level income row holding serial number, source user id, amount, number of days,
 * total amount and level, all as strings. DailyLevelIncomeReportNetworkModel carries matching data
 * (amount, days, total, lvl) but no serial number, so sno has to be assigned by whoever builds
 * these rows.
 */
package com.app.realvision.modal;

public class DailyLevelIncomeReportModel {
    private String sno,fromuserid,amount,totaldays,totalamount,level;

    public DailyLevelIncomeReportModel(String sno, String fromuserid, String amount, String totaldays, String totalamount, String level) {
        this.sno = sno;
        this.fromuserid = fromuserid;
        this.amount = amount;
        this.totaldays = totaldays;
        this.totalamount = totalamount;
        this.level = level;
    }

    public String getSno() {
        return sno;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getLevel() {
        return level;
    }
}
