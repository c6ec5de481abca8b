/*
 * Fetches the signed-in user's transaction history and shows it as a vertical list. onCreateView
 * sets up the RecyclerView, the Retrofit API and the User helper. onViewCreated then sends one
 * request keyed by the user's name and shows a loading dialog until the reply comes. A successful
 * reply becomes one row per item, numbered from 1, while an HTTP error or a failed call shows its
 * message in a Snackbar. Both callbacks close the dialog. The options menu is emptied so the
 * host's menu items are hidden on this screen.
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

import com.app.realvision.adapter.TransactionHistoryAdapter;
import com.app.realvision.modal.TransactionHistoryModel;
import com.app.realvision.network.get.TransactionHistoryNetworkModel;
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

public class TransactionHistoryFragment extends Fragment {

    RecyclerView recyclerView6;
    RetrofitInterface api;
    User user;
    /**
     * Holds the loading dialog returned by LoadingDialog.ShowDialog, so the callbacks can dismiss
     * the same instance.
     */
    Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        recyclerView6 = view.findViewById(R.id.recyclerView6);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView6.setLayoutManager(llm);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        // user must be set here because onViewCreated, which runs later, builds the request from
        // user.getName().
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call is needed for onPrepareOptionsMenu to be invoked at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu removes every item while this history is on screen.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Call<List<TransactionHistoryNetworkModel>> call = api.GetTransactionDetail(user.getName());
        // The dialog is shown only after the call is built; it stays up until onResponse or
        // onFailure dismisses it.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<TransactionHistoryNetworkModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<TransactionHistoryNetworkModel>> call, @NonNull Response<List<TransactionHistoryNetworkModel>> response) {
                if (response.isSuccessful()) {
                    List<TransactionHistoryModel> list = new ArrayList<>();
                    // n is the 1-based serial for each row, in the order of the server's reply:
                    // the first item gets "1" and the fifth gets "5".
                    int n = 1;
                    for (TransactionHistoryNetworkModel model : response.body()) {
                        // Apart from the serial, each field of the reply item is copied as given,
                        // in the order the model's constructor takes them.
                        list.add(new TransactionHistoryModel(String.valueOf(n), model.getCrAmount(), model.getDrAmount(),
                                model.getTransactionType(), model.getRemark(), model.getMentionBy(), model.getMentionDate()));
                        n++;
                    }
                    // A new adapter is built from the whole list, so the screen shows exactly the
                    // latest reply and no earlier rows.
                    TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(list);
                    recyclerView6.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        // For an HTTP error the raw error body is shown as the message; an
                        // IOException while reading it is only logged, and nothing is shown.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs after both branches, so the loading dialog closes on a successful
                // reply and on an HTTP error alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<List<TransactionHistoryNetworkModel>> call, @NonNull Throwable t) {
                // A network failure shows the exception's message and closes the dialog, because
                // onResponse is not called in this case.
                toast(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    private void toast(String msg) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }
}
