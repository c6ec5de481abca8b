/*
 * Lists the whole downline team in a RecyclerView, one downline_team_item_layout row per
 * DownlineTeamModal. Binding passes eleven string fields, from serial number through sponsor and
 * parent ids to level and status, into the ViewHolder. The ViewHolder sets each TextView in order
 * and turns the status word into a coloured Active or Deactive label. As in the direct team list,
 * errors during binding are caught and shown as a Toast rather than thrown.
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
import com.app.realvision.modal.DownlineTeamModal;

import java.util.List;

public class DownlineTeamAdapter extends RecyclerView.Adapter<DownlineTeamAdapter.ViewHolder> {

    /**
     * Caller's list, kept by reference; its size is the item count.
     */
    private List<DownlineTeamModal> downlineTeamModals;

    public DownlineTeamAdapter(List<DownlineTeamModal> downlineTeamModals) {
        this.downlineTeamModals = downlineTeamModals;
    }

    @NonNull
    @Override
    public DownlineTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitems = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downline_team_item_layout, viewGroup, false);
        return new ViewHolder(viewitems);
    }

    @Override
    public void onBindViewHolder(@NonNull DownlineTeamAdapter.ViewHolder viewHolder, int i) {
        // Argument order here must match setData's parameters exactly, since all eleven are
        // Strings and a swap would compile but show values in the wrong columns.
        viewHolder.setData(downlineTeamModals.get(i).getSno(), downlineTeamModals.get(i).getUserid(), downlineTeamModals.get(i).getUsername(), downlineTeamModals.get(i).getMobile(), downlineTeamModals.get(i).getSponsorid(), downlineTeamModals.get(i).getSponsorname(), downlineTeamModals.get(i).getParentuserid(), downlineTeamModals.get(i).getRegdate(), downlineTeamModals.get(i).getActdate(), downlineTeamModals.get(i).getLevel(), downlineTeamModals.get(i).getStatus());
    }

    @Override
    public int getItemCount() {
        return downlineTeamModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor, so binding a recycled row only calls
         * setText.
         */
        TextView tvsno, tvUserId, tvUserName, tvMobile, tvSponsorId, tvSponsorName, tvParentUserId, tvRegDate, tvActDate, tvLevel, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvSponsorId = itemView.findViewById(R.id.tvSponsorId);
            tvSponsorName = itemView.findViewById(R.id.tvSponsorName);
            tvParentUserId = itemView.findViewById(R.id.tvParentUserId);
            tvRegDate = itemView.findViewById(R.id.tvRegDate);
            tvActDate = itemView.findViewById(R.id.tvActDate);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }

        /**
         * For example, a row with status "active" and level "3" shows level 3 and a green Active
         * label, while the same row with status "inactive" shows a red Deactive label. A missing
         * view id would leave its field null and throw inside the try, so the fields after it keep
         * their previous text.
         */
        private void setData(String sno, String userId, String userName, String mobile, String sponsorId, String sponsorName, String parentUserId, String regDate, String actDate, String level, String status) {
            try {
                tvsno.setText(sno);
                tvUserId.setText(userId);
                tvUserName.setText(userName);
                tvMobile.setText(mobile);
                tvSponsorId.setText(sponsorId);
                tvSponsorName.setText(sponsorName);
                tvParentUserId.setText(parentUserId);
                tvRegDate.setText(regDate);
                tvActDate.setText(actDate);
                tvLevel.setText(level);
                // Here the status is the word "active", compared case-sensitively, unlike the "1"
                // used by DirectTeamAdapter. "Active", "1" or null shows Deactive.
                if ("active".equals(status)) {
                    tvStatus.setText("Active");
                    tvStatus.setTextColor(Color.parseColor("#057009"));
                } else {
                    tvStatus.setText("Deactive");
                    tvStatus.setTextColor(Color.parseColor("#BA0404"));

                }
            } catch (Exception ee) {
                // Caught here so a failing row shows a message instead of escaping from the bind.
                Toast.makeText(itemView.getContext(), ee.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
