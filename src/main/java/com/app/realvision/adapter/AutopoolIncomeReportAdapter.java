/*
 * Reuses the cashback income row layout, so the ids tvsno, tvAmount and tvDate must exist in that
 * layout. Strings from the model are set unformatted and in list order. The list is held by
 * reference, so later changes show only after the owner notifies the adapter.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.AutopoolIncomeReportModel;

import java.util.List;

/**
 * One row per autopool income entry: serial number, amount and date.
 */
public class AutopoolIncomeReportAdapter extends RecyclerView.Adapter<AutopoolIncomeReportAdapter.ViewHolder> {
    List<AutopoolIncomeReportModel> modelList;

    public AutopoolIncomeReportAdapter(List<AutopoolIncomeReportModel> modelList){
        this.modelList=modelList;
    }

    @NonNull
    @Override
    public AutopoolIncomeReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cashback_income_report_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AutopoolIncomeReportAdapter.ViewHolder holder, int position) {
        // Each value is already a string, so setText shows it as text and never treats it as the
        // int resource-id overload.
        holder.tvsno.setText(modelList.get(position).getSno());
        holder.tvAmount.setText(modelList.get(position).getAmount());
        holder.tvDate.setText(modelList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno, tvAmount, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvDate=itemView.findViewById(R.id.tvDate);
        }
    }
}
