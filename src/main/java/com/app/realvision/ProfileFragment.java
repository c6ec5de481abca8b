/*
 * Shows the signed-in user's profile as a vertical list of label/value rows. onCreateView builds
 * the Retrofit API, the User and the list. onViewCreated then requests the user detail by the
 * user's name while a loading dialog is up. On success with at least one record, twelve rows are
 * built from the first record and handed to a ProfileAdapter. An empty list, an HTTP error or a
 * network failure each show a Snackbar instead, and every path closes the dialog. The options menu
 * is emptied on this screen.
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

import com.app.realvision.adapter.ProfileAdapter;
import com.app.realvision.modal.ProfileModal;
import com.app.realvision.network.get.UserDetailNetworkModel;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    RecyclerView recyclerView;
    RetrofitInterface api;
    /**
     * Holds the current loading dialog; it is passed back into LoadingDialog.ShowDialog and
     * dismissed by the callbacks.
     */
    Dialog dialog;
    User user;
    public ProfileFragment(){}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Built from the shared static Retrofit instance on each view creation.
        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        user = new User(getContext());
        recyclerView = view.findViewById(R.id.recyclerView3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called for this fragment at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every item, including those the host activity added, so this screen shows no
        // menu actions.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user's name is the request key and is also shown as the "User Id" row.
        Call<List<UserDetailNetworkModel>> call = api.GetUserDetail(user.getName());
        // Shown before the call is queued; each callback branch below dismisses it.
        dialog = LoadingDialog.ShowDialog(getContext(), false, dialog);
        call.enqueue(new Callback<List<UserDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<UserDetailNetworkModel>> call, Response<List<UserDetailNetworkModel>> response) {
                if (response.isSuccessful())
                {
                    // Only the first record is used; any further records are ignored.
                    if (response.body().size() > 0)
                    {
                        // Each row is key, label and value, in a fixed order. The User Id value
                        // comes from the local user, not from the response.
                        List<ProfileModal> profileModals = new ArrayList<>();
                        profileModals.add(new ProfileModal("UserId", "User Id", user.getName()));
                        profileModals.add(new ProfileModal("SponserId", "Sponsor Id", response.body().get(0).getSponserId()));
                        profileModals.add(new ProfileModal("UserName", "User Name", response.body().get(0).getUserName()));
                        profileModals.add(new ProfileModal("Email", "E-Mail Id", response.body().get(0).getEmail()));
                        profileModals.add(new ProfileModal("Gender", "Gender", response.body().get(0).getGender()));
                        profileModals.add(new ProfileModal("Address", "Address", response.body().get(0).getAddress()));
                        profileModals.add(new ProfileModal("Pincode", "Pin Code", response.body().get(0).getPincode()));
                        profileModals.add(new ProfileModal("NomineeName", "Nominee Name", response.body().get(0).getNomineeName()));
                        profileModals.add(new ProfileModal("NomineeRelation", "Nominee Relation", response.body().get(0).getNomineeRelation()));
                        profileModals.add(new ProfileModal("AccountNo", "Account Number", response.body().get(0).getAccountNo()));
                        profileModals.add(new ProfileModal("AccountHolderName", "Account Holder Name", response.body().get(0).getAccountHolderName()));
                        profileModals.add(new ProfileModal("IFSCCode", "IFSC Code", response.body().get(0).getIFSCCode()));
                        ProfileAdapter profileAdapter = new ProfileAdapter(profileModals);
                        recyclerView.setAdapter(profileAdapter);
                        // Fresh adapter per response, so the list always shows exactly these
                        // twelve rows.
                        profileAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // getView() is null once the user has left the screen, so the message is
                        // skipped. The anchor is looked up in the view captured at onViewCreated.
                        if (getView() != null) Snackbar.make(view.findViewById(R.id.profileFragment), "Invalid sponsor id", Snackbar.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if (getView() != null) Snackbar.make(view.findViewById(R.id.profileFragment), "Unknown Eror Occurred", Snackbar.LENGTH_SHORT).show();
                }
                // Runs for every onResponse branch, so the dialog never stays open after a reply.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<List<UserDetailNetworkModel>> call, Throwable t) {
                // Shows the throwable's own message, e.g. a timeout or connection error text.
                if (getView() != null) Snackbar.make(view.findViewById(R.id.profileFragment), t.getMessage(), Snackbar.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
