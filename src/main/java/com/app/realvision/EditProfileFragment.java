/*
 * Lets the member change one profile value. The caller passes a column key and its current value
 * as arguments, and the value is shown in an editable field. Done posts the column, the new text
 * and the member's name through RunSqlQuery and shows a loading dialog until the reply. A reply
 * whose first item has msg "1" shows a success message and returns to the profile screen; any
 * other reply shows an error. Close returns to the profile screen without sending anything.
 */
package com.app.realvision;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.network.post.PostRunSqlQueryNetworkModal;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment {
    EditText etEdit;
    /**
     * btnDone sends the edit and btnClose leaves without sending; both are wired in onViewCreated.
     */
    Button btnClose, btnDone;
    RetrofitInterface api;
    User user;
    /**
     * Reused on each Done tap: the old value goes into LoadingDialog.ShowDialog and the returned
     * dialog replaces it.
     */
    Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called and can clear the menu for this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        etEdit = (EditText) view.findViewById(R.id.etEdit);
        btnClose = (Button) view.findViewById(R.id.btnClose);
        btnDone = (Button) view.findViewById(R.id.btnDone);

        api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
        // User supplies the member name that is sent as the third field of each edit.
        user = new User(getContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // The fragment must be started with arguments holding "column" and "value"; columnName is
        // final so the click listener below can capture it.
        final String columnName = bundle.getString("column");
        String value = bundle.getString("value");

        // Prefilling with the current value lets the member edit it rather than type it again.
        etEdit.setText(value);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The column, the entered text and the member's id go as separate fields; the server
                // checks the column and binds the text and the id as parameters
                PostRunSqlQueryNetworkModal model = new PostRunSqlQueryNetworkModal(columnName, etEdit.getText().toString(), user.getName());
                Call<List<PostResponseNetworkModal>> call = api.RunSqlQuery(model);

                dialog = LoadingDialog.ShowDialog(getContext(), false,dialog);
                call.enqueue(new Callback<List<PostResponseNetworkModal>>() {
                    @Override
                    public void onResponse(Call<List<PostResponseNetworkModal>> call, Response<List<PostResponseNetworkModal>> response) {
                        if(response.isSuccessful()){
                            // Only the first element of the reply list is read, so the list must
                            // hold at least one item; msg "1" means success, and anything else
                            // counts as an unknown error.
                            if(response.body().get(0).getMsg().equals("1")){
                                toast("Edited Successfull..!");
                                // The getView() check stops navigation once the fragment's view is
                                // gone; the NavController is found from the view captured by the
                                // listener.
                                if (getView() != null) Navigation.findNavController(view).navigate(R.id.action_editProfileFragment_to_profileFragment);
                            }else{
                                toast("Uknownerror occurred");
                            }
                        }else{
                            try {
                                // Server error text is shown with a Toast on the fragment's
                                // context, not with the Snackbar helper used on the other paths.
                                Toast.makeText(getContext(), response.errorBody().string(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs on both the success and the error branch, so the loading dialog
                        // always closes once a reply is handled.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<PostResponseNetworkModal>> call, Throwable t) {
                        toast(t.getMessage());
                        dialog.dismiss();
                    }
                });
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The text in the field is dropped; nothing is sent to the server.
                Navigation.findNavController(view).navigate(R.id.action_editProfileFragment_to_profileFragment);
            }
        });

    }

    private void toast(String s) {
        // Shows nothing once the fragment's view is gone (the user left before the reply came).
        if (getView() != null) Snackbar.make(getView().findViewById(R.id.editProfileFragment), s, Snackbar.LENGTH_SHORT).show();
    }
}
