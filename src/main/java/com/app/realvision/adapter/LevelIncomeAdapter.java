/*
 * Lists level-income records, one row per LevelIncomeModal, copying seven string fields into
 * matching TextViews: serial number, source user id, amount, date, level, BV and type.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.LevelIncomeModal;

import java.util.List;

public class LevelIncomeAdapter extends RecyclerView.Adapter<LevelIncomeAdapter.ViewHolder> {

    /**
     * The list is held by reference, and getItemCount reads its size on every call.
     */
    public LevelIncomeAdapter(List<LevelIncomeModal> levelIncomeModals)
    {
        this.levelIncomeModals= levelIncomeModals;
    }

    List<LevelIncomeModal> levelIncomeModals;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.level_income_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fields are passed in the same order as setData's parameters, so reordering one side
        // requires reordering the other.
        holder.setData(
                levelIncomeModals.get(position).getSno(),
                levelIncomeModals.get(position).getFromuserid(),
                levelIncomeModals.get(position).getAmount(),
                levelIncomeModals.get(position).getDate(),
                levelIncomeModals.get(position).getLevel(),
                levelIncomeModals.get(position).getBv(),
                levelIncomeModals.get(position).getType()
        );
    }

    @Override
    public int getItemCount() {
        return levelIncomeModals.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvsno,tvFromUserId,tvAmount,tvDate,tvLevel,tvBV,tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvsno = itemView.findViewById(R.id.tvsno);
            tvFromUserId = itemView.findViewById(R.id.tvFromUserId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
            // The BV label is found under the tvTotalBV id.
            tvBV = itemView.findViewById(R.id.tvTotalBV);
            tvLevel=itemView.findViewById(R.id.tvLevel);
            tvType=itemView.findViewById(R.id.tvType);

        }

        /**
         * Any exception while setting the texts is caught and its message shown as a short Toast.
         * Views not yet set in that row keep the text they had before.
         */
        private void setData(String sno, String fromUserId, String amount, String date, String level, String bv, String type){
            try {

                tvsno.setText(sno);
                tvFromUserId.setText(fromUserId);
                tvAmount.setText(amount);
                tvDate.setText(date);
                tvLevel.setText(level);
                tvBV.setText(bv);
                tvType.setText(type);


            }catch (Exception e){
                Toast.makeText(itemView.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }


    }
}
