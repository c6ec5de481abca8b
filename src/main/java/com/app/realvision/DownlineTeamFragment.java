/*
 * Shows the signed-in member's downline as a vertical list. onCreateView inflates the layout, sets
 * up the RecyclerView and builds the Retrofit service and the User helper. onViewCreated then
 * sends one GetDownlineTeam request and turns the reply into numbered rows for a new adapter. A
 * loading dialog opens before the request and is dismissed at the end of both callbacks.
 * onCreateView must run first because the request uses the api and user fields it sets.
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

import com.app.realvision.adapter.DownlineTeamAdapter;
import com.app.realvision.modal.DownlineTeamModal;
import com.app.realvision.network.get.DownlineTeamNetworkModal;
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

public class DownlineTeamFragment extends Fragment {
    /**
     * Built in onCreateView; onViewCreated relies on it already being set when it sends the
     * request.
     */
    RetrofitInterface api;
    User user;

    /**
     * Set up in onCreateView with a vertical layout manager, and given a new adapter when the
     * reply arrives.
     */
    RecyclerView recyclerView5;
    /**
     * The current value goes into LoadingDialog.ShowDialog and the returned dialog is stored back
     * here, so both callbacks can dismiss it.
     */
    Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_downline_team, container, false);
       recyclerView5 = (RecyclerView) view.findViewById(R.id.recyclerView5);
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView5.setLayoutManager(ll);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning the options menu on makes the fragment receive onPrepareOptionsMenu, where all
        // inherited items are cleared.
        setHasOptionsMenu(true);
    }
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu hides every action bar entry while this screen is shown.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The member's name from User is the key, sent with the fixed second argument "1".
        Call<List<DownlineTeamNetworkModal>> call = api.GetDownlineTeam(user.getName(),"1");
        dialog = LoadingDialog.ShowDialog(getContext(), false,dialog);
        call.enqueue(new Callback<List<DownlineTeamNetworkModal>>() {
            @Override
            public void onResponse(Call<List<DownlineTeamNetworkModal>> call, Response<List<DownlineTeamNetworkModal>> response) {
                if(response.isSuccessful()){
                    List<DownlineTeamModal> list = new ArrayList<>();
                    // Row numbers start at 1 and rise per item, so a reply of three members
                    // becomes rows "1", "2" and "3".
                    int i=1;
                    for (DownlineTeamNetworkModal model : response.body()) {
                        list.add(new DownlineTeamModal(String.valueOf(i++),model.getUserid(),model.getUsername(),model.getMobile(),
                                model.getSponserId(),model.getSponsorName(),model.getParentUserId(),model.getRegdate(),model.getActivationdate(),
                                model.getUserlevel(),model.getStatus()));
                    }
                    // A new adapter is built for each reply, so the list always shows the latest
                    // reply in full.
                    DownlineTeamAdapter adapter = new DownlineTeamAdapter(list);
                    recyclerView5.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else{
                    try {
                        // errorBody().string() reads the raw server error text; if reading it
                        // throws IOException, only the stack trace is printed and no message is
                        // shown.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both branches, so the loading dialog closes whether or not the
                // request succeeded.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DownlineTeamNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
            }
        });

    }

    private void toast(String s) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView().findViewById(R.id.downlineTeamFragment), s, Snackbar.LENGTH_SHORT).show();
    }
}
