/*
 * Shows the signed-in user's user-to-user transfer history as a numbered list. onCreateView gives
 * the RecyclerView a vertical LinearLayoutManager and creates the service and User. onViewCreated
 * then fetches the records once for this user and turns each one into a display model with a
 * running serial number. The result goes into a fresh adapter. An empty result, an error reply and
 * a failure each show a snackbar, and the loading dialog is dismissed on every path.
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

import com.app.realvision.adapter.FundTransferReportAdapter;
import com.app.realvision.modal.FundTransferReportModal;
import com.app.realvision.network.get.FundTransferReportNetworkModal;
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

public class fundTransferUserToUserReportFragment extends Fragment {

    RecyclerView recyclerView7;
    RetrofitInterface api;
    Dialog dialog;
    User user;
    /**
     * The layout manager is set here, before any adapter exists; the adapter is attached later,
     * when the reply arrives.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_fund_transfer_user_to_user_report, container, false);

        recyclerView7=view.findViewById(R.id.recyclerView7);
        LinearLayoutManager lm=new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView7.setLayoutManager(lm);

        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user=new User(getContext());

        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onPrepareOptionsMenu run for this fragment so that it can clear the menu.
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

        // The history is requested only once per view creation, keyed by user.getName().
        Call<List<FundTransferReportNetworkModal>> call=api.GetFundTransferDetail(user.getName());
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<FundTransferReportNetworkModal>>() {
            @Override
            public void onResponse(Call<List<FundTransferReportNetworkModal>> call, Response<List<FundTransferReportNetworkModal>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        List<FundTransferReportModal> modals=new ArrayList<>();
                        // Serial numbers start at 1 and follow the server's order: three records
                        // get "1", "2" and "3".
                        int count=1;
                        for (FundTransferReportNetworkModal item:response.body()) {
                            modals.add(new FundTransferReportModal(String.valueOf(count),item.getToUserId(),item.getAmount(),item.getEntryDate()));
                            count++;
                        }

                        // A new adapter replaces any earlier one on each load. The notify call
                        // tells the fresh adapter to draw its rows.
                        FundTransferReportAdapter adpt=new FundTransferReportAdapter(modals);
                        recyclerView7.setAdapter(adpt);
                        adpt.notifyDataSetChanged();

                    }else{
                        // An empty list leaves the RecyclerView with whatever adapter it had, or
                        // none, and shows this message.
                        toast("No Record Found");
                    }
                }else{
                    try {
                        // The error body is shown as text; if reading it throws, only the stack
                        // trace is printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after every branch of a received reply, so the dialog never stays up
                // after a response.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<FundTransferReportNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });

    }

    /**
     * This snackbar attaches to the fragment's root view directly rather than to a view found by
     * id, and shows nothing once that view is gone (the user left before the reply came).
     */
    void toast(String msg)
    {
        if (getView() != null) Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT)
                .show();
    }
}
