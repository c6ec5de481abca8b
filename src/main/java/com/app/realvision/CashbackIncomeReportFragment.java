/*
 * Fetches the signed-in user's cashback income records and lists them in a vertical RecyclerView,
 * numbered from 1 in server order. onCreateView binds the list and builds the Retrofit api and the
 * User; onViewCreated then uses them to show a loading dialog and enqueue the call. Both callbacks
 * dismiss the dialog. A non-2xx reply shows the server's error body in a snackbar, and a network
 * failure shows the throwable's message. The options menu is emptied so this screen shows no
 * toolbar items.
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

import com.app.realvision.adapter.CashbackIncomeReportAdapter;
import com.app.realvision.modal.CashbackIncomeReportModel;
import com.app.realvision.network.get.CashbackIncomeReportNetworkModel;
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

public class CashbackIncomeReportFragment extends Fragment {


    public CashbackIncomeReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashback_income_report, container, false);

        recyclerView6 = (RecyclerView) view.findViewById(R.id.recyclerView6);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView6.setLayoutManager(linearLayoutManager);

        // Created here so it exists before onViewCreated enqueues the request.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);

        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Needed so the framework calls onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes items the activity or other fragments added, leaving the toolbar menu empty
        // while this screen is shown.
        menu.clear();
    }


    RetrofitInterface api;
    Dialog dialog;
    RecyclerView recyclerView6;
    User user;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Call<List<CashbackIncomeReportNetworkModel>> call = api.GetCashbackIncome(user.getName());
        // The returned dialog is kept in the field so either callback can dismiss it.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<CashbackIncomeReportNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CashbackIncomeReportNetworkModel>> call, Response<List<CashbackIncomeReportNetworkModel>> response) {
                if (response.isSuccessful()) {
                    List<CashbackIncomeReportModel> cashbackIncomeReportModelList = new ArrayList<>();
                    // Row numbers are built here, not taken from the server: the first record gets
                    // '1', the second '2', and so on.
                    int i = 1;
                    for (CashbackIncomeReportNetworkModel ob : response.body()) {
                        CashbackIncomeReportModel cashbackIncomeReportModel =
                                new CashbackIncomeReportModel(String.valueOf(i), ob.getPaybleamount(), ob.getEntrydate());
                        cashbackIncomeReportModelList.add(cashbackIncomeReportModel);
                        i++;
                    }
                    CashbackIncomeReportAdapter cashbackIncomeReportAdapter = new CashbackIncomeReportAdapter(cashbackIncomeReportModelList);
                    // A new adapter replaces any earlier one, so the list shows only this reply.
                    recyclerView6.setAdapter(cashbackIncomeReportAdapter);
                    cashbackIncomeReportAdapter.notifyDataSetChanged();
                } else {
                    try {
                        // string() reads the whole error body. If that read fails, the trace is
                        // printed, no snackbar shows, and the dialog below is still dismissed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CashbackIncomeReportNetworkModel>> call, Throwable t) {
                // Retrofit calls this for network errors and for replies it cannot convert; the
                // throwable's message becomes the snackbar text.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    /**
     * The snackbar is anchored to this fragment's root view; once that view is gone (the user left
     * before the reply came) nothing is shown.
     */
    private void toast(String message) {
        if (getView() != null) Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }
}
