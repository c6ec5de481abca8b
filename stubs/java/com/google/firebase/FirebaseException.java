// Stand-in for Firebase's base exception, passed to onVerificationFailed
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
