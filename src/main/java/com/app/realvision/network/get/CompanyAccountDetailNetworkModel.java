/*
 * Holds a bank account record as six Strings: id, AccountNo, AccountHolderName, BankName, IFSCCode
 * and BranchName. No constructor is declared, so instances come from the implicit no-argument
 * constructor, with every field null until a setter runs.
 */
package com.app.realvision.network.get;

public class CompanyAccountDetailNetworkModel {

     private  String id;
     private  String AccountNo;
      private  String AccountHolderName;
    private  String BankName;
    private  String IFSCCode;
     private  String BranchName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    /**
     * Fields other than id start with a capital, so setters with lower-case parameters assign them
     * without the this prefix.
     */
    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String ifscCode) {
        IFSCCode = ifscCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }
}
