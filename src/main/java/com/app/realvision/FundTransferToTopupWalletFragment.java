/*
 * Moves money from the wallet of the user held by User into the top-up wallet, and shows the
 * wallet balance. onCreateView binds the views and creates the api client and User, so it must run
 * before onViewCreated, which uses them. onViewCreated loads the balance and then wires the
 * button. A tap checks that both fields are filled, posts a TopupUserModel, and maps the
 * one-letter status in the first reply row to a message. Each network call shows its own loading
 * dialog, dismisses it on reply or failure, and reports errors through toast, which shows nothing
 * once the view is gone.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.network.post.TopupUserModel;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferToTopupWalletFragment extends Fragment {

    TextView tvWalletAmount;
    EditText etAmount, etPassword;
    Button btnFundAdd;
    RetrofitInterface api;
    User user;

    /**
     * Separate dialog fields for the two requests, so each callback dismisses only the dialog its
     * own request showed.
     */
    Dialog balanceDialog, transferDialog;

    public FundTransferToTopupWalletFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_fund_transfer_to_topup_wallet, container, false);

        tvWalletAmount = view.findViewById(R.id.tvWalletAmount);
        etAmount = view.findViewById(R.id.etAmount);
        etPassword = view.findViewById(R.id.etPassword);
        btnFundAdd = view.findViewById(R.id.btnFundAdd);

        // Set here rather than in onViewCreated because LoadBalance runs from onViewCreated and
        // needs api and user already assigned.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoadBalance();

        btnFundAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked here. A zero or negative amount is sent as typed, and
                // the server answers it with status "l".
                if (etAmount.getText().toString().equals("")){
                    toast("Enter Amount");
                    etAmount.requestFocus();
                    return;
                }

                if (etPassword.getText().toString().equals("")){
                    toast("Enter Password");
                    etPassword.requestFocus();
                    return;
                }

                // The user's name is passed as both of the first two constructor arguments. Amount
                // and password are sent as the raw typed text.
                TopupUserModel topupUserModel = new TopupUserModel(user.getName(),user.getName(),
                        etAmount.getText().toString(),etPassword.getText().toString());

                Call<List<BooleanResponse>> call = api.TransferFundToTopupWallet(topupUserModel);
                // The transfer uses its own transferDialog, so it never dismisses the balance dialog or
                // is dismissed by it.
                transferDialog = LoadingDialog.ShowDialog(getContext(),false,transferDialog);
                call.enqueue(new Callback<List<BooleanResponse>>() {
                    @Override
                    public void onResponse(Call<List<BooleanResponse>> call, Response<List<BooleanResponse>> response) {
                        if (response.isSuccessful()){
                            // Only the first row of the reply is read. Status "p" means a wrong
                            // password, "l" an amount not above 0 and "b" too little balance. Any
                            // other value is treated as success.
                            if (response.body().get(0).getUpdatestatus().equals("p")){
                                toast("Password Incorrect");
                            }else
                            if (response.body().get(0).getUpdatestatus().equals("l")){
                                toast("Amount Must be greater than 0");
                            }else
                            if (response.body().get(0).getUpdatestatus().equals("b")){
                                toast("Wallet Balance Incsufficiant");
                            }else {
                                toast("Successfull..!");
                                // Both fields are emptied on success, so another transfer needs
                                // the amount and password typed again.
                                etAmount.setText("");
                                etPassword.setText("");
                                // The balance is reloaded so the shown amount includes the
                                // transfer that just went through, unless the user has left.
                                if (getView() != null) LoadBalance();
                            }
                        }else {
                            try {
                                // For a non-2xx reply the server's error body is shown as text. If
                                // reading it throws, only the stack trace is printed and no
                                // message appears.
                                toast(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after every branch above, including the error branch, so the
                        // dialog closes whatever the status was.
                        transferDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<BooleanResponse>> call, Throwable t) {
                        transferDialog.dismiss();
                        toast(t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Fetches the wallet total for the user's name and writes the first row's balance into
     * tvWalletAmount. An empty list leaves the previous text as it was. It runs on view creation
     * and again after each successful transfer.
     */
    private void LoadBalance() {

        Call<List<TotalWalletNetworkModal>> call = api.GetTotalWallet(user.getName());
        balanceDialog = LoadingDialog.ShowDialog(getContext(),false,balanceDialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {
                if (response.isSuccessful()){
                    if (response.body().size() > 0){
                        tvWalletAmount.setText(response.body().get(0).getBalance());
                    }
                }else {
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
     * The Snackbar is anchored to this fragment's view, so it shows nothing once that view is gone
     * (the user left before the reply came).
     */
    private void toast(String m){
        if (getView() != null) Snackbar.make(getView(),m,Snackbar.LENGTH_SHORT).show();
    }
}
