/*
 * Immutable level income row holding serial number, source user id, BV, amount, date, level and a
 * type string, all as display text. Unlike DailyLevelIncomeReportModel, it carries a date and BV
 * rather than a day count and a total.
 */
package com.app.realvision.modal;

public class LevelIncomeModal {
    private String sno,fromuserid,bv,amount,date,level,type;

    public LevelIncomeModal(String sno, String fromuserid, String bv, String amount, String date, String level, String type) {
        this.sno = sno;
        this.fromuserid = fromuserid;
        this.bv = bv;
        this.amount = amount;
        this.date = date;
        this.level = level;
        this.type = type;
    }

    public String getSno() {
        return sno;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getBv() {
        return bv;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }
}
