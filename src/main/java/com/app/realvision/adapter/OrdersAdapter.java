/*
 * Lists a user's orders in a RecyclerView and offers two ways into an order's details.
 * onBindViewHolder passes the order number, amount, status, address, date and BV text to
 * ViewHolder.setData for display. It then sets a row click that opens order tracking. setData sets
 * the View button so that it opens the order's item list. Both routes pass the order number under
 * the key "orderno".
 */
package com.app.realvision.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.OrderModel;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    List<OrderModel> orderModels;

    public OrdersAdapter(List<OrderModel> orderModels) {
        this.orderModels = orderModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by the click listener below, so this local must stay effectively final.
        String orderno = orderModels.get(position).getOrderno();
        holder.setData(orderno, orderModels.get(position).getTotalamount(), orderModels.get(position).getStatus(), orderModels.get(position).getDeliveryaddress(), orderModels.get(position).getDate(), orderModels.get(position).getBV());
        // Set on every bind; the new listener replaces the one a recycled row held, so a tap
        // always carries the current row's order number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("orderno", orderno);

                // The action must be reachable from the NavController's current destination, or
                // navigate throws IllegalArgumentException.
                Navigation.findNavController(holder.itemView).navigate(R.id.action_ordersFragment2_to_orderTrackingFragment, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return orderModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNo;
        TextView tvShippingAddress;
        TextView tvTotalPrice;
        TextView tvStatus;
        TextView order_delivered_date;
        TextView tvTotalBV;
        Button btnDownload;
        Button btnView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            order_delivered_date = itemView.findViewById(R.id.order_delivered_date);
            tvShippingAddress = itemView.findViewById(R.id.tvShippingAddress);
            tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTotalBV = itemView.findViewById(R.id.tvTotalBV);

            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnView = itemView.findViewById(R.id.btnView);
        }

        /**
         * Private to the holder, yet callable from onBindViewHolder because Java lets an outer
         * class reach the private members of its nested classes. The BV text is shown raw, with no
         * "BV " prefix.
         */
        private void setData(String orderno, String totalAmount, String status, String address, String date, String totalBV) {
            tvOrderNo.setText(orderno);
            order_delivered_date.setText(date);
            tvShippingAddress.setText(address);
            // Example: totalAmount "1200" shows as "Rs.1200/-".
            tvTotalPrice.setText("Rs." + totalAmount + "/-");
            tvStatus.setText(status);
            tvTotalBV.setText(totalBV);

            // The button leads to the item list and the row leads to tracking. A tap on the button
            // is handled by the button itself and does not fire the row listener.
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("orderno", orderno);
                    Navigation.findNavController(itemView).navigate(R.id.action_ordersFragment2_to_orderItemsFragment, bundle);
                }
            });
        }
    }
}
