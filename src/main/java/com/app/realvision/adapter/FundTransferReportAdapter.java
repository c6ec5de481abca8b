/*
 * Shows a fund transfer report as a RecyclerView list. Each FundTransferReportModal row supplies a
 * serial number, the transfer user id, the amount and the date, and the ViewHolder writes those
 * four strings unchanged into fund_transfer_report_item_layout.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.FundTransferReportModal;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.ViewHolder> {

    /**
     * Held by reference with package access; getItemCount returns its size, so an empty list shows
     * no rows.
     */
    List<FundTransferReportModal> fundTransferReportModals;

    public FundTransferReportAdapter(List<FundTransferReportModal> fundTransferReportModals) {
        this.fundTransferReportModals = fundTransferReportModals;
    }

    @NonNull
    @Override
    public FundTransferReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitems = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fund_transfer_report_item_layout, viewGroup, false);
        return new ViewHolder(viewitems);
    }

    @Override
    public void onBindViewHolder(@NonNull FundTransferReportAdapter.ViewHolder viewHolder, int i) {
        // Reads the row at i once per field and passes the values in the order setData declares
        // them.
        viewHolder.setData(fundTransferReportModals.get(i).getSno(), fundTransferReportModals.get(i).getTransferuserid(),
                fundTransferReportModals.get(i).getAmount(), fundTransferReportModals.get(i).getDate());
    }

    @Override
    public int getItemCount() {
        return fundTransferReportModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvsno, tvTransferUserId, tvTransferAmount, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvTransferUserId = itemView.findViewById(R.id.tvTransferUserId);
            tvTransferAmount = itemView.findViewById(R.id.tvTransferAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        /**
         * Unlike the team adapters there is no try block and no formatting: amount and date appear
         * exactly as the model returns them, and an exception here propagates out of
         * onBindViewHolder.
         */
        void setData(String sno, String transferUserId, String transferAmount, String date) {
            tvsno.setText(sno);
            tvTransferUserId.setText(transferUserId);
            tvTransferAmount.setText(transferAmount);
            tvDate.setText(date);
        }

    }
}
