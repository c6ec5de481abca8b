/*
 * Lists the signed-in user's daily level income entries. onCreateView prepares a vertical list,
 * the API client and a User from the context. onViewCreated sends GetDailyLeveIncomeChart for
 * user.getName() and turns each reply element into a numbered row for
 * DailyLevelIncomeReportAdapter. The options menu is emptied for this screen. A loading dialog is
 * shown for the request and closed in both callbacks, and errors appear through toast as
 * snackbars.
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

import com.app.realvision.adapter.DailyLevelIncomeReportAdapter;
import com.app.realvision.modal.DailyLevelIncomeReportModel;
import com.app.realvision.network.get.DailyLevelIncomeReportNetworkModel;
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

public class DailyLevelIncomeReportFragment extends Fragment {
    RecyclerView recyclerView6;
    RetrofitInterface api;
    User user;
    Dialog dialog;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_daily_level_income_report, container, false);
        recyclerView6=view.findViewById(R.id.recyclerView6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView6.setLayoutManager(layoutManager);
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user= new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the menu callback below is never invoked for this fragment.
        setHasOptionsMenu(true);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Clears all items contributed by the host, leaving no menu entries on this screen.
        menu.clear();

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on api and user set in onCreateView, which runs earlier in the fragment
        // lifecycle.
        Call<List<DailyLevelIncomeReportNetworkModel>> incomeReportNetworkModelCall =api.GetDailyLeveIncomeChart(user.getName());
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        incomeReportNetworkModelCall.enqueue(new Callback<List<DailyLevelIncomeReportNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DailyLevelIncomeReportNetworkModel>> call, Response<List<DailyLevelIncomeReportNetworkModel>> response) {
                if(response.isSuccessful())
                {
                    List<DailyLevelIncomeReportModel> list =new ArrayList<>();
                    // Row numbers start at 1 and follow reply order. With two elements, the first
                    // row is "1" and the second is "2".
                    int i=1;
                    for(DailyLevelIncomeReportNetworkModel incomeReportNetworkModel:response.body())
                    {
                        // Each row is built from the serial, then the from-user id, amount, days,
                        // total and level of one element, in that argument order.
                        list.add(new DailyLevelIncomeReportModel(String.valueOf(i), incomeReportNetworkModel.getFromuserid(), incomeReportNetworkModel.getAmount(), incomeReportNetworkModel.getDays(), incomeReportNetworkModel.getTotal(), incomeReportNetworkModel.getLvl()));
                        i++;
                    }
                    // A new adapter replaces the previous one, and an empty reply gives an empty
                    // list.
                    DailyLevelIncomeReportAdapter dailyLevelIncomeReportAdapter =new DailyLevelIncomeReportAdapter(list);
                    recyclerView6.setAdapter(dailyLevelIncomeReportAdapter);
                    dailyLevelIncomeReportAdapter.notifyDataSetChanged();
                }
                else{
                    try {
                        // The server's error body is the message. A failed read is only printed,
                        // but the dialog below is still dismissed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Closes the dialog whether or not the response was successful.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DailyLevelIncomeReportNetworkModel>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });

    }
    private void toast(String msg)
    {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT).show();
    }



}
