/*
 * Shows the account details returned for a newly registered user id. onCreateView inflates the
 * layout, binds the list, the two buttons and the checkmark image, and builds the API client.
 * onViewCreated then wires the buttons and fetches the details. The id comes from the fragment's
 * arguments under the key "userid", so this screen must be opened with that argument. The first
 * element of the reply becomes six label/value rows for ConfirmationAdapter, and a loading dialog
 * stays up from the request until either callback runs.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.ConfirmationAdapter;
import com.app.realvision.modal.ConfirmationModal;
import com.app.realvision.network.get.ConfirmationDetailNetworkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationFragment extends Fragment {
    RecyclerView recyclerView;
    RetrofitInterface api;
    Button btnLogin, btnExit;
    /**
     * Loading dialog for the details request. It is handed back to LoadingDialog.ShowDialog when
     * shown and dismissed in both callbacks.
     */
    Dialog dialog;
    ImageView imageView2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_confirmation, container, false);
        recyclerView=view.findViewById(R.id.recyclerView);
        btnLogin=view.findViewById(R.id.btnLogin);
        btnExit=view.findViewById(R.id.btnExit);
        imageView2=view.findViewById(R.id.imageView2);
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        // Glide puts the bundled checkmark drawable into imageView2 and shows no_image until the
        // load completes.
        Glide.with(view)
                .load(R.drawable.checkmark)
                .placeholder(R.drawable.no_image)
                .into(imageView2);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity instead of going back one screen.
                getActivity().finish();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // Uses the final view passed to onViewCreated to find the NavController, then
                 // follows the graph action to the sign-in screen.
                 Navigation.findNavController(view).navigate(R.id.action_confirmationFragment_to_signInFragment);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The arguments bundle must be present and hold "userid", because the length check below
        // dereferences the result.
        String userId =getArguments().getString("userid");


         // Only ids longer than four characters are sent to the server. For example "AB123" (5
         // characters) is fetched, while "1234" goes to the else branch.
         if(userId.length()>4)
        {
            Call<List<ConfirmationDetailNetworkModal>> listCall =api.GetCongratulation(userId);
            dialog= LoadingDialog.ShowDialog(getContext(),false,dialog);
            listCall.enqueue(new Callback<List<ConfirmationDetailNetworkModal>>() {
                @Override
                public void onResponse(Call<List<ConfirmationDetailNetworkModal>> call, Response<List<ConfirmationDetailNetworkModal>> response) {
                    // Rows are built only when the call succeeded and returned at least one
                    // element, and any elements after the first are ignored. A successful empty
                    // list shows nothing and just dismisses the dialog.
                    if(response.isSuccessful() && response.body().size()>0)
                    {
                        List<ConfirmationModal> list= new ArrayList<>();
                        // Each row pairs a fixed label with a getter of element 0, and the order
                        // of these adds is the order shown on screen.
                        list.add(new ConfirmationModal("User Id", response.body().get(0).getUSerId()));
                        list.add(new ConfirmationModal("Password", response.body().get(0).getPassword()));
                        list.add(new ConfirmationModal("Transaction Password", response.body().get(0).getTransPassword()));
                        list.add(new ConfirmationModal("User Name", response.body().get(0).getUserName()));
                        list.add(new ConfirmationModal("Sponsor Id", response.body().get(0).getSponserId()));
                        list.add(new ConfirmationModal("Sponsor Name", response.body().get(0).getSponsorName()));

                        ConfirmationAdapter confirmationAdapter=new ConfirmationAdapter(list);
                        recyclerView.setAdapter(confirmationAdapter);
                        confirmationAdapter.notifyDataSetChanged();
                    }
                    else if(!response.isSuccessful()){
                        try {
                            // The server's error body text becomes the snackbar message. Reading
                            // it can throw IOException, which is only printed.
                            if (getView() != null) Snackbar.make(view.findViewById(R.id.confirmationFragment),response.errorBody().string(),Snackbar.LENGTH_SHORT ).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached on every response path: rows shown, error shown, or empty success.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<ConfirmationDetailNetworkModal>> call, Throwable t) {
                    if (getView() != null) Snackbar.make(view.findViewById(R.id.confirmationFragment),t.getMessage(),Snackbar.LENGTH_SHORT ).show();
                    dialog.dismiss();
                }
            });

        }
        else{

            // For ids of four characters or fewer, the id itself is shown as the message, and no
            // request or loading dialog is started.
            Snackbar.make(view,userId,Snackbar.LENGTH_SHORT ).show();


        }





    }
}
