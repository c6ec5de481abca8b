/*
 * Shows the level income report for the user held by User as a numbered list. onCreateView sets up
 * the list, the api client and User, and onViewCreated then uses them to request the report once.
 * The reply rows become LevelIncomeModal items in a new LevelIncomeAdapter. A loading dialog
 * covers the request and is dismissed on reply or failure, and errors go to toast.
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

import com.app.realvision.adapter.LevelIncomeAdapter;
import com.app.realvision.modal.LevelIncomeModal;
import com.app.realvision.network.get.LevelIncomeNetworkModal;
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

public class LevelIncomeReportFragment extends Fragment {

    RecyclerView recyclerView6;
    RetrofitInterface api;
    User user;
    Dialog dialog;

    public LevelIncomeReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_level_income_report, container, false);

        recyclerView6 = v.findViewById(R.id.recyclerView6);

        LinearLayoutManager l = new LinearLayoutManager(getContext());
        l.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView6.setLayoutManager(l);

        // Created here so onViewCreated, which runs after this, can use them.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every menu item, including any the activity added, so this screen shows no
        // options menu items.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The report is requested once per view creation and keyed by the user's name.
        Call<List<LevelIncomeNetworkModal>> call = api.GetLevelIncomeReport(user.getName());
        dialog = LoadingDialog.ShowDialog(getContext(),false,dialog);

        call.enqueue(new Callback<List<LevelIncomeNetworkModal>>() {
            @Override
            public void onResponse(Call<List<LevelIncomeNetworkModal>> call, Response<List<LevelIncomeNetworkModal>> response) {
                if (response.isSuccessful()){
                    List<LevelIncomeModal> list = new ArrayList<>();
                    // index gives each row a 1-based serial number, passed as a string in the
                    // first model field: the first reply row gets "1", the second "2".
                    int index = 1;
                    for (LevelIncomeNetworkModal obj : response.body()){
                        list.add(new LevelIncomeModal
                                (String.valueOf(index),obj.getFromuserid(),obj.getTotalBV(),
                                        obj.getPaybleamount(),obj.getEntrydate(),obj.getLvl(),obj.getType()));

                        index = index + 1;
                    }

                    // A new adapter is built from the whole list, so an empty reply shows an empty
                    // list.
                    LevelIncomeAdapter adapter = new LevelIncomeAdapter(list);
                    recyclerView6.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    try {
                        // For a non-2xx reply the error body text is shown. If it can't be read,
                        // only the stack trace is printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<LevelIncomeNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                // Dismissed in both callbacks, so the dialog closes whether the request succeeded
                // or failed.
                dialog.dismiss();
            }
        });

    }

    /**
     * The Snackbar is anchored to this fragment's view; once that view is gone (the user left
     * before the reply came) nothing is shown.
     */
    private void toast(String m){
        if (getView() != null) Snackbar.make(getView(),m,Snackbar.LENGTH_SHORT).show();
    }
}
