/*
 * Lists the items of one order in a RecyclerView. Each row shows a product image, name, unit
 * price, quantity, line total and BV value. onBindViewHolder reads these fields from the model at
 * the position and passes them to ViewHolder.setData, which loads the photo with Glide and formats
 * the text. Rows have no click handling.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.OrderItemsModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {
    /**
     * Package-private and kept by reference; getItemCount reflects its size at the time it is
     * asked.
     */
    List<OrderItemsModel> orderItemsModels;

    public OrderItemsAdapter(List<OrderItemsModel> orderItemsModels) {
        this.orderItemsModels = orderItemsModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String sizeid= orderItemsModels.get(position).getId();
        String orderno= orderItemsModels.get(position).getOrderno();
        // The arguments are positional strings, so their order must match setData's parameter
        // list: id, name, order number, price, qty, total, photo, BV.
        holder.setData(sizeid, orderItemsModels.get(position).getName(), orderno, orderItemsModels.get(position).getPrice(), orderItemsModels.get(position).getQty(), orderItemsModels.get(position).getTotal(), orderItemsModels.get(position).getPhoto(), orderItemsModels.get(position).getBV());

    }

    @Override
    public int getItemCount() {
        return orderItemsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView wishlist_product_image;
        TextView textView7;
        TextView wishlist_product_title;
        TextView wishlist_product_price;
        TextView textView8;
        TextView tvBVQty;
        TextView tvBV;
        TextView tvTotalBV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wishlist_product_image=itemView.findViewById(R.id.wishlist_product_image);
            wishlist_product_title=itemView.findViewById(R.id.wishlist_product_title);
            wishlist_product_price=itemView.findViewById(R.id.wishlist_product_price);
            tvBV=itemView.findViewById(R.id.tvBV);
            tvBVQty=itemView.findViewById(R.id.tvBVQty);
            tvTotalBV=itemView.findViewById(R.id.tvTotalBV);
            textView7=itemView.findViewById(R.id.textView7);
            textView8=itemView.findViewById(R.id.textView8);

        }

        /**
         * All values arrive as strings and are only concatenated, never parsed, so the text the
         * model holds is shown as is; a null value in a concatenated field appears as "null".
         */
        public void setData(String sizeid, String name, String orderno, String price, String qty, String total, String photo, String bv) {

            // fitCenter scales the whole photo to fit inside the view without cropping, and the
            // placeholder shows until the load completes.
            Glide.with(itemView.getContext())
                    .load(photo)
                    .fitCenter()
                    .placeholder(R.drawable.no_image)
                    .into(wishlist_product_image);

            wishlist_product_title.setText(name);
            // Example: price "250" and total "500" show as "Rs.250/-" and "Total Rs.500/-".
            wishlist_product_price.setText("Rs."+price+"/-");
            textView7.setText("Qty:"+qty);
            textView8.setText("Total Rs."+total+"/-");
            tvBV.setText("BV "+bv);
        }
    }
}
