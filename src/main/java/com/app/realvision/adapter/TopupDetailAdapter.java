/*
 * Binds a list of TopupDetailModel records to RecyclerView rows inflated from
 * topup_detail_item_layout. onCreateViewHolder builds a ViewHolder that looks up its four
 * TextViews once. onBindViewHolder then copies the record's serial number, user id, top-up amount
 * and date into them by position.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.TopupDetailModel;

import java.util.List;

public class TopupDetailAdapter extends RecyclerView.Adapter<TopupDetailAdapter.ViewHolder> {
    List<TopupDetailModel> modelList;

    public TopupDetailAdapter(List<TopupDetailModel> modelList) {
        // The caller's list is stored, not copied, so later changes to it appear only after a
        // RecyclerView notify call.
        this.modelList = modelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topup_detail_item_layout, viewGroup, false);
        return new TopupDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.setData(modelList.get(i).getSno(), modelList.get(i).getUserId(), modelList.get(i).getTopupAmount(), modelList.get(i).getDate());
    }

    @Override
    public int getItemCount() {
        // The item count follows the list size, so an empty list shows no rows.
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno, tvUserId, tvTopupAmount, tvActDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder, so rebinding a recycled row only sets text.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvTopupAmount = itemView.findViewById(R.id.tvTopupAmount);
            tvActDate = itemView.findViewById(R.id.tvActDate);
        }

        private void setData(String sno, String userid, String topupamount, String actdate) {
            tvsno.setText(sno);
            tvUserId.setText(userid);
            tvTopupAmount.setText(topupamount);
            tvActDate.setText(actdate);
        }
    }
}
