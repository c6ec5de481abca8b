/*
 * Verifies a phone number by SMS code and signs the user in with Firebase Auth. onViewCreated
 * reads the "mobile" argument and starts verification at once. onCodeSent stores the verification
 * id in otpid, and the button builds a credential from otpid plus the typed code. If verification
 * completes without typing, onVerificationCompleted signs in directly. Both paths end in
 * signInWithPhoneAuthCredential, which on success stores the phone number as the user's name and
 * replaces this activity with MainActivity.
 */
package com.app.realvision;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.realvision.utils.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public class ManageOTPFragment extends Fragment {


    EditText etVerifyOTP;
    Button btnVerifyOTP;
    FirebaseAuth mAuth;
    /**
     * Stays null until onCodeSent runs, and the button will not verify before then.
     */
    String otpid;
    User user;

    public ManageOTPFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manage_o_t_p, container, false);
        etVerifyOTP = view.findViewById(R.id.etVerifyOTP);
        btnVerifyOTP = view.findViewById(R.id.btnVerifyOTP);
        user=new User(getContext());
        mAuth = FirebaseAuth.getInstance();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String mobile=getArguments().getString("mobile");
        // Verification starts each time the view is created, so returning to this screen asks for
        // a new code.
        initiateotp(mobile);
        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as blank.
                if(!TextUtils.isEmpty(etVerifyOTP.getText().toString().trim()))
                {
                    // Exactly 6 characters are needed, and the code must have been sent (otpid
                    // set). The empty check trims, but this check does not.
                    if(etVerifyOTP.getText().toString().length()==6 && otpid!=null)
                    {
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(otpid, etVerifyOTP.getText().toString());
                        signInWithPhoneAuthCredential(credential);
                    }
                    else
                    {
                        Snackbar.make(view,"Invalid OTP",Snackbar.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Snackbar.make(view,"Blank Field can not be processed",Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }
    private void initiateotp(String mobile)
    {
        // The number arrives with a leading plus, as MobileAthenticationFragment builds it. The 60
        // seconds is the timeout for automatic code detection. Passing the activity ties the
        // callbacks to its lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, getActivity(), new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                signInWithPhoneAuthCredential(phoneAuthCredential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // getView() is null once the view is gone, so the failure message is shown only
                // while the view exists.
                if (getView() != null) Snackbar.make(getView(),e.getMessage(),Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                otpid=s;
            }
        });
    }
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser firebaseUser = task.getResult().getUser();
                            // The verified phone number becomes the stored name. MainActivity
                            // reads it for the drawer header, the share text and the cart load.
                            user.setName(firebaseUser.getPhoneNumber());
                            Intent intent=new Intent(getContext(),MainActivity.class);
                            startActivity(intent);
                            // Finishing the host activity takes the sign-in screens off the back
                            // stack.
                            getActivity().finish();
                        } else {
                            if (getView() != null) Snackbar.make(getView(),"Sign Failed",Snackbar.LENGTH_SHORT).show();
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                            }
                        }
                    }
                });
    }

}
