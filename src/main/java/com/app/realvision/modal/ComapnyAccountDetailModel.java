/*
 * Immutable record of one bank account: serial number, bank and branch names, account number, IFSC
 * code, holder name and id. All values are strings, so account numbers keep any leading zeros and
 * are never treated as numbers.
 */
package com.app.realvision.modal;

public class ComapnyAccountDetailModel {
    private String sno,bankname,branchname,accountnumber,ifsccode,accountholdername,id;

    /**
     * Arguments follow the field order, and since all are String, swapping two of them compiles
     * without any warning.
     */
    public ComapnyAccountDetailModel(String sno, String bankname, String branchname, String accountnumber, String ifsccode, String accountholdername, String id) {
        this.sno = sno;
        this.bankname = bankname;
        this.branchname = branchname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.accountholdername = accountholdername;
        this.id = id;
    }

    public String getSno() {
        return sno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getAccountholdername() {
        return accountholdername;
    }

    public String getId() {
        return id;
    }
}
