// Stand-in for EasyUpiPayment: there is no UPI app on this host, so every payment answers cancelled (unpaid)
package com.shreyaspatil.EasyUpiPayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

public class EasyUpiPayment {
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

    /**
     * Each setter here ignores its argument, unlike the library's Builder, which keeps the values
     * for the payment request.
     */
    public static class Builder {
        public Builder with(Activity activity) {
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment();
        }
    }
}
