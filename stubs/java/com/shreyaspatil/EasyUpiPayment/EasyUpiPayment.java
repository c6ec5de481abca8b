// Stand-in for EasyUpiPayment: there is no UPI app on this host, so every payment answers cancelled (unpaid)
package com.shreyaspatil.EasyUpiPayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

public class EasyUpiPayment {
    Activity activity;
    String payeeVpa, payeeName, transactionId, transactionRefId, description, amount;
    PaymentStatusListener paymentStatusListener;

    public void startPayment() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                paymentStatusListener.onTransactionCancelled();
            }
        });
    }

    public void setPaymentStatusListener(PaymentStatusListener paymentStatusListener) {
        this.paymentStatusListener = paymentStatusListener;
    }

    public static class Builder {
        private final EasyUpiPayment payment = new EasyUpiPayment();

        public Builder with(Activity activity) {
            payment.activity = activity;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            payment.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            payment.payeeName = payeeName;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            payment.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            payment.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            payment.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            payment.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            return payment;
        }
    }
}
