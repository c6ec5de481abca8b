/*
 * Lets the signed-in user send money from their wallet to another user id. The balance is loaded
 * into tvBalance once the view exists. The Check button looks up the entered id and fills the name
 * field. Submit validates the fields, compares the amount with the shown balance and then posts
 * the transfer. The shown balance and the looked-up name are shared state that submit reads, and a
 * successful transfer reloads the balance. Each of the three network calls keeps its own loading
 * dialog field, shown before the call is enqueued and dismissed in both of its callbacks.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.realvision.network.get.PostTransferFundTolUserNetoworkModal;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.get.UserDetailNetworkModel;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class fundTransferUserToUserFragment extends Fragment {

    /**
     * Holds the balance text from the last wallet load; submit parses it as a double, so it has to
     * hold a number by the time submit is pressed.
     */
    TextView tvBalance;
    EditText etTransferAmount,etTransferUserId,etTransferUserName,etPassword;
    Button btnCheck,btnSubmit;

    RetrofitInterface api;
    /**
     * Each dialog field is handed back to LoadingDialog.ShowDialog when the same request runs
     * again, and its callbacks dismiss it.
     */
    Dialog usernameDialog,balanceDialog,transferDialog;
    /**
     * user.getName() is the sender id in both the balance request and the transfer body.
     */
    User user;


    /**
     * Binds the views and creates the service and User. onViewCreated runs after this and starts
     * the balance request at once, so these fields must already be set.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_fund_transfer_user_to_user, container, false);

        tvBalance=view.findViewById(R.id.tvBalance);
        etTransferAmount=view.findViewById(R.id.etWithdrawlAmount);
        etTransferUserId=view.findViewById(R.id.etTransferUserId);
        etTransferUserName=view.findViewById(R.id.etTransferUserName);
        btnCheck=view.findViewById(R.id.btnCheck);
        etPassword=view.findViewById(R.id.etPassword);
        btnSubmit=view.findViewById(R.id.btnSubmit);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());

        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onPrepareOptionsMenu is not called for this fragment, and the menu
        // clear below would not happen.
        setHasOptionsMenu(true);
    }
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clears the whole menu each time it is prepared, so no menu items show while this screen
        // is up.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started before any listener is attached, so tvBalance is normally filled by the time the
        // user can submit.
        LoadBalance();

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is trimmed, so an id made only of spaces is rejected here and never sent.
                if(TextUtils.isEmpty(etTransferUserId.getText().toString().trim())){
                    toast("Enter Sponsor Id");
                    etTransferUserId.requestFocus();

                    return;
                }

                Call<List<UserDetailNetworkModel>> call=api.GetUserDetail(etTransferUserId.getText().toString().trim());
                usernameDialog=LoadingDialog.ShowDialog(getContext(),false,usernameDialog);
                call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
                    @Override
                    public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {
                        if(response.isSuccessful()){
                            // Only the first record's name is used. An empty list means no user
                            // matched; the name field is not set, and if the id was edited the
                            // watcher has already left it blank.
                            if(response.body().size()>0){
                                etTransferUserName.setText(response.body().get(0).getUserName());
                            }else{
                                toast("Invalid Sponsor Id");
                            }
                        }else{

                            // A non-2xx reply from the lookup gives only this fixed message, not
                            // the error body.
                            toast("Uknownerror Occurred");
                        }

                        usernameDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                        // Covers network failures and replies that could not be converted; the
                        // throwable's message is shown.
                        toast(t.getMessage());
                        usernameDialog.dismiss();
                    }
                });
            }
        });

        // Editing the id clears the name checked for the id before, so submit waits for a check of
        // the id as it now stands.
        etTransferUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etTransferUserName.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A lone "." or "-" is no amount yet, so it counts as empty.
                if(TextUtils.isEmpty(etTransferAmount.getText().toString().replaceAll("[.-]", ""))){
                    toast("Enter Amount");
                    etTransferAmount.requestFocus();
                    return;
                }
                if(TextUtils.isEmpty(etTransferUserId.getText().toString())){
                    toast("Enter Transfer User Id");
                    etTransferUserId.requestFocus();
                    return;
                }
                // The name is normally filled by a successful Check, so an empty name here means
                // the current id has not been confirmed.
                if(TextUtils.isEmpty(etTransferUserName.getText().toString())){
                    toast("Enter Transfer Username");
                    etTransferUserName.requestFocus();
                    return;
                }

                if(TextUtils.isEmpty(etPassword.getText().toString())){
                    toast("Enter Transaction Password");
                    etPassword.requestFocus();
                    return;
                }

                // The amount is parsed only after the empty checks. Example: amount 250 with
                // balance 300.0 passes and TransferFund runs; amount 350 shows the low-balance
                // message and nothing is sent.
                double amount=Double.valueOf(etTransferAmount.getText().toString());
                if(Double.valueOf(tvBalance.getText().toString())>=amount){
                    TransferFund();
                }else{
                    toast("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                }

            }
        });


    }

    /**
     * Posts the transfer and maps the server's short reply code to a message. The amount is sent
     * as the typed text, not as the parsed double.
     */
    private void TransferFund() {

        PostTransferFundTolUserNetoworkModal obj=new PostTransferFundTolUserNetoworkModal(etTransferAmount.getText().toString(),user.getName(),etTransferUserId.getText().toString(),etPassword.getText().toString());
        Call<List<PostResponseNetworkModal>> call=api.TransferFundToUser(obj);
        transferDialog=LoadingDialog.ShowDialog(getContext(),false,transferDialog);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                if(response.isSuccessful()){

                    // Only the first element's msg is read. The known codes are "t" (success),
                    // "b", "p", "time" and "day"; any other text is shown as it is.
                    if(response.body().get(0).getMsg().equals("t")){
                        // On success the amount is cleared and the balance reloaded (unless the
                        // user has left), so the next local check uses the new figure.
                        etTransferAmount.setText("");
                        etTransferAmount.requestFocus();
                        if (getView() != null) LoadBalance();
                        toast("Request Submited Successfull....!");
                    }
                    else if(response.body().get(0).getMsg().equals("b")){
                        toast("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                    }
                    else if(response.body().get(0).getMsg().equals("p")){
                        toast("Incorrect Transaction Password");
                    }

                    else if(response.body().get(0).getMsg().equals("time")){
                        toast("Request Not Submit At This Time");
                    }
                    else if(response.body().get(0).getMsg().equals("day")){
                        toast("Request Not Submit In Today");
                    }
                    else{
                        // Unknown codes reach the user verbatim, so new server messages appear
                        // without a client change.
                        toast(response.body().get(0).getMsg());
                    }
                }else{
                    try {
                        // The error body is read as text and shown; if reading it fails, the trace
                        // is printed and no message appears.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every branch of a received reply, so the dialog closes whether the
                // transfer succeeded or not.
                transferDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                transferDialog.dismiss();
            }
        });

    }



    /**
     * Asks GetTopupWallet for this user's wallet and writes the first record's balance into
     * tvBalance. An empty list leaves the old figure, so the submit check keeps comparing with it.
     */
    private void LoadBalance(){
        Call<List<TotalWalletNetworkModal>> call=api.GetTopupWallet(user.getName());
        balanceDialog=LoadingDialog.ShowDialog(getContext(),false,balanceDialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {

                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        tvBalance.setText(response.body().get(0).getBalance());
                    }
                }else{
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                balanceDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                balanceDialog.dismiss();
            }
        });

    }

    /**
     * The snackbar is anchored to the view with id transferFundToUserFragment inside this
     * fragment's layout, and shows nothing once that view is gone (the user left before the reply
     * came).
     */
    private void toast(String msg)
    {
        if (getView() != null) Snackbar.make(getView().findViewById(R.id.transferFundToUserFragment),msg,Snackbar.LENGTH_SHORT)
                .show();
    }

}
