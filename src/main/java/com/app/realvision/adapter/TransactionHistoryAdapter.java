/*
 * Shows transaction history as RecyclerView rows from transaction_history_item_layout, one per
 * TransactionHistoryModel. Each ViewHolder caches seven TextViews when it is created.
 * onBindViewHolder reads the record at the bound position and hands setData its serial number,
 * credit and debit amounts, transaction type, remark, mention-by value and date, in that order.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.TransactionHistoryModel;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {
    List<TransactionHistoryModel> modelList;

    public TransactionHistoryAdapter(List<TransactionHistoryModel> modelList) {
        // The list is held as given, so adding or removing entries needs a matching notify call
        // before the view reflects it.
        this.modelList = modelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_history_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // This argument order must match setData's parameters. All seven are Strings, so a swap
        // would compile but put values in the wrong columns.
        viewHolder.setData(modelList.get(i).getSno(), modelList.get(i).getCramount(), modelList.get(i).getDramount(), modelList.get(i).getTransactiontype(), modelList.get(i).getRemark(),
                modelList.get(i).getMentionby(), modelList.get(i).getDate());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno, tvCrAmount, tvDrAmount, tvTransactionType, tvRemark, tvMentionBy, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvCrAmount = itemView.findViewById(R.id.tvCrAmount);
            tvDrAmount = itemView.findViewById(R.id.tvDrAmount);
            tvTransactionType = itemView.findViewById(R.id.tvTransactionType);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvMentionBy = itemView.findViewById(R.id.tvMentionBy);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        /**
         * Every field is overwritten on each bind, so nothing from a previously bound record
         * remains in a recycled row.
         */
        private void setData(String sno, String cramount, String dramount, String transactiontype, String remark, String mentionby, String date) {
            tvsno.setText(sno);
            tvCrAmount.setText(cramount);
            tvDrAmount.setText(dramount);
            tvTransactionType.setText(transactiontype);
            tvRemark.setText(remark);
            tvMentionBy.setText(mentionby);
            tvDate.setText(date);
        }
    }
}
