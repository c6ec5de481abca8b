/*
 * Signs a user in with a login id and password. Both fields are checked for empty input after
 * trimming, then the UserLogin request is sent through Retrofit while a loading dialog is shown. A
 * non-empty result list counts as success: two name values from its first element are saved in
 * User, MainActivity is started and the current activity is finished. An empty list, an error
 * response or a network failure shows a Snackbar, and every callback path dismisses the dialog.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.realvision.network.get.LoginNetworkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment {

    TextView tvSignInRegisterNow;
    Button btnSignInLogin;
    EditText etSingInUserId;
    EditText etSignInPassword;
    Dialog dialog;
    RetrofitInterface api;

    public SignInFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sign_in, container, false);
        tvSignInRegisterNow=view.findViewById(R.id.tvSignInRegisterNow);
        btnSignInLogin=view.findViewById(R.id.btnSignInLogin);
        etSingInUserId=view.findViewById(R.id.etSingInUserId);
        etSignInPassword=view.findViewById(R.id.etSignInPassword);
        // Builds the API proxy from the shared static Retrofit instance.
        api=RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignInRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.action_signInFragment_to_signUpFragment);
            }
        });
        btnSignInLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so only the first empty field is reported and focused.
                // Input that is only spaces counts as empty.
                if(TextUtils.isEmpty(etSingInUserId.getText().toString().trim())){
                    Snackbar.make(getView(), "Enter Login Id",Snackbar.LENGTH_SHORT).show();
                    etSingInUserId.requestFocus();
                }else if(TextUtils.isEmpty(etSignInPassword.getText().toString().trim())){
                    Snackbar.make(getView(), "Enter Password",Snackbar.LENGTH_SHORT).show();
                    etSignInPassword.requestFocus();
                }else{
                    // The trimmed values are sent, so surrounding spaces never reach the server.
                    Call<List<LoginNetworkModal>> loginModalCall=api.UserLogin(etSingInUserId.getText().toString().trim(),etSignInPassword.getText().toString().trim());
                    // The previous dialog is passed in and the returned one is stored, so the
                    // callbacks dismiss the dialog that is showing now.
                    dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
                    loginModalCall.enqueue(new Callback<List<LoginNetworkModal>>() {
                        @Override
                        public void onResponse(Call<List<LoginNetworkModal>> call, Response<List<LoginNetworkModal>> response) {
                            if(response.isSuccessful()){
                                // An empty list with a success code means the credentials matched
                                // no user. Only the first element is read.
                                if(response.body().size()>0){
                                    User user=new User(getContext());
                                    // The name slot takes getUsername and the username slot takes
                                    // getUsername2. ShippingListFragment later sends
                                    // user.getName() when loading addresses.
                                    user.setName(response.body().get(0).getUsername());
                                    user.setUsername(response.body().get(0).getUsername2());

                                    Intent mainIntent = new Intent(getContext(), MainActivity.class);
                                    getActivity().startActivity(mainIntent);
                                    // Finishing removes this activity from the back stack, so Back
                                    // from MainActivity does not return to sign-in.
                                    getActivity().finish();
                                }else{
                                    // The view may be gone by the time the callback runs, so the
                                    // Snackbar is shown only while it exists.
                                    if (getView() != null) Snackbar.make(view,"Invalid Login Credential..!",Snackbar.LENGTH_SHORT).show();
                                }
                            }else{
                                try {
                                    // The raw error body text is shown as the message. If reading
                                    // it fails, only a stack trace is printed.
                                    if (getView() != null) Snackbar.make(view,response.errorBody().string(),Snackbar.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs after both branches, so every response path closes the loading
                            // dialog.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<LoginNetworkModal>> call, Throwable t) {
                            // Network or parse failures show the throwable's message.
                            if (getView() != null) Snackbar.make(getView(), t.getMessage(),Snackbar.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
