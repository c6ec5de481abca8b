// Stand-in for Firebase phone sign-in: signs in when the code matches the one sent for the verification id
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = PhoneAuthProvider.SENT.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.code)) {
            return new Task<>(null, new FirebaseAuthInvalidCredentialsException("The verification code is invalid"));
        }
        return new Task<>(new AuthResult(new FirebaseUser(sent[0])), null);
    }
}
