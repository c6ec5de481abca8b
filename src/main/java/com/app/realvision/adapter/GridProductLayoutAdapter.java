/*
 * Feeds a product grid through the BaseAdapter contract. getView inflates or reuses a cell, loads
 * the product image with Glide, and shows either a plain price or a discount block built from the
 * product's discount fields. Tapping a cell navigates to the destination in the static
 * action_link, with the product id in a bundle. Tapping the add-to-cart button builds an
 * AddToCartModel from the stored User and the device's ANDROID_ID and sends it through the
 * activity-scoped DataViewModel. The hosting context must be MainActivity, because the cart path
 * casts it to one.
 */
package com.app.realvision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.app.realvision.MainActivity;
import com.app.realvision.R;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class GridProductLayoutAdapter extends BaseAdapter {
    DataViewModel dataViewModel;
    List<GridProductViewModel> horizontalProductsScrollModelList;
    /**
     * Static and shared by every instance. It must be set to a navigation action or destination id
     * before any cell is tapped, and changing it affects all grids at once.
     */
    public static int action_link;
    User user;

    public GridProductLayoutAdapter(List<GridProductViewModel> horizontalProductsScrollModelList, Context context) {
        this.horizontalProductsScrollModelList = horizontalProductsScrollModelList;
        user = new User(context);
    }


    @Override
    public int getCount() {
        return horizontalProductsScrollModelList.size();
    }

    @Override
    public GridProductViewModel getItem(int position) {
        return horizontalProductsScrollModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;

        // Only a null convertView inflates a new cell; the white background and zero elevation are
        // set once at creation and kept on reuse.
        if (convertView == null) {

            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recyclerview_item_layout, null);
            view.setElevation(0f);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            rowView = view;
        } else {
            rowView = convertView;
        }
        // A reused cell is bound again here, so it shows and acts on this position's product.
        View view = rowView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("sizeid", horizontalProductsScrollModelList.get(position).getId());
                // The bundle key sizeid carries the product id, so the destination must read that
                // same key.
                Navigation.findNavController(rowView).navigate(action_link, bundle);

            }
        });
        ImageView productImage = view.findViewById(R.id.horizontal_scroll_product_image);
        TextView title = view.findViewById(R.id.horizontal_scroll_product_item_title);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        TextView tvCuttedPrice = view.findViewById(R.id.tvCuttedPrice);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        LinearLayout disclayout = view.findViewById(R.id.discountlayout);
        Button btnAddToCard = view.findViewById(R.id.btnAddToCard);
        TextView price = view.findViewById(R.id.horizontal_scroll_product_price);

        Glide.with(parent.getContext()).load(getItem(position).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(productImage);
        // An empty discount or a discount of zero or less shows the plain price. A positive
        // discount, for example disc "10", price "500", discAmt "450", hides the price and shows
        // "10% Off", tvCuttedPrice "500" and "Rs.450/-". Non-numeric text makes Double.valueOf
        // throw, and nothing here catches it.
        if (!horizontalProductsScrollModelList.get(position).getDisc().equals("")) {
            double discount = Double.valueOf(horizontalProductsScrollModelList.get(position).getDisc());
            if (discount > 0) {
                price.setVisibility(View.GONE);
                disclayout.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(horizontalProductsScrollModelList.get(position).getDisc() + "% Off");
                tvCuttedPrice.setText(horizontalProductsScrollModelList.get(position).getPrice());
                tvPrice.setText("Rs." + horizontalProductsScrollModelList.get(position).getDiscAmt() + "/-");

            } else {
                tvDiscount.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                disclayout.setVisibility(View.GONE);
            }
        } else {
            tvDiscount.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            disclayout.setVisibility(View.GONE);
        }
        title.setText(horizontalProductsScrollModelList.get(position).getItemName());
        // Set on every call, even when the discount branch has hidden this view, so it holds the
        // right text if a later bind shows it again.
        price.setText(horizontalProductsScrollModelList.get(position).getPrice());
        btnAddToCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ANDROID_ID is read on each tap and sent with the user name as the cart's
                // identifiers.
                String AndUserId = Settings.Secure.getString(rowView.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                AddToCartModel addToCartModel = new AddToCartModel("0", user.getName(), AndUserId, horizontalProductsScrollModelList.get(position).getId(), "1", "", "", "");
                // Scoped to the activity, so every cell and any screen on the same activity share
                // one DataViewModel and its cartLiveData.
                dataViewModel = ViewModelProviders.of((MainActivity) rowView.getContext()).get(DataViewModel.class);
                // LiveData ignores a repeat registration of the same observer for the same
                // owner, so repeated taps do not stack observers while cartObserver stays the
                // same instance.
                dataViewModel.cartLiveData.observe((MainActivity) rowView.getContext(), MainActivity.cartObserver);
                dataViewModel.AddToCart(addToCartModel);
                // Shown right after AddToCart is called, without waiting for anything on
                // cartLiveData.
                Snackbar.make(rowView,horizontalProductsScrollModelList.get(position).getItemName()+" has been added to your cart." , Snackbar.LENGTH_LONG).show();
            }
        });

        return rowView;
    }
}
