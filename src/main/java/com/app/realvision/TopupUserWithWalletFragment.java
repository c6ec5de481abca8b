/*
 * Lets the signed-in user top up another id using their top-up wallet. When the view is created,
 * two separate requests start: one loads the user's wallet balance into tvBalance and the other
 * loads the plan list into the spinner. Each request has its own loading dialog. Check looks up
 * the entered id and shows the matching user name. Submit checks the id, the chosen plan and the
 * password, asks for confirmation, and then posts a TopupUserModel. The one-letter code in the
 * reply is turned into a message. All calls are asynchronous, so their replies may arrive in any
 * order, and they share only the views and the api field.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.realvision.adapter.SpinnerAdapter;
import com.app.realvision.modal.SpinnerModel;
import com.app.realvision.network.get.PlanModel;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.get.UserDetailNetworkModel;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.network.post.TopupUserModel;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupUserWithWalletFragment extends Fragment {

    /**
     * tvAmount shows the amount of the plan last picked in the spinner, tvUsername shows the name
     * found for the entered id, and tvBalance shows the wallet balance.
     */
    TextView tvBalance, tvUsername, tvAmount;
    /**
     * etTopupId is bound to the layout view with the id etWithdrawlAmount and holds the id that is
     * to be topped up.
     */
    EditText etTopupId, etPassword;
    Button btnCheck, btnSubmit;
    RetrofitInterface api;
    User user;
    /**
     * Each request has its own loading dialog, and each callback dismisses only the one it opened.
     */
    Dialog balanceDialog, usernameDialog, planDialog, topupDialog;
    Spinner planSpinner;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_user_with_wallet, container, false);
        // api and user are created here because LoadBalance and LoadPlan need both, and
        // onViewCreated calls those methods after this one returns.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());

        tvBalance = view.findViewById(R.id.tvBalance);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvAmount = view.findViewById(R.id.tvAmount);
        etTopupId = view.findViewById(R.id.etWithdrawlAmount);
        etPassword = view.findViewById(R.id.etPassword);
        btnCheck = view.findViewById(R.id.btnCheck);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        planSpinner = view.findViewById(R.id.planSpinner);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LoadBalance and LoadPlan run at the same time, and neither waits for the other.
        LoadBalance();
        LoadPlan();

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target top-up id is what gets looked up and submitted.
                if (TextUtils.isEmpty(etTopupId.getText().toString().trim())) {
                    Snackbar.make(view.findViewById(R.id.signUpFragment), "Enter Topup Id", Snackbar.LENGTH_SHORT).show();
                    etTopupId.requestFocus();
                    return;
                }
                // The id is trimmed before the lookup, so " 123 " is looked up as "123".
                LoadUsername(etTopupId.getText().toString().trim());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order id, plan, password. The first check that fails shows
                // its message, focuses its field and returns, so no request or confirmation dialog
                // follows.
                if (etTopupId.getText().toString().trim().equals("")) {
                    toast("Enter Topup Id");
                    etTopupId.requestFocus();
                    return;
                }

                // The selected row's tv_id text is the plan amount, because LoadPlan uses the
                // amount as each row's id. No row is selected while the plans have not loaded.
                TextView tvid = planSpinner.getSelectedView() == null ? null : (TextView) planSpinner.getSelectedView().findViewById(R.id.tv_id);
                String id = tvid == null ? null : tvid.getText().toString().trim();
                if (id == null) {
                    toast("Select Plan");
                    planSpinner.requestFocus();
                    return;
                }
                // Row 0 is the "Select Plan" entry, whose id is "0". Rejecting "0" and "" means
                // the user must pick a real plan before submitting.
                if (id.equals("") || id.equals("0")) {
                    toast("Select Plan");
                    planSpinner.requestFocus();
                    return;
                }
                // The password is only checked for being empty here; the server decides whether it
                // is right and answers "p" if it is not.
                if (etPassword.getText().toString().trim().equals("")) {
                    toast("Enter Password");
                    etPassword.requestFocus();
                    return;
                }

                // Nothing is sent until YES is tapped; NO only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The model carries the signed-in user's name, the target id, the plan
                        // amount read again from the selected row's tv_id, and the password, all
                        // of them trimmed.
                        TopupUserModel model = new TopupUserModel(user.getName(), etTopupId.getText().toString().trim(),
                                ((TextView) planSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim(),
                                etPassword.getText().toString().trim());
                        Call<List<PostResponseNetworkModal>> call = api.TopupUser(model);
                        // The loading dialog is shown just before the call is enqueued, and one of
                        // the two callbacks below dismisses it.
                        topupDialog = LoadingDialog.ShowDialog(getContext(), false, topupDialog);
                        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<PostResponseNetworkModal>> call, @NonNull Response<List<PostResponseNetworkModal>> response) {

                                if (response.isSuccessful()) {
                                    // Only the first element of the reply is read, and its msg is
                                    // a one-letter code. For example, "t" means success and "b"
                                    // means too little wallet balance; any code not listed here
                                    // falls through to the generic message.
                                    if (response.body().get(0).getMsg().equals("t")) {
                                        toast("Topuped Successfull...!");
                                        // Only a success clears the id and password fields; the
                                        // chosen plan stays selected for another top-up.
                                        etTopupId.setText("");
                                        etPassword.setText("");
                                    } else if (response.body().get(0).getMsg().equals("s")) {
                                        toast("Invailid Topup Id");
                                    } else if (response.body().get(0).getMsg().equals("p")) {
                                        toast("Invailid Password");
                                    } else if (response.body().get(0).getMsg().equals("b")) {
                                        toast("Wallet Balance Insufficiant..!");
                                    } else if (response.body().get(0).getMsg().equals("n")) {
                                        toast("Invalid Plan Amount..!");
                                    } else if (response.body().get(0).getMsg().equals("f")) {
                                        toast("Topup Id Already Topuped..!");
                                    } else {
                                        toast("Unknown Error Occurred");
                                    }
                                } else {
                                    try {
                                        // For an HTTP error the raw error body is shown as the
                                        // message; an IOException while reading it is only logged.
                                        toast(response.errorBody().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                topupDialog.dismiss();
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<PostResponseNetworkModal>> call, @NonNull Throwable t) {
                                toast(t.getMessage());
                                topupDialog.dismiss();
                            }
                        });
                        // Here dialog is the confirmation's DialogInterface. Closing it leaves
                        // topupDialog up until the request ends.
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Fills the spinner with the plans. The selection listener is attached only after a successful
     * reply, so tvAmount is never set while no plans are loaded.
     */
    private void LoadPlan() {

        Call<List<PlanModel>> call = api.GetPlan();
        planDialog = LoadingDialog.ShowDialog(getContext(), false, planDialog);

        call.enqueue(new Callback<List<PlanModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<PlanModel>> call, @NonNull Response<List<PlanModel>> response) {
                if (response.isSuccessful()) {

                    ArrayList<SpinnerModel> list = new ArrayList<>();
                    // The placeholder row comes first with id "0", and the Submit check rejects
                    // it.
                    list.add(new SpinnerModel("0", "Select Plan"));
                    for (PlanModel model : response.body()) {
                        // Each plan's amount becomes the row id and its label is "name(amount)";
                        // for example, name Basic and amount 500 give id "500" and label
                        // "Basic(500)".
                        list.add(new SpinnerModel(model.getPlanAmount(), model.getPlanName() + "(" + model.getPlanAmount() + ")"));
                    }
                    // The spinner's context, which stays when the user left before the reply (getContext() is then null).
                    SpinnerAdapter adapter = new SpinnerAdapter(planSpinner.getContext(), list);
                    planSpinner.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            planSpinner.setSelection(i);
                            // Choosing row 0 leaves tvAmount as it was, so the amount of the last
                            // real plan picked stays on screen.
                            if (i != 0) {
                                TextView tv_id = view.findViewById(R.id.tv_id);
                                String id = tv_id.getText().toString();
                                if (!id.equals("0")) {
                                    // The shown amount is the row's id text, which is the plan
                                    // amount set above.
                                    tvAmount.setText("Plan Amount: " + id);
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                planDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<PlanModel>> call, Throwable t) {
                // The exception message is shown only while the view still exists.
                if (getView() != null) Snackbar.make(getView(), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                planDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    // Load Username
    private void LoadUsername(String idc) {

        Call<List<UserDetailNetworkModel>> call = api.GetUserDetail(idc);
        usernameDialog = LoadingDialog.ShowDialog(getContext(), false, usernameDialog);
        call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserDetailNetworkModel>> call, @NonNull Response<List<UserDetailNetworkModel>> response) {

                if (response.isSuccessful()) {

                    if (response.body().size() > 0) {
                        tvUsername.setText(response.body().get(0).getUserName());
                    } else
                        if (getView() != null) Snackbar.make(getView(), "Invalid Topup id", Snackbar.LENGTH_SHORT).show();
                } else
                    if (getView() != null) Snackbar.make(getView(), "Unknown Eror Occurred", Snackbar.LENGTH_SHORT).show();

                // The dialog is dismissed after every branch, including the empty-list and error
                // cases.
                usernameDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                if (getView() != null) Snackbar.make(getView(), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                usernameDialog.dismiss();
            }
        });
    }

    /**
     * Asks for the top-up wallet of the signed-in user. An empty reply list leaves tvBalance
     * showing whatever the layout set.
     */
    private void LoadBalance() {

        Call<List<TotalWalletNetworkModal>> call = api.GetTopupWallet(user.getName());
        balanceDialog = LoadingDialog.ShowDialog(getContext(), false, balanceDialog);

        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(@NonNull Call<List<TotalWalletNetworkModal>> call, @NonNull Response<List<TotalWalletNetworkModal>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        tvBalance.setText(response.body().get(0).getBalance());
                    }
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is closed whether the reply was a success or an error.
                balanceDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                balanceDialog.dismiss();
            }
        });
    }

    private void toast(String msg) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }
}
