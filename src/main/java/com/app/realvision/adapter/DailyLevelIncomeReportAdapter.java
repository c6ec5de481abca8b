/*
 * Shows a daily level income report as a RecyclerView list. The adapter keeps the caller's list of
 * DailyLevelIncomeReportModel rows and inflates one daily_level_income_report_item_layout view per
 * visible row, and the ViewHolder copies six string fields of the row at each position into its
 * TextViews. The list is held by reference, so later edits to it appear only after the caller
 * notifies RecyclerView.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.DailyLevelIncomeReportModel;

import java.util.List;

public class DailyLevelIncomeReportAdapter extends RecyclerView.Adapter<DailyLevelIncomeReportAdapter.ViewHolder> {

    /**
     * Row source shared with the caller; getItemCount and onBindViewHolder both read it, so it
     * must not be null.
     */
    List<DailyLevelIncomeReportModel> modelList;

    public DailyLevelIncomeReportAdapter(List<DailyLevelIncomeReportModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public DailyLevelIncomeReportAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewitems = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_level_income_report_item_layout, viewGroup, false);
        return new ViewHolder(viewitems);
    }

    @Override
    public void onBindViewHolder(DailyLevelIncomeReportAdapter.ViewHolder viewHolder, int i) {
        // Each getter's value goes straight to setText, so a null field shows as an empty TextView
        // rather than failing.
        viewHolder.setData(modelList.get(i).getSno(), modelList.get(i).getFromuserid(), modelList.get(i).getAmount(), modelList.get(i).getTotaldays(), modelList.get(i).getTotalamount(), modelList.get(i).getLevel());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvsno, tvFromUserId, tvAmount, tvTotalDays, tvTotalAmount, tvLevel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvTotalDays = itemView.findViewById(R.id.tvTotalDays);
            tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
            tvLevel = itemView.findViewById(R.id.tvLevel);
        }

        /**
         * Parameter order must match the call in onBindViewHolder, since all six are Strings and a
         * swap would still compile; values are shown with no formatting.
         */
        private void setData(String sno, String fromUserId, String amount, String totalDays, String totalAmount, String level) {
            tvsno.setText(sno);
            tvFromUserId.setText(fromUserId);
            tvAmount.setText(amount);
            tvTotalDays.setText(totalDays);
            tvTotalAmount.setText(totalAmount);
            tvLevel.setText(level);
        }
    }
}
