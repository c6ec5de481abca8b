/*
 * Lists received-fund records in a RecyclerView, one row per record with serial number, sender
 * user id, amount and date. onBindViewHolder reads the four fields from the model at the position,
 * and ViewHolder.setData writes them into the row unchanged. There is no formatting and no click
 * handling.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.ReceivedFundModel;

import java.util.List;

public class ReceivedFundAdapter extends RecyclerView.Adapter<ReceivedFundAdapter.ViewHolder> {
    List<ReceivedFundModel> modelList;

    public ReceivedFundAdapter(List<ReceivedFundModel> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.received_fund_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The arguments are positional strings, so they must stay in setData's order: sno, user
        // id, amount, date.
        holder.setData(modelList.get(position).getSno(), modelList.get(position).getUserid(), modelList.get(position).getAmount(), modelList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno;
        TextView tvFromUserId;
        TextView tvAmount;
        TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        /**
         * Values are shown exactly as given; the amount gets no currency prefix or suffix here.
         */
        public void setData(String sno, String userid, String amount, String date) {
            tvsno.setText(sno);
            tvFromUserId.setText(userid);
            tvAmount.setText(amount);
            tvDate.setText(date);
        }
    }
}
