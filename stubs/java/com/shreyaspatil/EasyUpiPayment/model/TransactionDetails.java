// Stand-in for EasyUpiPayment (no UPI app on this host): the details of a finished payment
package com.shreyaspatil.EasyUpiPayment.model;

public class TransactionDetails {
    private final String transactionId;
    private final String status;

    public TransactionDetails(String transactionId, String status) {
        this.transactionId = transactionId;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
