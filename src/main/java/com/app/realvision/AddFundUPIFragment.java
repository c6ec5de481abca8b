/*
 * Lets the user top up a wallet by paying over UPI, then records and approves that deposit on the
 * server. When its view is created, two requests run at once: one fills the balance label and one
 * fills the spinner with the company's UPI IDs. The button checks the chosen UPI ID and the
 * amount, then starts an EasyUpiPayment whose status callbacks come back to this fragment. A
 * completed payment is posted as a deposit request and, if the server accepts it, approved by a
 * second call. The fields set at the click, upiid and the amount text, are read again in that
 * later callback.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.realvision.adapter.SpinnerAdapter;
import com.app.realvision.modal.SpinnerModel;
import com.app.realvision.network.get.CompanyUPIDetailNetworkModel;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.DepositRequestModel;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;
import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFundUPIFragment extends Fragment implements PaymentStatusListener {

    TextView tvWalletAmount;
    Spinner upiSpinner;
    RetrofitInterface api;
    User user;
    EditText etAmount;
    Button btnFundAdd;
    /**
     * Set on each button click and read again when the payment completes, so the deposit records
     * the same payee the payment went to.
     */
    String upiid;
    /**
     * Each request keeps its own dialog, so the balance and UPI loads, which run together, each
     * dismiss only their own.
     */
    Dialog requestDialog,balanceDialog,upiDialog;

    /**
     * Binds the views and builds the user and API objects; onViewCreated runs after this and needs
     * all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=  inflater.inflate(R.layout.fragment_add_fund_u_p_i, container, false);
        tvWalletAmount=(TextView) view.findViewById(R.id.tvWalletAmount);
        etAmount=(EditText) view.findViewById(R.id.etAmount);
        btnFundAdd=(Button)view.findViewById(R.id.btnFundAdd);
        upiSpinner=(Spinner)view.findViewById(R.id.upiSpinner);
        user=new User(getContext());
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Empties the menu, so no options-menu items are shown while this screen is up.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls are asynchronous and start together; neither waits for the other.
        LoadBalance();
        LoadUPIDetail();

        btnFundAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the ID from the chosen row's tv_id view; with no row shown there is
                // nothing to read, so upiid stays null.
                upiid=upiSpinner.getSelectedView()==null?null:((TextView)upiSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim();
                if(upiid==null){
                    toast("Select UPI");
                    return;
                }
                // "0" is the ID given to the "Select UPI" placeholder row, so picking it counts as
                // no choice.
                if(upiid.equals("0")){
                    toast("Select UPI");
                    return;
                }
                if (etAmount.getText().toString().equals("")){
                    toast("Enter Amount");
                    return;
                }
                Date currentTime = Calendar.getInstance().getTime();

                // Day-first timestamp to the second, giving a 14-digit reference; two taps in the
                // same second give the same reference.
                String transactionID = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(currentTime);

                // The UPI ID is passed as both the payee address and the payee name.
                makePayment(etAmount.getText().toString().trim(),upiid,upiid,"Add Fund In Sample Pay Wallet.",transactionID);
            }
        });
    }

    /**
     * Two chained calls share requestDialog: it stays up from the insert through the approval and
     * is dismissed on whichever branch ends the chain.
     */
    private void InsertRequest(DepositRequestModel depositRequestModel) {
        Call<List<PostResponseNetworkModal>> call=api.InsertDepositRequest(depositRequestModel);
        requestDialog=LoadingDialog.ShowDialog(getContext(),false,requestDialog);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                if (response.isSuccessful()){
                    // A first reply whose message is "t" means the insert worked; any other
                    // message is shown to the user as it is.
                    if (response.body().get(0).getMsg().equals("t")){
                        toast("Request Successfull...!");
                        etAmount.setText("");
                        // The approval uses the ID the insert reply returned, so it can only
                        // follow a successful insert.
                        Call<List<PostResponseNetworkModal>> approveCall=api.ApproveDepositRequest(response.body().get(0).getId());
                        approveCall.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                            @Override
                            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                                if (response.isSuccessful()){
                                    if (response.body().get(0).getMsg().equals("t")){
                                        toast("Request Approved...!");
                                    }
                                    else {
                                        toast("Request Not Approved...!");
                                    }
                                    requestDialog.dismiss();
                                }
                                else {
                                    try {
                                        toast(response.errorBody().string());
                                        requestDialog.dismiss();
                                    } catch (Exception e) {
                                        toast(e.getMessage());
                                        requestDialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                                toast(t.getMessage());
                                requestDialog.dismiss();
                            }
                        });
                    }
                    else {
                        // Server rejection: the dialog is closed here because no approval call
                        // follows.
                        toast(response.body().get(0).getMsg());
                        requestDialog.dismiss();
                    }
                }
                else {
                    try {
                        toast(response.errorBody().string());
                        requestDialog.dismiss();
                    } catch (Exception e) {
                        toast(e.getMessage());
                        requestDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                requestDialog.dismiss();
            }
        });
    }

    /**
     * Fills the spinner with a placeholder row followed by one row per company UPI ID; an empty
     * list leaves the spinner as it was.
     */
    private void LoadUPIDetail() {
        Call<List<CompanyUPIDetailNetworkModel>> call=api.GetComapnyUPIDetail();
        upiDialog=LoadingDialog.ShowDialog(getContext(),false,upiDialog);
        call.enqueue(new Callback<List<CompanyUPIDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CompanyUPIDetailNetworkModel>> call, Response<List<CompanyUPIDetailNetworkModel>> response) {
                if (response.isSuccessful()){
                    if (response.body().size() > 0){

                        ArrayList<SpinnerModel> spinnerModels=new ArrayList<>();
                        // Placeholder kept at position 0 so a real UPI ID must be picked on
                        // purpose.
                        spinnerModels.add(new SpinnerModel("0","Select UPI"));
                        for (CompanyUPIDetailNetworkModel companyUPIDetailNetworkModel : response.body()){
                            // Each row keeps the bare UPI ID as its ID and shows "name(upi)", for
                            // example "Acme(acme@bank)".
                            spinnerModels.add(new SpinnerModel(companyUPIDetailNetworkModel.getUPI(),companyUPIDetailNetworkModel.getName()+"("+companyUPIDetailNetworkModel.getUPI()+")"));
                        }
                        // The spinner's context, which stays when the user left before the reply (getContext() is then null).
                        SpinnerAdapter companyAdapter=new SpinnerAdapter(upiSpinner.getContext(),spinnerModels);
                        upiSpinner.setAdapter(companyAdapter);
                        companyAdapter.notifyDataSetChanged();

                        upiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Sets the spinner to the position that was just picked.
                                upiSpinner.setSelection(position);
                                if (position != 0) {
                                    TextView clickTv = view.findViewById(R.id.tv_id);
                                    if (clickTv.getText().toString().equals("0")) {

                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
                else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed on both the success and the error branch, once the reply has been
                // handled.
                upiDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CompanyUPIDetailNetworkModel>> call, Throwable t) {
                toast(t.getMessage());
                upiDialog.dismiss();
            }
        });
    }

    /**
     * Asks for the wallet of the stored user name and shows the balance of the first entry; an
     * empty list leaves the label unchanged.
     */
    private void LoadBalance() {
        Call<List<TotalWalletNetworkModal>> call=api.GetTotalWallet(user.getName());
        balanceDialog=LoadingDialog.ShowDialog(getContext(),false,balanceDialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {
                if (response.isSuccessful()){
                    if (response.body().size() > 0){
                        tvWalletAmount.setText(response.body().get(0).getBalance());
                    }
                }
                else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed whatever the outcome, so the dialog never outlives the reply.
                balanceDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                balanceDialog.dismiss();
            }
        });
    }

    private void toast(String str){
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(),str,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Builds the UPI payment request with the same value as transaction ID and reference ID, then
     * starts it; the result comes back through this fragment's listener methods.
     */
    private void makePayment(String amount,String upiId,String name,String note,String transactionRefId) {
        EasyUpiPayment easyUpiPayment = new EasyUpiPayment.Builder()
                .with(getActivity())
                .setPayeeVpa(upiId)
                .setPayeeName(name)
                .setTransactionId(transactionRefId)
                .setTransactionRefId(transactionRefId)
                .setDescription(note)
                .setAmount(amount)
                .build();
        // The listener is set right after starting, on the same object, so later status callbacks
        // reach this fragment.
        easyUpiPayment.startPayment();
        easyUpiPayment.setPaymentStatusListener(this);
    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // Failed and pending payments end here too; only a paid one makes a deposit request.
        if (!"SUCCESS".equalsIgnoreCase(transactionDetails.getStatus())) return;
        transactionDetails.getTransactionId();
        // Uses the amount field's text as it reads now and the upiid stored at the click, so both
        // must still match the payment that was made; the status is fixed as "Completed".
        DepositRequestModel depositRequestModel=new DepositRequestModel(user.getName(),etAmount.getText().toString(),user.getName(),upiid,"Completed",transactionDetails.getTransactionId(),"UPI","0");
        InsertRequest(depositRequestModel);
        toast("Transaction successfully completed..Transaction ID : " + transactionDetails.getTransactionId());
    }

    /**
     * The callbacks below only show a message; the deposit is recorded only through
     * onTransactionCompleted.
     */
    @Override
    public void onTransactionSuccess() {
        toast("Transaction successfully Success..");
    }

    @Override
    public void onTransactionSubmitted() {
        toast("TRANSACTION SUBMIT");
    }

    @Override
    public void onTransactionFailed() {
        toast("Failed to complete transaction");
    }

    @Override
    public void onTransactionCancelled() {
        toast("Transaction cancelled..");
    }

    @Override
    public void onAppNotFound() {
        toast("No app found for making transaction..");
    }
}
