/*
 * Loads the signed-in user's withdrawal requests from the server once the view exists and lists
 * them in a vertical RecyclerView. onCreateView wires up the list, the Retrofit service and the
 * User helper. onViewCreated, which Android calls after onCreateView, uses those fields to start
 * the request and show a loading dialog. In the async callback it maps each server record to a row
 * model with a running serial number. Every callback path dismisses the dialog, and empty results
 * and errors are reported through a Snackbar instead of the list.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.WithdrawlRequestReportAdapter;
import com.app.realvision.modal.WithdrawlRequestReportModal;
import com.app.realvision.network.get.WithdrawlRequestReportNetworkModal;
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

/**
 * Read-only list of the signed-in user's withdrawal requests, all statuses.
 */
public class WithdrawlRequestReportFragment extends Fragment {

    /**
     * These fields are assigned in onCreateView and read by onViewCreated and the network
     * callback, so they must be set before the request starts.
     */
    RecyclerView recyclerView7;
    RetrofitInterface api;
    Dialog dialog;
    User user;
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_withdrawl_request_report, container, false);

        recyclerView7=view.findViewById(R.id.recyclerView7);
        LinearLayoutManager lm=new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView7.setLayoutManager(lm);

        // The service is built from the shared Retrofit instance each time the view is created,
        // and the User object supplies the name sent as the request's first argument.
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());

        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into menu preparation so that onPrepareOptionsMenu below can empty
        // the menu.
        setHasOptionsMenu(true);
    }
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every item, so no options menu entries show while this screen is visible.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Call<List<WithdrawlRequestReportNetworkModal>> call=api.GetWithdrawlRequestDetail(user.getName(),"0");
        // The returned dialog is kept in the field so that either callback can dismiss it.
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<WithdrawlRequestReportNetworkModal>>() {
            @Override
            public void onResponse(Call<List<WithdrawlRequestReportNetworkModal>> call, Response<List<WithdrawlRequestReportNetworkModal>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        List<WithdrawlRequestReportModal> modals=new ArrayList<>();
                        // Serial numbers start at 1 in list order, so three records become rows
                        // "1", "2" and "3".
                        int count=1;
                        for (WithdrawlRequestReportNetworkModal item:response.body()) {
                            // The server sends no other charge, so it shows as 0.
                            modals.add(new WithdrawlRequestReportModal(String.valueOf(count),item.getAmount(),item.getAdminCharge(),item.getTDSCharge(),"0",
                                    item.getNetAmount(),item.getMentionDate(),item.getStatus(),item.getApproveDate(),item.getTransactionId(),item.getPaymentMode()));
                            count++;
                        }
                        WithdrawlRequestReportAdapter adpt=new WithdrawlRequestReportAdapter(modals);
                        recyclerView7.setAdapter(adpt);
                        adpt.notifyDataSetChanged();
                    }else{
                        // A successful reply with an empty list leaves the fresh RecyclerView
                        // without an adapter and only shows this message.
                        toast("No Record Found");
                    }
                }else{
                    try {
                        // Shows the server's raw error body text; if reading it fails, only the
                        // stack trace is printed, and the dialog is still dismissed below.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<WithdrawlRequestReportNetworkModal>> call, Throwable t) {
                // Covers a network failure or a reply that could not be converted; the exception
                // message is shown as is.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });

    }

    /**
     * Shared message helper for the empty, error and failure cases above.
     */
    void toast(String msg)
    {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT)
                .show();
    }
}
