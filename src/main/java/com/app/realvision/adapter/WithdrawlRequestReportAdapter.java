/*
 * Lists withdrawal requests in a RecyclerView, one row per WithdrawlRequestReportModal, using
 * withdrawl_request_report_item_layout. onBindViewHolder reads eleven values from the record at
 * the given position, and setData writes them into eleven cached TextViews. Along the way, setData
 * turns the raw status into one of three labels, each with a colored background. Any exception
 * while setting the views is caught and shown as a short Toast instead of propagating out of
 * onBindViewHolder.
 */
package com.app.realvision.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.WithdrawlRequestReportModal;

import java.util.List;

public class WithdrawlRequestReportAdapter extends RecyclerView.Adapter<WithdrawlRequestReportAdapter.ViewHolder> {
    List<WithdrawlRequestReportModal> withdrawlRequestReportModals;

    public WithdrawlRequestReportAdapter(List<WithdrawlRequestReportModal> withdrawlRequestReportModals) {
        // The list is kept as passed, so changes to it need a notify call to show.
        this.withdrawlRequestReportModals = withdrawlRequestReportModals;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.withdrawl_request_report_item_layout, viewGroup, false);
        return new WithdrawlRequestReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // This argument order must match setData's eleven String parameters exactly. A swap still
        // compiles but shows values under the wrong headings.
        viewHolder.setData(withdrawlRequestReportModals.get(i).getSno(), withdrawlRequestReportModals.get(i).getAmount(), withdrawlRequestReportModals.get(i).getAdmincharge()
                , withdrawlRequestReportModals.get(i).getTdscharge(), withdrawlRequestReportModals.get(i).getOthercharge(), withdrawlRequestReportModals.get(i).getNetamount(),
                withdrawlRequestReportModals.get(i).getMentiondate(), withdrawlRequestReportModals.get(i).getStatus(), withdrawlRequestReportModals.get(i).getApprovedate(),
                withdrawlRequestReportModals.get(i).getTransactionid(), withdrawlRequestReportModals.get(i).getPaymentmode());
    }

    @Override
    public int getItemCount() {
        return withdrawlRequestReportModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno, tvAmount, tvAdminCharge, tvTDSCharge, tvOtherCharge, tvNetAmount, tvMentionDate, tvStatus, tvApproveDate, tvTransactionId, tvPaymentMode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvAdminCharge = itemView.findViewById(R.id.tvAdminCharge);
            tvTDSCharge = itemView.findViewById(R.id.tvTDSCharge);
            tvOtherCharge = itemView.findViewById(R.id.tvOtherCharge);
            tvNetAmount = itemView.findViewById(R.id.tvNetAmount);
            tvMentionDate = itemView.findViewById(R.id.tvMentionDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvApproveDate = itemView.findViewById(R.id.tvApproveDate);
            tvTransactionId = itemView.findViewById(R.id.tvTransactionId);
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentMode);
        }

        void setData(String sno, String amount, String admincharge, String tdscharge, String othercharge, String netamount, String mentiondate,
                     String status, String approvedate, String transactionid, String paymentmode) {
            // If a step throws, for example when status is null, the fields set before it hold the
            // new record while later ones keep a recycled row's old text. The exception message is
            // then shown as a Toast.
            try {
                tvsno.setText(sno);
                tvAmount.setText(amount);
                tvAdminCharge.setText(admincharge);
                tvTDSCharge.setText(tdscharge);
                tvOtherCharge.setText(othercharge);
                tvNetAmount.setText(netamount);
                tvMentionDate.setText(mentiondate);
                // The comparison is case-sensitive, so anything other than exactly "Pending" or
                // "Rejected" counts as approved. For example, "Paid" or a lower-case "rejected"
                // both show "Approved" on the #057009 background.
                if (!status.equals("Pending") && !status.equals("Rejected")) {
                    tvStatus.setText("Approved");
                    tvStatus.setBackgroundColor(Color.parseColor("#057009"));
                } else {
                    // Rejected and Pending share the #BA0404 background and differ only in their
                    // label.
                    if (status.equals("Rejected")) {
                        tvStatus.setText("Rejected");
                        tvStatus.setBackgroundColor(Color.parseColor("#BA0404"));
                    } else {
                        tvStatus.setText("Pending");
                        tvStatus.setBackgroundColor(Color.parseColor("#BA0404"));
                    }
                }
                // The approve date, transaction id and payment mode are shown as given, whatever
                // the status.
                tvApproveDate.setText(approvedate);
                tvTransactionId.setText(transactionid);
                tvPaymentMode.setText(paymentmode);
            } catch (Exception ex) {
                Toast.makeText(itemView.getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
