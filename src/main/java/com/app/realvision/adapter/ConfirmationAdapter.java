/*
 * Shows a list of caption and value pairs from ConfirmationModal, one pair per row.
 * onBindViewHolder reads both strings for a position, and setData writes them unchanged into the
 * row's two text views.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.ConfirmationModal;

import java.util.List;

public class ConfirmationAdapter extends RecyclerView.Adapter<ConfirmationAdapter.ViewHolder> {
    List<ConfirmationModal> list;
    public ConfirmationAdapter(List<ConfirmationModal> list){
        this.list=list;
    }
    @NonNull
    @Override
    public ConfirmationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.congratulation_item_laytou,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmationAdapter.ViewHolder holder, int position) {
        String value=list.get(position).getValue();
        String caption=list.get(position).getCaption();
        holder.setData(value,caption);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCaption;
        TextView tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCaption=itemView.findViewById(R.id.tvCaption);
            // The value goes into the view with id tvDetail, while tvCaption gets the caption.
            tvValue=itemView.findViewById(R.id.tvDetail);
        }

        /**
         * Parameters come value first and caption second, the reverse of the order the views are
         * set; onBindViewHolder passes them in that order.
         */
        private void setData(String value,String caption){
            tvCaption.setText(caption);
            tvValue.setText(value);
        }
    }
}
