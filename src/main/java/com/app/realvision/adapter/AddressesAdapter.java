/*
 * Binds each saved address to a row with a radio button, and a tap leaves only the tapped address
 * marked as selected. A tap on the row or on the radio button clears the selected flag on every
 * model and marks the tapped one. It then passes the previous and new positions, plus the chosen
 * address in a Bundle, to ShippingListFragment.refressItem. The adapter itself never notifies
 * changes, so redrawing the rows depends on that call. The selection lives in the models, so
 * rebinding draws the radio state from them.
 */
package com.app.realvision.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.ShippingListFragment;
import com.app.realvision.modal.AddressesModel;

import java.util.List;

/**
 * Rows of the saved addresses; tapping a row selects it for delivery.
 */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {
    List<AddressesModel> addressesModelList;
    int mode;

    public AddressesAdapter(List<AddressesModel> addressesModelList, int mode) {
        this.addressesModelList = addressesModelList;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addresses_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AddressesModel model = addressesModelList.get(position);
        holder.tvName.setText(model.getName());
        holder.tvAddress.setText(model.getAddress());
        holder.tvPincode.setText(model.getPincode());
        holder.rbSelected.setChecked(model.isSelected());

        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows move.
                int selected = holder.getAdapterPosition();
                // If no model was selected before, previous stays equal to the tapped position; if
                // several were selected, the last one found wins. Example: with row 2 selected and
                // row 4 tapped, previous is 2 and selected is 4.
                int previous = selected;
                for (int i = 0; i < addressesModelList.size(); i++) {
                    if (addressesModelList.get(i).isSelected()) {
                        previous = i;
                        addressesModelList.get(i).setSelected(false);
                    }
                }
                AddressesModel chosen = addressesModelList.get(selected);
                chosen.setSelected(true);
                // The keys id, name, add and pin carry the chosen address to the shipping screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", chosen.getId());
                bundle.putString("name", chosen.getName());
                bundle.putString("add", chosen.getAddress());
                bundle.putString("pin", chosen.getPincode());
                ShippingListFragment.refressItem(previous, selected, chosen.getId(), bundle);
            }
        };
        holder.itemView.setOnClickListener(select);
        holder.rbSelected.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return addressesModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAddress, tvPincode;
        RadioButton rbSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.addresses_item_name);
            tvAddress = itemView.findViewById(R.id.addresses_item_address);
            tvPincode = itemView.findViewById(R.id.addresses_item_pincode);
            rbSelected = itemView.findViewById(R.id.addresses_item_selected);
        }
    }
}
