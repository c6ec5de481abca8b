/*
 * Shows one row per CashbackIncomeReportModel, each with a serial number, amount and date.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder reads the three strings for a
 * position and hands them to the holder's setData, which writes them with no formatting.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.CashbackIncomeReportModel;

import java.util.List;

public class CashbackIncomeReportAdapter extends RecyclerView.Adapter<CashbackIncomeReportAdapter.ViewHolder> {
    /**
     * Held by reference; if the caller changes it, it must call a notify method so the
     * RecyclerView agrees with getItemCount.
     */
    List<CashbackIncomeReportModel> modelList;

    public CashbackIncomeReportAdapter(List<CashbackIncomeReportModel> modelList){
        this.modelList=modelList;
    }

    @NonNull
    @Override
    public CashbackIncomeReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cashback_income_report_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashbackIncomeReportAdapter.ViewHolder holder, int position) {

        String sno=modelList.get(position).getSno();
        String amount=modelList.get(position).getAmount();
        String date=modelList.get(position).getDate();
        holder.setData(sno,amount,date);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Looks up its three text views once, so binding only sets text. Every bind sets all three, so
     * a recycled row shows nothing from its previous item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvsno;
        TextView tvAmount;
        TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvDate=itemView.findViewById(R.id.tvDate);

        }
        private  void setData(String sno,String amount, String date){
            tvsno.setText(sno);
            tvAmount.setText(amount);
            tvDate.setText(date);
        }
    }
}
