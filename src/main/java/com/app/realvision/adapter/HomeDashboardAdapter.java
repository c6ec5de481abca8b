/*
 * Shows dashboard income tiles in a RecyclerView. Each HomeDashboardModel contributes an income
 * name and an amount, which the ViewHolder writes into home_dashboard_item_layout.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.HomeDashboardModel;

import java.util.List;

public class HomeDashboardAdapter extends RecyclerView.Adapter<HomeDashboardAdapter.ViewHolder> {

    /**
     * Kept by reference from the caller; the tile count always equals its current size.
     */
    private List<HomeDashboardModel> homeDashboardModels;

    public HomeDashboardAdapter(List<HomeDashboardModel> homeDashboardModels) {
        this.homeDashboardModels = homeDashboardModels;
    }

    @NonNull
    @Override
    public HomeDashboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewitems = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_dashboard_item_layout, viewGroup, false);
        return new ViewHolder(viewitems);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDashboardAdapter.ViewHolder viewHolder, int i) {
        // Only two fields are read per row, and the amount string is shown as given, with no
        // currency or number formatting.
        viewHolder.setData(homeDashboardModels.get(i).getIncomeName(), homeDashboardModels.get(i).getAmount());
    }

    @Override
    public int getItemCount() {
        return homeDashboardModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvIncomeName, tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are found once here so each rebind only sets text; a missing id would
            // leave a field null and make setData throw.
            tvIncomeName = itemView.findViewById(R.id.tvIncomeName);
            tvAmount = itemView.findViewById(R.id.tvAmount);

        }

        private void setData(String incomeName, String amount) {
            tvIncomeName.setText(incomeName);
            tvAmount.setText(amount);
        }
    }
}
