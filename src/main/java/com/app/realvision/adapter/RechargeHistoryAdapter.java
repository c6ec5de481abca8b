/*
 * Lists recharge history records in a RecyclerView, showing serial number, user id, mobile number,
 * amount, date and status on each row. ViewHolder.setData writes the values as given and colours
 * the status background by its text. "Success" gets one colour, "Pending" another, and anything
 * else a third.
 */
package com.app.realvision.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.RechargeHistoryModel;

import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.ViewHolder> {
    List<RechargeHistoryModel> modelList;

    public RechargeHistoryAdapter(List<RechargeHistoryModel> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Needed because setData calls Resources.getColor with a Theme argument, which exists only
     * from API 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(modelList.get(position).getSno(), modelList.get(position).getUserid(), modelList.get(position).getMobile(),
                modelList.get(position).getAmount(), modelList.get(position).getDate(), modelList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno;
        TextView tvUserId;
        TextView tvRechargeMobile;
        TextView tvAmount;
        TextView tvDate;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvRechargeMobile = itemView.findViewById(R.id.tvRechargeMobile);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        public void setData(String sno, String userid, String mobile, String amount, String date, String status) {
            tvsno.setText(sno);
            tvUserId.setText(userid);
            tvRechargeMobile.setText(mobile);
            tvAmount.setText(amount);
            tvDate.setText(date);
            tvStatus.setText(status);
            // Matching is exact and case-sensitive, so "success" or "SUCCESS" get the fallback
            // colour. The status must not be null, because equals is called on it.
            if (status.equals("Success")){
                tvStatus.setBackgroundColor(itemView.getResources().getColor(R.color.purple_700, itemView.getContext().getTheme()));
            } else if (status.equals("Pending")){
                tvStatus.setBackgroundColor(itemView.getResources().getColor(R.color.yellow, itemView.getContext().getTheme()));
            } else {
                // Every branch sets a colour, so a recycled row never keeps the colour of the
                // record it showed before.
                tvStatus.setBackgroundColor(itemView.getResources().getColor(R.color.purple_500, itemView.getContext().getTheme()));
            }

        }

    }
}
