/*
 * Lists a user's direct team in a RecyclerView. Each DirectTeamModal row supplies a serial number,
 * user id, name, mobile, registration and activation dates and a status code, which the ViewHolder
 * writes into direct_team_item_laytout. The status code becomes a green Active or red Deactive
 * label. Any exception while binding is caught inside setData and shown as a short Toast with its
 * message instead of propagating out of onBindViewHolder.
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
import com.app.realvision.modal.DirectTeamModal;

import java.util.List;

public class DirectTeamAdapter extends RecyclerView.Adapter<DirectTeamAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied; the item count and binding both follow this list as the
     * caller changes it.
     */
    private List<DirectTeamModal> directTeamModals;

    public DirectTeamAdapter(List<DirectTeamModal> directTeamModals) {
        this.directTeamModals = directTeamModals;
    }

    @NonNull
    @Override
    public DirectTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitems = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.direct_team_item_laytout, viewGroup, false);
        return new ViewHolder(viewitems);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectTeamAdapter.ViewHolder viewHolder, int i) {
        // Looks up the same position seven times. The list must hold at least i+1 rows, which
        // holds as long as the caller notifies the adapter after changing the list.
        viewHolder.setData(directTeamModals.get(i).getSno(), directTeamModals.get(i).getUserid(), directTeamModals.get(i).getUsername(), directTeamModals.get(i).getMobile(), directTeamModals.get(i).getRegdate(), directTeamModals.get(i).getActdate(), directTeamModals.get(i).getStatus());
    }

    @Override
    public int getItemCount() {
        return directTeamModals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvsno, tvUserId, tvUserName, tvMobile, tvRegDate, tvActDate, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno = itemView.findViewById(R.id.tvsno);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvRegDate = itemView.findViewById(R.id.tvRegDate);
            tvActDate = itemView.findViewById(R.id.tvActDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }

        /**
         * The try covers every setText, so a failure on one field leaves earlier fields set and
         * later ones still showing whatever the recycled view was last bound to.
         */
        private void setData(String sno, String userId, String userName, String mobile, String regDate, String actDate, String status) {
            try {
                tvsno.setText(sno);
                tvUserId.setText(userId);
                tvUserName.setText(userName);
                tvMobile.setText(mobile);
                tvRegDate.setText(regDate);
                tvActDate.setText(actDate);

                // Only the exact string "1" counts as active; any other value, including empty
                // or null, shows Deactive.
                if ("1".equals(status)) {
                    tvStatus.setText("Active");
                    tvStatus.setTextColor(Color.parseColor("#057009"));
                } else {
                    tvStatus.setText("Deactive");
                    tvStatus.setTextColor(Color.parseColor("#BA0404"));

                }
            } catch (Exception ee) {
                // Reports the failure to the user through the row's own context instead of
                // rethrowing, so the bind returns normally.
                Toast.makeText(itemView.getContext(), ee.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
