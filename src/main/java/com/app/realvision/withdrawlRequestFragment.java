/*
 * Lets the signed-in user request a withdrawal from their wallet. The balance is loaded into
 * tvBalance when the view is created. A watcher on the amount field checks each edit against that
 * balance and recomputes the charge and net views. Submit checks the two inputs and posts a
 * request built from the amount, the charges and net read from those views, and the password. The
 * server's reply code becomes a message, and success resets the fields and reloads the balance.
 */
package com.app.realvision;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.network.post.PostWithdrawlRequestModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class withdrawlRequestFragment extends Fragment {

    /**
     * tvError shows the over-balance message from the watcher. The charge and net views carry the
     * watcher's results to the request body.
     */
    TextView tvBalance,tvAdminCharge,tvTDSCharge,tvOtherCharge,tvNetWithdrawlAmount,tvError;
    EditText etWithdrawlAmount,etPassword;
    Button btnSubmit;

    RetrofitInterface api;
    /**
     * Each request keeps its own dialog, so a balance reload and a withdrawal request can overlap
     * without sharing one.
     */
    Dialog requestDialog,balanceDialog;
    User user;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_withdrawl_request, container, false);

        tvBalance=view.findViewById(R.id.tvBalance);
        tvAdminCharge=view.findViewById(R.id.tvAdminCharge);
        tvTDSCharge=view.findViewById(R.id.tvTDSCharge);
        tvOtherCharge=view.findViewById(R.id.tvOtherCharge);
        tvNetWithdrawlAmount=view.findViewById(R.id.tvNetWithdrawlAmount);
        etWithdrawlAmount=view.findViewById(R.id.etWithdrawlAmount);
        etPassword=view.findViewById(R.id.etPassword);
        btnSubmit=view.findViewById(R.id.btnSubmit);
        tvError=view.findViewById(R.id.tvError);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started first so the watcher has a balance to compare each typed amount with.
        LoadBalance();

        etWithdrawlAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Clearing the field, or a lone "." or "-" that is no number yet, skips the check,
                // so the last error message and text colour stay until new text is typed.
                if(charSequence.toString().replaceAll("[.-]", "").length()>0){
                    // The balance text is parsed on every edit, so it has to hold a number before
                    // the user starts typing.
                    double amount=Double.valueOf(charSequence.toString());
                    // Example: with balance 1000.0, typing 1500 shows the error, turns the text
                    // red and pops a Toast; changing it to 800 hides the error and turns the text
                    // green.
                    if(Double.valueOf(tvBalance.getText().toString())<amount){
                        tvError.setText("Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance");
                        tvError.setVisibility(View.VISIBLE);
                        etWithdrawlAmount.setTextColor(Color.parseColor("#BA0404"));
                        // A Toast is raised on every edit that stays over the balance, in addition
                        // to tvError.
                        Toast.makeText(getContext(), "Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance", Toast.LENGTH_SHORT).show();

                    }else{
                        tvError.setText("");
                        tvError.setVisibility(View.GONE);
                        etWithdrawlAmount.setTextColor(Color.parseColor("#057009"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Runs after onTextChanged for the same edit, so the charge fields follow the text
                // that was just checked (and skip it alike).
                if(editable.toString().replaceAll("[.-]", "").length()>0){

                    double amount=Double.valueOf(editable.toString());

                    // For any finite amount this product is 0. The three charge views then show
                    // 0.0 and the net equals the amount: typing 500 gives 0.0, 0.0, 0.0 and a net
                    // of 500.0.
                    double admincharge=0*(0.01)*amount;
                    tvAdminCharge.setText(String.valueOf(admincharge));
                    tvTDSCharge.setText(String.valueOf(admincharge));
                    tvOtherCharge.setText(String.valueOf(admincharge));

                    // The net subtracts the same computed figure three times, once for each charge
                    // view.
                    double netamount=amount-admincharge-admincharge-admincharge;

                    tvNetWithdrawlAmount.setText(String.valueOf(netamount));
                }

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submit does not repeat the balance comparison. An over-balance amount is still
                // sent, and the server's "b" code reports it.
                if(TextUtils.isEmpty(etWithdrawlAmount.getText().toString())){
                    toast("Enter Amount");
                    etWithdrawlAmount.requestFocus();
                    return;
                }

                if(TextUtils.isEmpty(etPassword.getText().toString())){
                    toast("Enter Transaction Password");
                    etPassword.requestFocus();
                    return;
                }

                InsertWithdrawlRequest();
            }
        });

    }

    private void InsertWithdrawlRequest(){

        // The user name is passed twice, with an empty string and then the admin and TDS views,
        // the net view and the password. tvOtherCharge is not part of the body.
        PostWithdrawlRequestModal obj=new PostWithdrawlRequestModal(user.getName(),etWithdrawlAmount.getText().toString(),
                user.getName(),"",tvAdminCharge.getText().toString()
                ,tvTDSCharge.getText().toString(),tvNetWithdrawlAmount.getText().toString(),etPassword.getText().toString());

        Call<List<PostResponseNetworkModal>> call=api.InsertWithdrawlRequest(obj);
        requestDialog=LoadingDialog.ShowDialog(getContext(),false,requestDialog);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                if(response.isSuccessful()){

                    if(response.body().get(0).getMsg().equals("t")){
                        // Clearing the amount fires the watcher, but empty text skips its work, so
                        // the charge and net views would keep the old figures without the resets
                        // below.
                        etWithdrawlAmount.setText("");
                        etWithdrawlAmount.requestFocus();
                        // After success, the net, admin and TDS views are reset to 0.0 and the
                        // balance is reloaded, unless the user has left the screen.
                        tvNetWithdrawlAmount.setText("0.0");
                        tvAdminCharge.setText("0.0");
                        tvTDSCharge.setText("0.0");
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
                        toast("Request Not Submit In A Today");
                    }
                    else{
                        // Any code other than the known ones is shown as the server sent it.
                        toast(response.body().get(0).getMsg());
                    }
                }else{
                    try {
                        // The error body is shown as text; an IOException while reading it only
                        // prints a trace.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every branch of a received reply, so the request dialog closes on
                // success and on every reported error.
                requestDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                requestDialog.dismiss();
            }
        });

    }

    /**
     * Uses GetTotalWallet for this user and writes the first record's balance into tvBalance. An
     * empty list leaves the previous figure, which the watcher keeps comparing with.
     */
    private void LoadBalance(){
        Call<List<TotalWalletNetworkModal>> call=api.GetTotalWallet(user.getName());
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
     * The snackbar is anchored to the view with id withdrawlFragment inside this fragment's
     * layout, and shows nothing once that view is gone (the user left before the reply came).
     */
    private void toast(String msg)
    {
        if (getView() != null) Snackbar.make(getView().findViewById(R.id.withdrawlFragment),msg,Snackbar.LENGTH_SHORT)
                .show();
    }
}
