/*
 * Registers a new user who must name a sponsor. The sponsor id is looked up with GetUserDetail,
 * either automatically from a "userid" argument or on the check button. The returned user name
 * fills the sponsor name field, and registration refuses to proceed while that field is empty.
 * Editing the id clears the name. The register button checks fields in a fixed order, builds an
 * AddUser and sends InsertUser. A status of "m" is reported as a duplicate mobile number; any
 * other status is passed as "userid" to the confirmation screen. Each request shares one loading
 * dialog field that its callbacks dismiss.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.app.realvision.network.get.UserDetailNetworkModel;
import com.app.realvision.network.post.AddUser;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {


    TextView tvSignUpLoginNow;
    Button btnSignUpRegisterNow, btnCheck;

    EditText etSingUpSponsorId, etSignUpSponsorName, etSignUpUsername, etSignUpMobile, etSignUpAddress, etSignUpCreatePassword, etSignUpConfirmPassword;
    Dialog dialog;
    RetrofitInterface api;

    public SignUpFragment() {

    }

    /**
     * Returns true only when a ConnectivityManager exists, an active network is present, and that
     * network reports connected, connected-or-connecting and available. A null manager or no
     * active network gives false.
     */
    public static boolean isConnectionAvailable(Context c) {
        ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable())
                return true;

        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        tvSignUpLoginNow = view.findViewById(R.id.tvSignUpLoginNow);
        btnCheck = (Button) view.findViewById(R.id.btnCheck);
        // Builds the API proxy from the shared static Retrofit instance.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        etSingUpSponsorId = (EditText) view.findViewById(R.id.etSingUpSponsorId);
        etSignUpSponsorName = (EditText) view.findViewById(R.id.etSignUpSponsorName);
        etSignUpUsername = (EditText) view.findViewById(R.id.etSignUpUsername);
        etSignUpMobile = (EditText) view.findViewById(R.id.etSignUpMobile);
        etSignUpAddress = (EditText) view.findViewById(R.id.etSignUpAddress);
        btnSignUpRegisterNow = (Button) view.findViewById(R.id.btnSignUpRegisterNow);

        etSignUpCreatePassword = (EditText) view.findViewById(R.id.etSignUpCreatePassword);
        etSignUpConfirmPassword = (EditText) view.findViewById(R.id.etSignUpConfirmPassword);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When opened with a "userid" argument, that id fills the sponsor id field, is looked up
        // at once and the field is locked. With no arguments at all, the fields keep their layout
        // defaults.
        Bundle bundle=getArguments();
        if(bundle!=null){
            String userid=bundle.getString("userid");
            if(userid!=null){
                etSingUpSponsorId.setText(userid);
                // The id text is set before the TextWatcher below is registered, so setting it
                // here does not clear the sponsor name. The lookup then fills the name
                // asynchronously.
                LoadUsername(userid);
                etSingUpSponsorId.setEnabled(false);
                etSignUpSponsorName.setEnabled(false);
            }else{
                // With arguments but no "userid", the id can be typed. The name field stays locked
                // in both branches because only a lookup fills it.
                etSingUpSponsorId.setEnabled(true);
                etSignUpSponsorName.setEnabled(false);
            }
        }
        // Editing the sponsor id clears the sponsor name, so the new id has to be checked again.
        etSingUpSponsorId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etSignUpSponsorName.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvSignUpLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.action_signUpFragment_to_signInFragment);
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etSingUpSponsorId.getText().toString().trim())) {
                    // The Snackbar is anchored to the child with id signUpFragment inside the root
                    // view. The password checks below anchor to getView() itself.
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Sponsor Id", Snackbar.LENGTH_SHORT).show();
                    etSingUpSponsorId.requestFocus();
                }
                else{
                    // The check button runs the same lookup as the "userid" argument, using the
                    // trimmed text.
                    LoadUsername(etSingUpSponsorId.getText().toString().trim());
                }
            }
        });
        btnSignUpRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etSingUpSponsorId.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Sponsor Id", Snackbar.LENGTH_SHORT).show();
                    etSingUpSponsorId.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpSponsorName.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Invalid Sponsord Id", Snackbar.LENGTH_SHORT).show();
                    etSignUpSponsorName.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpUsername.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Username", Snackbar.LENGTH_SHORT).show();
                    etSignUpUsername.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpMobile.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Mobile Number", Snackbar.LENGTH_SHORT).show();
                    etSignUpMobile.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpAddress.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Full Address", Snackbar.LENGTH_SHORT).show();
                    etSignUpAddress.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpCreatePassword.getText().toString().trim())) {
                    Snackbar.make(getView(), "Enter New Password", Snackbar.LENGTH_SHORT).show();
                    etSignUpCreatePassword.requestFocus();
                } else if (TextUtils.isEmpty(etSignUpConfirmPassword.getText().toString().trim())) {
                    Snackbar.make(getView(), "Enter Confirm Password", Snackbar.LENGTH_SHORT).show();
                    etSignUpConfirmPassword.requestFocus();
                } else if (!etSignUpCreatePassword.getText().toString().trim().equals(etSignUpConfirmPassword.getText().toString().trim())) {
                    Snackbar.make(getView(), "Confirm Password Not Match", Snackbar.LENGTH_SHORT).show();
                } else {

                    // Only the sponsor id, username, mobile, address and password come from the
                    // form. The other positions in the constructor get empty strings or the fixed
                    // values "app", "1" and "free".
                    AddUser user = new AddUser("", etSingUpSponsorId.getText().toString().trim(), etSignUpUsername.getText().toString().trim(),
                            "", "", "", etSignUpMobile.getText().toString().trim(),
                            etSignUpAddress.getText().toString().trim(), "", "", "",
                            "app", etSignUpCreatePassword.getText().toString().trim(), "",
                            "1", "free");
                    Call<BooleanResponse> booleanCall = api.InsertUser(user);
                    dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
                    booleanCall.enqueue(new Callback<BooleanResponse>() {
                        @Override
                        public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                            if (response.isSuccessful()) {
                                // The status string carries both results. "m" means the mobile
                                // number is taken, and any other value is treated as the new
                                // user's id. For example, "10452" navigates with userid=10452.
                                if (response.body().getUpdatestatus().equals("m")) {
                                    if (getView() != null) Snackbar.make(getView(), "Mobile No Already Exist", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Bundle bundle=new Bundle();
                                    bundle.putString("userid",response.body().getUpdatestatus());
                                    // Navigation happens only while the view exists, because the
                                    // response may arrive after it is gone.
                                    if (getView() != null) Navigation.findNavController(getView()).navigate(R.id.action_signUpFragment_to_confirmationFragment,bundle);
                                }
                            } else {
                                try {
                                    // The raw error body text is shown. A read failure only prints
                                    // a stack trace.
                                    if (getView() != null) Snackbar.make(getView().findViewById(R.id.signUpFragment), response.errorBody().string(), Snackbar.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs after every response branch so the loading dialog always
                            // closes.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<BooleanResponse> call, Throwable t) {
                            if (getView() != null) Snackbar.make(getView().findViewById(R.id.signUpFragment), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
    }

    /**
     * Looks up the given sponsor id and writes the first result's user name into the sponsor name
     * field. An empty list shows "Invalid sponsor id", and a non-success code shows a generic
     * message. Setting the name never changes the id field, so the TextWatcher does not clear it
     * again.
     */
    private void LoadUsername(String userid) {
        Call<List<UserDetailNetworkModel>> call=api.GetUserDetail(userid);
        // Reuses the shared dialog field. If this lookup overlaps a registration request, both
        // callbacks dismiss whichever dialog was stored last.
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        etSignUpSponsorName.setText(response.body().get(0).getUserName());
                    }else{
                        if (getView() != null) Snackbar.make(getView().findViewById(R.id.signUpFragment),"Invalid sponsor id",Snackbar.LENGTH_SHORT).show();
                    }
                }else{
                    if (getView() != null) Snackbar.make(getView().findViewById(R.id.signUpFragment),"Unknown Eror Occurred",Snackbar.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                // A network failure leaves the sponsor name empty, so registration stays blocked
                // until a lookup succeeds.
                if (getView() != null) Snackbar.make(getView().findViewById(R.id.signUpFragment),t.getMessage(),Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }
}
