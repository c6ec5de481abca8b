/*
 * Shows the user's profile fields as rows of caption and value, each with an edit icon.
 * onBindViewHolder passes a model's column name, caption and value to ViewHolder.setData, which
 * fills in the texts. Except for the user id and sponsor id rows, the icon opens the edit-profile
 * screen with the column name and the current value.
 */
package com.app.realvision.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.ProfileModal;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder>{
    private List<ProfileModal> profileModals;

    public ProfileAdapter(List<ProfileModal> profileModals) {
        this.profileModals = profileModals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(profileModals.get(position).getClumnName(),profileModals.get(position).getCaptioin(),profileModals.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        return profileModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;
        ImageView imgEdit;
        Dialog dialog2;

        RetrofitInterface api;
        User user;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tvName);
            tvValue=itemView.findViewById(R.id.tvValue);
            imgEdit=itemView.findViewById(R.id.imgEdit);
        }

        /**
         * Runs on every bind, so the Retrofit service and the User held in the fields are rebuilt
         * each time the row is bound.
         */
        private void setData(String columnName,String caption, String value) {
            api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
            user=new User(itemView.getContext());

            tvName.setText(caption);
            tvValue.setText(value);

            // The match ignores case, so "USER ID" also hides the icon; every other caption is
            // editable.
            if (caption.equalsIgnoreCase("User Id") || caption.equalsIgnoreCase("Sponsor Id")){
                // Visibility is set in both branches because holders are recycled; otherwise a row
                // that once showed an editable field would keep its icon. The old listener stays
                // on the hidden icon, but it cannot be tapped while the icon is GONE.
                imgEdit.setVisibility(View.GONE);

            }else {
                imgEdit.setVisibility(View.VISIBLE);
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit screen receives the column name, not the displayed caption,
                        // under "column", and the value as it was at bind time under "value".
                        Bundle bundle=new Bundle();
                        bundle.putString("column",columnName);
                        bundle.putString("value",value);

                        Navigation.findNavController(itemView).navigate(R.id.action_profileFragment_to_editProfileFragment, bundle);
                    }
                });
            }
        }
    }


}
