/*
 * Shows the signed-in user's direct team members as a numbered list. onCreateView builds a
 * vertical list, the API client and a User from the context. onViewCreated then requests
 * GetDirectTeam for user.getName() and maps each reply element into a DirectTeamModal row. The
 * options menu is emptied while this screen is shown. A loading dialog spans the request and is
 * closed in both callbacks, with errors shown as snackbars through toast.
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

import com.app.realvision.adapter.DirectTeamAdapter;
import com.app.realvision.modal.DirectTeamModal;
import com.app.realvision.network.get.DirectTeamNetworkModal;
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

public class DirectTeamFragment extends Fragment {
    RecyclerView recyclerView4;
    Dialog dialog;
    User user;
    RetrofitInterface api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into menu callbacks so onPrepareOptionsMenu can clear the menu.
        setHasOptionsMenu(true);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Leaves no menu items visible on this screen.
        menu.clear();

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_direct_team, container, false);
        recyclerView4 = view.findViewById(R.id.recyclerView4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView4.setLayoutManager(layoutManager);
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user= new User(getContext());

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // api and user come from onCreateView, which the lifecycle always runs before
        // onViewCreated.
        Call<List<DirectTeamNetworkModal>>listCall =api.GetDirectTeam(user.getName());
        dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
        listCall.enqueue(new Callback<List<DirectTeamNetworkModal>>() {
            @Override
            public void onResponse(Call<List<DirectTeamNetworkModal>> call, Response<List<DirectTeamNetworkModal>> response) {
                if(response.isSuccessful())
                {
                    List<DirectTeamModal> list =new ArrayList<>();
                    // Serial numbers start at 1 and follow reply order. A reply with three members
                    // yields "1", "2" and "3".
                    int i=1;
                    for(DirectTeamNetworkModal directTeamNetworkModal:response.body())
                    {
                        // Argument order matters: serial, then user id, name, mobile, registration
                        // date, activation date and status of one member.
                        list.add(new DirectTeamModal(String.valueOf(i), directTeamNetworkModal.getUserId(),
                                directTeamNetworkModal.getUserName(), directTeamNetworkModal.getMobile(),
                                directTeamNetworkModal.getRegDate(),directTeamNetworkModal.getActDate(),
                                directTeamNetworkModal.getStatus()

                        ));
                        i++;
                    }
                    // A new adapter replaces any earlier one, so an empty reply shows an empty
                    // list.
                    DirectTeamAdapter directTeamAdapter =new DirectTeamAdapter(list);
                    recyclerView4.setAdapter(directTeamAdapter);
                    directTeamAdapter.notifyDataSetChanged();
                }
                else{
                    try {
                        // The server's error body becomes the message. An IOException while
                        // reading it is only printed.
                        toast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both the success and the error branch, so the dialog always closes
                // once a response arrives.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DirectTeamNetworkModal>> call, Throwable t) {
                toast(t.getMessage());
                dialog.dismiss();
                
            }
        });
    }
    /**
     * Anchors the snackbar on the child with id directTeamFragment inside the fragment's root
     * view, not on the root itself.
     */
    private void toast(String msg)
    {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView().findViewById(R.id.directTeamFragment),msg,Snackbar.LENGTH_SHORT).show();
    }

}
