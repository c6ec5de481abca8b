/*
 * Builds a deposit request that the member sends to the admin. When the view is created, the
 * wallet balance loads into tvAccountBalance. The account button opens a full-screen dialog
 * listing company bank accounts, whose adapter receives that dialog and the tvDetail and tvBankId
 * views. The receipt button asks for storage permission or opens an image picker, which sets
 * realPath. Submit checks the form, then either posts the request at once or first uploads the
 * receipt and puts the returned photo name into the request.
 */
package com.app.realvision;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.CompanyAccountDetailAdapter;
import com.app.realvision.modal.ComapnyAccountDetailModel;
import com.app.realvision.network.get.CompanyAccountDetailNetworkModel;
import com.app.realvision.network.get.FileResponse;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.DepositRequestModel;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.utils.GetPathFromURI;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundRequestToAdminFragment extends Fragment {
    Button btnViewAccountDetail, btnChooseReciept, btnSubmit;
    TextView tvAccountBalance, tvDetail, tvBankId;
    EditText etAmount, etTransactionId, etNarration;
    RadioGroup rgDepositMode;
    ImageView imgReceipt;

    /**
     * Filesystem path of the picked receipt, set by the picker callback; null means no receipt, so
     * submit skips the upload. It is not cleared after a send, so the next submit uploads the same
     * file again.
     */
    private String realPath =null;
    User user;
    RetrofitInterface api;
    /**
     * dl is the account list dialog; the other three are loading dialogs, one each for the submit,
     * balance and account requests, so each reply dismisses its own.
     */
    Dialog dl, requestDialog, balanceDialog, accountDialog;
    /**
     * Only set while dl is being built; LoadCompanyAccountDetail fills it when its reply arrives.
     */
    RecyclerView dlRecyclerView;
    /**
     * Registered in onAttach, before the fragment is created, as registerForActivityResult
     * requires; pickImage launches it.
     */
    private ActivityResultLauncher<Intent> pickImageLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_request_to_admin, container, false);
        btnViewAccountDetail = view.findViewById(R.id.btnViewAccountDetail);
        btnChooseReciept = view.findViewById(R.id.btnChooseReciept);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        tvAccountBalance = view.findViewById(R.id.tvAccountBalance);
        etAmount = view.findViewById(R.id.etAmount);
        etTransactionId = view.findViewById(R.id.etTransactionId);
        etNarration = view.findViewById(R.id.etNarration);
        rgDepositMode = view.findViewById(R.id.rgDepositMode);
        imgReceipt = view.findViewById(R.id.imgReceipt);
        tvDetail = (TextView) view.findViewById(R.id.tvDetail);
        tvBankId = (TextView) view.findViewById(R.id.tvBankId);

        // The service and User must exist before onViewCreated, because LoadBalance runs there and
        // uses both.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on onPrepareOptionsMenu so the menu can be cleared for this screen.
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

        // The balance request starts as soon as the view exists and fills tvAccountBalance when
        // the reply comes back.
        LoadBalance();
        btnViewAccountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new full-screen dialog with its own RecyclerView is built on every tap.
                dl = new Dialog(getContext());
                dl.setContentView(R.layout.dialog_company_account_detail);
                dl.setCancelable(true);
                dl.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                dlRecyclerView = dl.findViewById(R.id.recyclerView2);
                LinearLayoutManager ll = new LinearLayoutManager(getContext());
                ll.setOrientation(LinearLayoutManager.VERTICAL);
                dlRecyclerView.setLayoutManager(ll);
                Button dlBtnClose = dl.findViewById(R.id.btnClose);

                // dl and dlRecyclerView must be assigned before this call, because its reply
                // callback uses both.
                LoadCompanyAccountDetail();
                dlBtnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dl.dismiss();
                    }
                });
                dl.show();
            }
        });
        btnChooseReciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only READ_EXTERNAL_STORAGE is checked. If it is missing, read and write
                    // permissions are requested with request code 100 and the picker does not open
                    // on this tap, so the member taps again after granting.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        pickImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is checked; findViewById then
                // returns null, which the rb == null check below catches.
                int depositeModeID = rgDepositMode.getCheckedRadioButtonId();
                RadioButton rb = rgDepositMode.findViewById(depositeModeID);

                // Checks run in this order and stop at the first failure: bank, amount, deposit
                // mode, transaction id.
                if(tvBankId.getText().toString().trim().equals("")){
                    toast("Choose Bank Detail");
                    return;
                }

                if (etAmount.getText().toString().trim().equals("")) {
                    toast("Enter Amount");
                    etAmount.requestFocus();
                    return;
                }
                if (rb == null) {
                    toast("Choose Deposit Mode");
                    return;
                }
                if (etTransactionId.getText().toString().trim().equals("")) {
                    toast("Enter Transaction Id");
                    etTransactionId.requestFocus();
                    return;
                }
                // Only the mode labels RTGS, NEFT, IMPS and Cash are accepted; a checked button
                // with any other text leads to "Select Deposit Mode".
                if (rb.getText().toString().trim().equals("RTGS") || rb.getText().toString().trim().equals("NEFT") ||
                        rb.getText().toString().trim().equals("IMPS") || rb.getText().toString().trim().equals("Cash")) {
                    // The member's name fills both the first and the third argument, and the
                    // fourth is an empty string; the amount is sent as typed, without parsing.
                    DepositRequestModel model = new DepositRequestModel(user.getName(), etAmount.getText().toString(), user.getName(),
                            "", etNarration.getText().toString(), etTransactionId.getText().toString(), rb.getText().toString(), tvBankId.getText().toString());

                    // Without a receipt the request is posted at once; with one, the file is
                    // uploaded first and InsertRequest runs from the upload callback.
                    if (realPath == null) {
                        requestDialog = LoadingDialog.ShowDialog(getContext(), false,requestDialog);
                        InsertRequest(model);
                    } else {
                        File file = new File(realPath);
                        // The file goes as the multipart part named "file" with a wildcard media
                        // type, and its name is also sent as a separate plain-text part.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), file.getName());
                        Call<List<FileResponse>> call = api.PostFile(part, fileName);

                        // requestDialog stays open through the upload and InsertRequest; it closes
                        // only in InsertRequest's callbacks or on an upload error or failure.
                        requestDialog = LoadingDialog.ShowDialog(getContext(), false,requestDialog);
                        call.enqueue(new Callback<List<FileResponse>>() {
                            @Override
                            public void onResponse(Call<List<FileResponse>> call, Response<List<FileResponse>> response) {
                                if(response.isSuccessful()){
                                    // Only the first reply item's photo name is used; it is set on
                                    // the model before the deposit is inserted.
                                    model.setImg(response.body().get(0).getPhotoname());
                                    InsertRequest(model);
                                }else{
                                    try {
                                        toast(response.errorBody().string());
                                    } catch (Exception e) {
                                        toast(e.getMessage());
                                    }
                                    // Dismissed here because InsertRequest does not run on this
                                    // path.
                                    requestDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<FileResponse>> call, Throwable t) {
                                // SocketTimeoutException is a kind of IOException, so it must be
                                // tested first; any other IOException is reported as "Timeout".
                                if (t instanceof SocketTimeoutException) {
                                    toast("Connection Timeout");
                                } else if (t instanceof IOException) {
                                    toast("Timeout");
                                } else if (call.isCanceled()) {
                                    toast("Call was cancelled forcefully");
                                } else {
                                    System.out.println("Network Error :: " + t.getLocalizedMessage());
                                    toast("Network Error :: " + t.getLocalizedMessage());
                                }
                                requestDialog.dismiss();
                            }
                        });
                    }

                } else {
                    toast("Select Deposit Mode");
                }

            }
        });
    }

    /**
     * Posts the deposit and closes requestDialog, which the caller opened, in both callbacks. A
     * first reply item with msg "t" means success and clears only the amount and the transaction
     * id; the narration, mode, bank choice and receipt stay as they were. Any other msg is shown
     * to the member as it is.
     */
    private void InsertRequest(DepositRequestModel model) {
        Call<List<PostResponseNetworkModal>>call = api.InsertDepositRequest(model);
        call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
            @Override
            public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                if(response.isSuccessful()){
                    if(response.body().get(0).getMsg().equals("t")){
                        toast("Request Successfull...!");
                        etAmount.setText("");
                        etTransactionId.setText("");
                    }else {
                        toast(response.body().get(0).getMsg());
                    }
                }else{
                    try {
                        toast(response.errorBody().string());
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }
                requestDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                toast(t.getMessage());requestDialog.dismiss();
            }
        });
    }

    public void pickImage() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        pickImageLauncher.launch(i);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result){
                        // A cancelled pick leaves realPath and the preview unchanged. The preview
                        // uses the Uri directly, while realPath comes from GetPathFromURI and is
                        // the file that submit uploads.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri imageUri = data.getData();

                            imgReceipt.setImageURI(imageUri);
                            realPath = GetPathFromURI.getPathFromUri(getContext(), imageUri);
                        }
                    }
                });
    }

    /**
     * Fetches the company accounts into dlRecyclerView; an empty reply leaves the dialog's list
     * blank with no message.
     */
    private void LoadCompanyAccountDetail() {
        Call<List<CompanyAccountDetailNetworkModel>> call = api.GetComapnyAccountDetail();
        accountDialog = LoadingDialog.ShowDialog(getContext(), false,accountDialog);
        call.enqueue(new Callback<List<CompanyAccountDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CompanyAccountDetailNetworkModel>> call, Response<List<CompanyAccountDetailNetworkModel>> response) {
                if (response.isSuccessful()) {
                    if(response.body().size()>0){
                        List<ComapnyAccountDetailModel> list = new ArrayList<ComapnyAccountDetailModel>();
                        int i = 1;
                        for (CompanyAccountDetailNetworkModel model : response.body()) {
                            // Rows are numbered from 1 in reply order, and each account's id is
                            // passed as the last field.
                            list.add(new ComapnyAccountDetailModel(String.valueOf(i++), model.getBankName(),
                                    model.getBranchName(), model.getAccountNo(), model.getIFSCCode(), model.getAccountHolderName(), model.getId()));
                        }
                        // The adapter receives dl, tvDetail and tvBankId; submit refuses to send
                        // while tvBankId is blank.
                        CompanyAccountDetailAdapter cd = new CompanyAccountDetailAdapter(list, dl, tvDetail, tvBankId);
                        dlRecyclerView.setAdapter(cd);
                        cd.notifyDataSetChanged();
                    }
                } else {
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                accountDialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<CompanyAccountDetailNetworkModel>> call, Throwable t) {
                toast(t.getMessage());
                accountDialog.dismiss();
            }
        });

    }

    /**
     * Reads the wallet for the member's name; only the first item's balance is shown, and an empty
     * reply leaves the text as it was.
     */
    private void LoadBalance() {
        Call<List<TotalWalletNetworkModal>> call = api.GetTotalWallet(user.getName());
        balanceDialog = LoadingDialog.ShowDialog(getContext(), false,balanceDialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {
                if (response.isSuccessful()) {
                    if(response.body().size()>0){
                        tvAccountBalance.setText(response.body().get(0).getBalance());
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
    private void toast(String s) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(), s, Snackbar.LENGTH_SHORT).show();
    }
}
