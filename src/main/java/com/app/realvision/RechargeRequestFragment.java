/*
 * Lets the user send a prepaid, postpaid or DTH recharge request and shows their wallet balance.
 * Creating the view fetches the balance. Choosing a type in the radio group shows or hides the
 * reference field and loads that type's operators into the spinner. The button checks the form,
 * asks for confirmation and posts a request built from the fields. Each of the three network calls
 * keeps its own loading dialog in a field, shown when the call starts and dismissed in its
 * callbacks. api and user are set in onCreateView, so every call relies on that having run first.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.realvision.adapter.SpinnerAdapter;
import com.app.realvision.modal.SpinnerModel;
import com.app.realvision.network.get.RechargeOperatorNetworkModel;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.network.post.RechargeRequestModel;
import com.app.realvision.utils.IP;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeRequestFragment extends Fragment {
    TextView tvBalance;
    RadioGroup rgType;
    EditText etRechargeAmount, etNumber, etRefNumber,etPassword;
    Button btnRechargeNow;
    Spinner operatorSpinner;
    RetrofitInterface api;
    User user;
    /**
     * One loading dialog per kind of call. Each field is passed back to LoadingDialog.ShowDialog
     * on the next call of that kind, and the dialog it returns is the one that call's callbacks
     * dismiss.
     */
    Dialog balanceDialog, operatorDialog, rechargeDialog;

    public RechargeRequestFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_request, container, false);
        tvBalance = view.findViewById(R.id.tvBalance);
        rgType = view.findViewById(R.id.rgType);
        etRechargeAmount = view.findViewById(R.id.etRechargeAmount);
        etNumber = view.findViewById(R.id.etNumber);
        etRefNumber = view.findViewById(R.id.etRefNumber);
        btnRechargeNow = view.findViewById(R.id.btnRechargeNow);
        operatorSpinner = view.findViewById(R.id.operatorSpinner);
        etPassword = view.findViewById(R.id.etPassword);

        // Created here because onCreateView runs before onViewCreated, which starts LoadBalance
        // right away. user supplies the name sent with both the balance call and the recharge
        // call.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu each time it is prepared removes the host's items for as long as this
        // screen is shown.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once each time the view is created, before any type has been chosen.
        LoadBalance();
        btnRechargeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked. findViewById then
                // gives null, and the else branch asks for a type. A button whose label is "0"
                // counts as no choice too.
                int selectedId = rgType.getCheckedRadioButtonId();
                final RadioButton radioButton = (RadioButton) rgType.findViewById(selectedId);
                if (radioButton != null && !radioButton.getText().toString().equals("0")) {
                    // No operator row is selected while the list has not loaded; row "0" is the
                    // "Select Operator" placeholder.
                    if (operatorSpinner.getSelectedView() == null || ((TextView) operatorSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim().equals("0")) {
                        toast("Select Operator");
                        return;
                    }
                    // Only an empty value or the exact text "0" is refused here. Any other text is
                    // sent as typed.
                    if (etRechargeAmount.getText().toString().trim().equals("") || etRechargeAmount.getText().toString().trim().equals("0")) {
                        toast("Enter Recharge Amount");
                        etRechargeAmount.requestFocus();
                        return;
                    }
                    if (etNumber.getText().toString().trim().equals("")) {
                        toast("Enter Mobile Number");
                        etNumber.requestFocus();
                        return;
                    }
                    // The length is counted after trimming the ends only. For example, "98765
                    // 43210" keeps its inner space, has 11 characters and is refused.
                    if (etNumber.getText().toString().trim().length() != 10) {
                        toast("Invalid Mobile Number");
                        etNumber.requestFocus();
                        return;
                    }
                    if (etPassword.getText().toString().trim().equals("")) {
                        toast("Enter Password");
                        etPassword.requestFocus();
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // operatorKey is a new random int written as text, so it can be
                            // negative, for example "-1534". The chosen operator's id is sent
                            // separately, from the selected row's tv_id.
                            Random rnd = new Random();
                            int n = rnd.nextInt();
                            String operatorKey = String.valueOf(n);
                            // The arguments are, in order: user name, number, amount, operator id,
                            // random key, type code, request type, reference, device IP and
                            // password. The reference is sent untrimmed, and it is sent even for
                            // types where its field is hidden.
                            RechargeRequestModel model = new RechargeRequestModel(
                                    user.getName(),
                                    etNumber.getText().toString().trim(),
                                    etRechargeAmount.getText().toString().trim(),
                                    ((TextView) operatorSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim(),
                                    operatorKey,
                                    GetType(radioButton),
                                    GetReqType(radioButton),
                                    etRefNumber.getText().toString(),
                                    IP.getIPAddress(true),
                                    etPassword.getText().toString().trim()
                            );
                            // This starts the request before the confirmation closes. The outcome
                            // arrives later in RechargeNow's callbacks.
                            RechargeNow(model);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    toast("Choose Recharge Type");
                }

            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button's label sets the type: Prepaid maps to M, Postpaid to P and
                // DTH to D, the same codes GetType sends. Every change reloads the operator list
                // for that code.
                RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                String value = rb.getText().toString();
                if (value.equals("Prepaid")) {
                    Change("M");
                    LoadOperator("M");
                } else if (value.equals("Postpaid")) {
                    Change("P");
                    LoadOperator("P");
                } else if (value.equals("DTH")) {
                    Change("D");
                    LoadOperator("D");
                } else {
                    toast("Choose Recharge Type");
                }
            }
        });
    }

    /**
     * Every branch, and the fallback, returns "RECH", so the chosen type never changes the request
     * type.
     */
    private String GetReqType(RadioButton radioButton) {
        if (radioButton.getText().toString().equals("Prepaid")) {
            return "RECH";
        } else if (radioButton.getText().toString().equals("Postpaid")) {
            return "RECH";
        } else if (radioButton.getText().toString().equals("DTH")) {
            return "RECH";
        }
        return "RECH";
    }

    /**
     * Turns the label into the type code sent with the request. Any other label falls back to "M",
     * the Prepaid code.
     */
    private String GetType(RadioButton radioButton) {
        if (radioButton.getText().toString().equals("Prepaid")) {
            return "M";
        } else if (radioButton.getText().toString().equals("Postpaid")) {
            return "P";
        } else if (radioButton.getText().toString().equals("DTH")) {
            return "D";
        }
        return "M";
    }

    private void RechargeNow(RechargeRequestModel model) {
        final Call<BooleanResponse> call = api.CreateRechargeRequest(model);
        // The previous rechargeDialog is passed in, and the returned dialog replaces it, so the
        // callbacks below close the one shown for this call.
        rechargeDialog = LoadingDialog.ShowDialog(getContext(), false, rechargeDialog);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                if (getView() == null) {
                    // The user left before the reply came: no screen is left to show the result on.
                    rechargeDialog.dismiss();
                    return;
                }
                // A 2xx status only means the server answered. Whether the recharge went through
                // is read from updatestatus below.
                if (response.isSuccessful()) {
                    etRechargeAmount.setText("");
                    etNumber.setText("");
                    etPassword.setText("");

                    // This local dialog shows the result and is separate from the fields; rechargeDialog
                    // is the loading box for this request.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.setContentView(R.layout.recharge_success_fail_dialog_box);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button btnClose = dialog.findViewById(R.id.btnClose);
                    ImageView imgRecharge = dialog.findViewById(R.id.imgRecharge);
                    TextView tvMessage = dialog.findViewById(R.id.tvMessage);
                    tvMessage.setText(response.body().getUpdatestatus());

                    // Only the exact text "Success" gets the checkmark icon and purple_700. Any
                    // other status text gets the warning icon and purple_500.
                    if (response.body().getUpdatestatus().equals("Success")) {
                        Glide.with(getView())
                                .load(R.drawable.checkmark)
                                .placeholder(R.drawable.no_image)

                                .into(imgRecharge);
                        tvMessage.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.purple_700)));

                    } else {
                        Glide.with(getView())
                                .load(R.drawable.warning)
                                .placeholder(R.drawable.no_image)


                                .into(imgRecharge);
                        tvMessage.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.purple_500)));

                    }

                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                    toast(response.body().getUpdatestatus());
                } else {
                    // For a non-2xx reply, the error body's text is shown as the message. Reading
                    // it can throw IOException, which is only printed.
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both the success branch and the error branch, so the loading
                // dialog closes whatever the status.
                rechargeDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                toast(t.getMessage());
                rechargeDialog.dismiss();
            }
        });
    }

    private void Change(String key) {
        // Only DTH uses the reference field. For M and P it is set to GONE, so it also takes no
        // space in the layout.
        if (key.equals("D")) {
            etRefNumber.setVisibility(View.VISIBLE);

        } else {
            etRefNumber.setVisibility(View.GONE);
        }
    }

    private void LoadOperator(String key) {
        Call<List<RechargeOperatorNetworkModel>> call = api.GetRechargeOperator(key);
        // Same pattern as rechargeDialog: the returned dialog replaces the field, and both
        // callbacks dismiss it.
        operatorDialog = LoadingDialog.ShowDialog(getContext(), false, operatorDialog);
        call.enqueue(new Callback<List<RechargeOperatorNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RechargeOperatorNetworkModel>> call, Response<List<RechargeOperatorNetworkModel>> response) {
                if (response.isSuccessful()) {
                    ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
                    // Row 0 is a placeholder with id "0", which the recharge button treats as no
                    // operator chosen. Operators follow in reply order, each keyed by SPKey and
                    // labelled with CodeName.
                    spinnerModels.add(new SpinnerModel("0", "Select Operator"));
                    for (RechargeOperatorNetworkModel networkModel : response.body()) {
                        spinnerModels.add(new SpinnerModel(networkModel.getSPKey(), networkModel.getCodeName()));
                    }

                    // A new adapter replaces the list on each type change, so operators from the
                    // previous type do not remain. It takes the spinner's context, which stays when the
                    // user left before the reply (getContext() is then null).
                    SpinnerAdapter adapter = new SpinnerAdapter(operatorSpinner.getContext(), spinnerModels);
                    operatorSpinner.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                    operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Selecting a row only sets the spinner's selection. The button later
                            // reads the chosen id from the selected row's view, not from any
                            // stored field.
                            operatorSpinner.setSelection(position);
                            if (position != 0) {
                                String spkey = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both successful and error replies, so the loading dialog always
                // closes once an answer arrives.
                operatorDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RechargeOperatorNetworkModel>> call, Throwable t) {
                toast(t.getMessage());
                operatorDialog.dismiss();
            }
        });
    }

    private void LoadBalance() {
        // The balance is requested by the user's name, the same name the recharge request carries.
        Call<List<TotalWalletNetworkModal>> call = api.GetTopupWallet(user.getName());
        balanceDialog = LoadingDialog.ShowDialog(getContext(), false, balanceDialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {
                if (response.isSuccessful()) {
                    // Only the first entry's balance is shown. An empty list leaves the balance
                    // text as it was.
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
     * The message is shown as a Snackbar on this fragment's root view, or not at all once that view
     * is gone (the user left before the reply came).
     */
    private void toast(String msg) {
        if (getView() != null) Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }
}
