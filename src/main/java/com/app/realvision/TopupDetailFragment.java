/*
 * Fetches the signed-in user's top-up history and shows it as a vertical list. onCreateView sets
 * up the RecyclerView, the User helper and the Retrofit API. onViewCreated then sends one request
 * keyed by the user's name and shows a loading dialog while it runs. On success each item in the
 * reply becomes a row numbered from 1, while an HTTP error or a failed call shows its message in a
 * Snackbar. Both callbacks close the dialog. The options menu is emptied so the host's menu items
 * are hidden on this screen.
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

import com.app.realvision.adapter.TopupDetailAdapter;
import com.app.realvision.modal.TopupDetailModel;
import com.app.realvision.network.get.TopupDetailNetworkModel;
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

public class TopupDetailFragment extends Fragment {

    RecyclerView recyclerView9;
    RetrofitInterface api;
    User user;
    /**
     * Holds the loading dialog returned by LoadingDialog.ShowDialog, so the callbacks can dismiss
     * the same instance later.
     */
    Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_detail, container, false);
        recyclerView9 = view.findViewById(R.id.recyclerView9);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView9.setLayoutManager(llm);
        user = new User(getContext());
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onPrepareOptionsMenu is never invoked, and the clear below would not
        // run.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu removes every item while this fragment is shown.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request uses user.getName(), so user must already be set; onCreateView runs before
        // this method and sets it.
        Call<List<TopupDetailNetworkModel>> call=api.GetTopupDetail(user.getName());
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<TopupDetailNetworkModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<TopupDetailNetworkModel>> call, @NonNull Response<List<TopupDetailNetworkModel>> response) {
                if (response.isSuccessful()) {
                    List<TopupDetailModel> list = new ArrayList<>();
                    // n is the 1-based serial shown on each row, in the order of the server's
                    // reply: the third item gets "3".
                    int n=1;
                    for (TopupDetailNetworkModel model : response.body()) {
                        list.add(new TopupDetailModel(String.valueOf(n),model.getActivateUserId(),model.getTopupAmount(),model.getTopupDate()));
                        n++;
                    }
                    // A new adapter is built from the whole reply, so the list shows exactly the
                    // latest result and nothing from before.
                    TopupDetailAdapter adapter=new TopupDetailAdapter(list);
                    recyclerView9.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                else {
                    try {
                        // Reading the error body as text can throw IOException; that case is only
                        // logged and nothing is shown on screen.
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
            public void onFailure(@NonNull Call<List<TopupDetailNetworkModel>> call, @NonNull Throwable t) {
                toast(t.getMessage());
                // On a network failure the dialog is closed here as well, because onResponse is
                // not called in that case.
                dialog.dismiss();
            }
        });
    }

    private void toast(String msg) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }
}
