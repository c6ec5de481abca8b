/*
 * Lists the signed-in user's recharge history. onCreateView sets up the vertical list, the
 * Retrofit API and the User. Each time the view is created, LoadRechargeHistroy requests the
 * records by the user's name behind a loading dialog. A successful reply is numbered from 1 and
 * shown through a RechargeHistoryAdapter. An HTTP error shows the raw error body and a network
 * failure shows the throwable message, both through toast. Every path closes the dialog.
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

import com.app.realvision.adapter.RechargeHistoryAdapter;
import com.app.realvision.modal.RechargeHistoryModel;
import com.app.realvision.network.get.RechargeHistoryNetworkModel;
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

public class RechargeHistoryFragment extends Fragment {
    /**
     * The layout manager is attached in onCreateView; the adapter is attached only when a reply
     * arrives.
     */
    RecyclerView recyclerView8;
    RetrofitInterface api;
    Dialog dialog;
    User user;
    public RechargeHistoryFragment(){}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_recharge_history, container, false);
        recyclerView8 = view.findViewById(R.id.recyclerView8);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView8.setLayoutManager(linearLayoutManager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onPrepareOptionsMenu, which clears the menu for this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back to this screen fetches the history again.
        LoadRechargeHistroy();
    }

    /**
     * Shows the loading dialog, then queues the request; the callbacks fill the list or report the
     * error, and then dismiss the dialog.
     */
    private void LoadRechargeHistroy()
    {
        Call<List<RechargeHistoryNetworkModel>> call = api.GetRechargeHistory(user.getName());
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<RechargeHistoryNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RechargeHistoryNetworkModel>> call, Response<List<RechargeHistoryNetworkModel>> response) {
                // Any successful reply replaces the adapter, so an empty body gives an empty list
                // rather than keeping old rows.
                if (response.isSuccessful())
                {
                    List<RechargeHistoryModel> rechargeHistoryModels = new ArrayList<>();
                    // The serial number counts from 1 in server order; for example, the second
                    // record gets "2".
                    int SNo = 1;
                    for (RechargeHistoryNetworkModel model : response.body())
                    {
                        // Each row carries the serial, the user id, the recharged mobile, the
                        // amount, the entry date and the server's message.
                        rechargeHistoryModels.add(new RechargeHistoryModel(String.valueOf(SNo),
                                model.getUserId(),
                                model.getRechargeMobile(),
                                model.getRechargeAmount(),
                                model.getEntryDate(),
                                model.getMessage()));
                        SNo++;
                    }
                    RechargeHistoryAdapter rechargeHistoryAdapter = new RechargeHistoryAdapter(rechargeHistoryModels);
                    recyclerView8.setAdapter(rechargeHistoryAdapter);
                    rechargeHistoryAdapter.notifyDataSetChanged();
                }
                else
                {
                    // The raw error body text is shown as is. If reading it throws IOException,
                    // only the stack trace is printed and no message appears.
                    try {
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both branches, including a caught IOException, so the dialog
                // always closes.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RechargeHistoryNetworkModel>> call, Throwable t) {
                // Goes through toast, so nothing is shown if the view is already gone.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the message as a Snackbar, or nothing once the fragment's view is gone (the user left
     * before the reply came).
     */
    private void toast(String message)
    {
        if (getView() != null) Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }
}
