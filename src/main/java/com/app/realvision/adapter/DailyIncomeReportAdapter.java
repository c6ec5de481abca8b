/*
 * Shows one row per DailyIncomeReportModel with a serial number, amount, top-up amount and date.
 * onBindViewHolder reads the four strings for a position, and setData puts each into its text view
 * as given.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.DailyIncomeReportModel;

import java.util.List;

public class DailyIncomeReportAdapter extends RecyclerView.Adapter<DailyIncomeReportAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size on every call, so changes made by the caller
     * show only after a notify call.
     */
    List<DailyIncomeReportModel> modelList;

    public DailyIncomeReportAdapter(List<DailyIncomeReportModel> modelList){
        this.modelList=modelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_income_report_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyIncomeReportAdapter.ViewHolder holder, int position) {
        // All four fields are set on every bind, so a recycled row keeps nothing from its previous
        // item.
        holder.setData(modelList.get(position).getSno(),modelList.get(position).getAmount(),modelList.get(position).getTopupamount(),modelList.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Finds its four text views once at creation, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno;
        TextView tvAmount;
        TextView tvTopupAmount;
        TextView tvDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvTopupAmount=itemView.findViewById(R.id.tvTopupAmount);
            tvDate=itemView.findViewById(R.id.tvDate);
        }

        private  void setData(String sno,String amount,String topupamount,String date){
            tvsno.setText(sno);
            tvAmount.setText(amount);
            tvTopupAmount.setText(topupamount);
            tvDate.setText(date);
        }
    }
}
