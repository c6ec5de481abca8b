/*
 * Lists the signed-in user's daily income entries. onCreateView sets up a vertical list, the API
 * client and a User built from the context. onViewCreated then requests the report keyed by
 * user.getName() and fills the list from the reply. The options menu is cleared while this screen
 * is shown. A loading dialog covers the request and is dismissed in both callbacks, and server
 * errors and transport failures surface as snackbars through toast.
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

import com.app.realvision.adapter.DailyIncomeReportAdapter;
import com.app.realvision.modal.DailyIncomeReportModel;
import com.app.realvision.network.get.DailyIncomeReportNetworkModel;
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

public class DailyIncomeReportFragment extends Fragment {
    RecyclerView recyclerView6;
    RetrofitInterface api;
    User user;
    Dialog dialog;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_daily_income_report, container, false);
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
        // Registers the fragment for menu callbacks; without it onPrepareOptionsMenu below would
        // not be called.
        setHasOptionsMenu(true);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Removes every item the host placed in the menu, so this screen shows an empty menu.
        menu.clear();

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // api and user are assigned in onCreateView, which the lifecycle runs before this method,
        // so both are ready here.
        Call<List<DailyIncomeReportNetworkModel>> incomeReportNetworkModelCall =api.GetDailyIncomeReport(user.getName());
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        incomeReportNetworkModelCall.enqueue(new Callback<List<DailyIncomeReportNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DailyIncomeReportNetworkModel>> call, Response<List<DailyIncomeReportNetworkModel>> response) {
                if(response.isSuccessful())
                {
                    List<DailyIncomeReportModel> list =new ArrayList<>();
                    // i is a 1-based serial number shown with each row. Three entries become rows
                    // "1", "2" and "3" in reply order.
                    int i=1;
                    for(DailyIncomeReportNetworkModel incomeReportNetworkModel:response.body())
                    {
                        // Each row takes the serial, then the payable amount, top-up amount and
                        // entry date of one reply element.
                        list.add(new DailyIncomeReportModel(String.valueOf(i), incomeReportNetworkModel.getPaybleamount(), incomeReportNetworkModel.getTopupAmount(), incomeReportNetworkModel.getEntrydate()));
                        i++;
                    }
                    // Each response installs a fresh adapter, so an empty reply list simply shows
                    // an empty list.
                    DailyIncomeReportAdapter dailyIncomeReportAdapter =new DailyIncomeReportAdapter(list);
                    recyclerView6.setAdapter(dailyIncomeReportAdapter);
                    dailyIncomeReportAdapter.notifyDataSetChanged();
                }
                else{
                    try {
                        // Shows the error body text from the server. An IOException while reading
                        // it is only printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed after both the success and the error branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DailyIncomeReportNetworkModel>> call, Throwable t) {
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
