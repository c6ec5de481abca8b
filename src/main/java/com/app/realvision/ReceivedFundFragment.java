/*
 * Lists the funds the signed-in user has received. onCreateView sets up the vertical list, the
 * Retrofit API and the User. onViewCreated then requests the received-fund records by the user's
 * name while a loading dialog is up. A successful, non-empty reply is numbered from 1 in server
 * order and shown through a ReceivedFundAdapter. A network failure shows a Snackbar, and both
 * callbacks close the dialog.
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

import com.app.realvision.adapter.ReceivedFundAdapter;
import com.app.realvision.modal.ReceivedFundModel;
import com.app.realvision.network.get.ReceivedFundNetworkModel;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivedFundFragment extends Fragment {
    RecyclerView recyclerView7;
    RetrofitInterface api;
    Dialog dialog;
    User user;
    public ReceivedFundFragment(){}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_received_fund, container, false);
        // The layout manager is set here, before any adapter arrives from the network reply.
        recyclerView7 = view.findViewById(R.id.recyclerView7);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView7.setLayoutManager(linearLayoutManager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onPrepareOptionsMenu, which then clears the menu so no actions show here.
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
        // The records are fetched for the user's name as the sender of the request.
        Call<List<ReceivedFundNetworkModel>> call = api.GetReceivedFund(user.getName());
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<ReceivedFundNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ReceivedFundNetworkModel>> call, Response<List<ReceivedFundNetworkModel>> response) {
                // The && short-circuit means the body is read only on success. An HTTP error or an
                // empty list leaves the list as it was, with no message shown.
                if (response.isSuccessful() && response.body().size() > 0)
                {
                    List<ReceivedFundModel> receivedFundModels = new ArrayList<>();
                    // The serial number is local, not from the server: three records become rows
                    // "1", "2" and "3".
                    int SNo = 1;
                    for (ReceivedFundNetworkModel model : response.body())
                    {
                        // Each row carries the serial, the sender id, the amount and the entry
                        // date.
                        receivedFundModels.add(new ReceivedFundModel(String.valueOf(SNo), model.getFromUserId(), model.getAmount(), model.getEntryDate()));
                        SNo++;
                    }
                    ReceivedFundAdapter receivedFundAdapter = new ReceivedFundAdapter(receivedFundModels);
                    recyclerView7.setAdapter(receivedFundAdapter);
                    receivedFundAdapter.notifyDataSetChanged();
                }
                // Closes the dialog whether or not anything was shown.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ReceivedFundNetworkModel>> call, Throwable t) {
                // The dialog closes first; the Snackbar shows only while getView() is still
                // present (the user may have left before the reply came).
                dialog.dismiss();
                if (getView() != null) Snackbar.make(getView(), t.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
