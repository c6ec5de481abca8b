// Stand-in for Firebase phone sign-in: no real SMS, the six-digit code is written to the log (tag "PhoneAuth")
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    // verification id -> {phone number, code}
    static final Map<String, String[]> SENT = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * The timeout, unit and activity arguments are ignored here, while Firebase uses the timeout
     * to wait for automatic SMS code retrieval.
     */
    public void verifyPhoneNumber(final String phone, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.matches("\\+\\d+")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseException("Invalid phone number: " + phone));
                }
            });
            return;
        }
        final String code = String.format("%06d", random.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        SENT.put(verificationId, new String[]{phone, code});
        Log.i("PhoneAuth", "SMS to " + phone + ": your verification code is " + code);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        /**
         * This stub never calls onVerificationCompleted, unlike Firebase, which can call it on
         * instant verification or auto-retrieval.
         */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public abstract void onCodeSent(String verificationId, ForceResendingToken token);
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
