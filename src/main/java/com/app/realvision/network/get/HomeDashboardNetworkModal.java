/*
 * Holds dashboard figures as fifteen Strings: credit, debit and balance, several income totals,
 * status, activationdate, and the totaldirect and totaldownline counts. No constructor is
 * declared, so each field stays null until its setter is called. Each getter returns exactly what
 * was set, with no computation.
 */
package com.app.realvision.network.get;

public class HomeDashboardNetworkModal {
    /**
     * credit, debit and balance are stored separately. balance is not computed from the other two
     * here, so it equals credit minus debit only if the source made it so.
     */
    private String credit;
    private String debit;
    private String balance;
    /**
     * Each income value is its own text field, and no total across them is kept. A sum such as
     * levelincome plus teamincome needs each value parsed first, and a field that was never set is
     * still null at that point.
     */
    private String levelincome;
    private String teamincome;
    private String status;
    private String activationdate;
    private String dailyincome;
    private String franchiseincome;
    private String autopoolincome;
    private String cashbackincome;
    /**
     * The counts are text as well, so compare them numerically only after parsing.
     */
    private String totaldirect;
    private String totaldownline;
    /**
     * These two begin with a capital, so their setters assign without the this prefix.
     */
    private String RechargeSelfIncome;
    private String RechargeTeamIncome;

    public String getRechargeSelfIncome() {
        return RechargeSelfIncome;
    }

    public void setRechargeSelfIncome(String rechargeSelfIncome) {
        RechargeSelfIncome = rechargeSelfIncome;
    }

    public String getRechargeTeamIncome() {
        return RechargeTeamIncome;
    }

    public void setRechargeTeamIncome(String rechargeTeamIncome) {
        RechargeTeamIncome = rechargeTeamIncome;
    }

    public String getCashbackincome() {
        return cashbackincome;
    }

    public void setCashbackincome(String cashbackincome) {
        this.cashbackincome = cashbackincome;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLevelincome() {
        return levelincome;
    }

    public void setLevelincome(String levelincome) {
        this.levelincome = levelincome;
    }

    public String getTeamincome() {
        return teamincome;
    }

    public void setTeamincome(String teamincome) {
        this.teamincome = teamincome;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivationdate() {
        return activationdate;
    }

    public void setActivationdate(String activationdate) {
        this.activationdate = activationdate;
    }

    public String getDailyincome() {
        return dailyincome;
    }

    public void setDailyincome(String dailyincome) {
        this.dailyincome = dailyincome;
    }

    public String getFranchiseincome() {
        return franchiseincome;
    }

    public void setFranchiseincome(String franchiseincome) {
        this.franchiseincome = franchiseincome;
    }

    public String getAutopoolincome() {
        return autopoolincome;
    }

    public void setAutopoolincome(String autopoolincome) {
        this.autopoolincome = autopoolincome;
    }

    public String getTotaldirect() {
        return totaldirect;
    }

    public void setTotaldirect(String totaldirect) {
        this.totaldirect = totaldirect;
    }

    public String getTotaldownline() {
        return totaldownline;
    }

    public void setTotaldownline(String totaldownline) {
        this.totaldownline = totaldownline;
    }
}
