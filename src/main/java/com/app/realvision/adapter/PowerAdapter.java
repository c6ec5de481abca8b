/*
 * Feeds product cards to an AdapterView through BaseAdapter, reusing inflated rows through a
 * ViewHolder stored as the view's tag. getView inflates or recycles a row and calls bind. bind
 * fills in the name, image, price and BV text, chooses between a discounted and a plain price
 * layout, and wires two clicks. A tap on the card navigates with the product id using the static
 * action_link, which callers set beforehand. The add-to-cart button sends an AddToCartModel
 * through the activity's shared DataViewModel, whose cart LiveData is observed by
 * MainActivity.cartObserver.
 */
package com.app.realvision.adapter;

import android.content.Context;
import android.os.Build;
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

import androidx.annotation.RequiresApi;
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

public class PowerAdapter extends BaseAdapter {


    /**
     * Static, so one value is shared by every PowerAdapter and read at click time; whatever was
     * assigned last before a tap decides the destination.
     */
    public static int action_link;
    /**
     * Assigned on the first add-to-cart tap, not in the constructor.
     */
    DataViewModel dataViewModel;
    /**
     * Built from the constructor's context; its getName value goes into each cart request.
     */
    User user;


    List<GridProductViewModel> mProductList;

    public PowerAdapter(List<GridProductViewModel> mProductList,Context context) {
        this.mProductList = mProductList;
        user=new User(context);
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PowerAdapter.ViewHolder holder;
        // A null view means there is nothing to recycle, so a new row is inflated and its holder
        // is stored as the tag. Otherwise the stored holder is reused, which avoids repeating the
        // findViewById calls.
        if (view == null) {
            // With a null parent, the layout attributes on the item's root cannot be turned into
            // LayoutParams for this parent.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recyclerview_item_layout, null);
            holder = new PowerAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PowerAdapter.ViewHolder) view.getTag();
        }

        bind(holder, position);

        return view;
    }

    public void bind(PowerAdapter.ViewHolder holder, int position) {
        final GridProductViewModel product = mProductList.get(position);
        // This is the inflated row's context, which the add-to-cart handler casts to MainActivity,
        // so the adapter must run under that activity.
        final Context context = holder.mContext;
        holder.title.setText(product.getItemName());
        Glide.with(context)
                .load(product.getImgUrl())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(holder.productImage);

        // Empty discount text takes the plain-price branch. Any other text is parsed with
        // Double.valueOf, which throws NumberFormatException for non-numeric input.
        if (!product.getDisc().equals("")) {
            // Example: disc "15", price "400" and discAmt "340" show "15% Off", 400 as the struck
            // price and "₹ 340/-" as the current price. Disc "0" falls through to the plain
            // layout.
            if (Double.valueOf(product.getDisc()) > 0) {
                holder.linearlayout_price.setVisibility(View.GONE);
                holder.discountlayout.setVisibility(View.VISIBLE);
                holder.tvDiscount.setVisibility(View.VISIBLE);
                holder.tvDiscount.setText(product.getDisc() + "% Off");
                holder.tvCuttedPrice.setText(product.getPrice());
                holder.tvPrice.setText("\u20B9 " + product.getDiscAmt() + "/-");
            } else {
                holder.tvDiscount.setVisibility(View.GONE);
                holder.linearlayout_price.setVisibility(View.VISIBLE);
                holder.discountlayout.setVisibility(View.GONE);
            }
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
            holder.linearlayout_price.setVisibility(View.VISIBLE);
            holder.discountlayout.setVisibility(View.GONE);
        }

        // The bundle is built at tap time from the captured product, so it carries that item's id
        // under "sizeid".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sizeid", product.getId());
                Navigation.findNavController(holder.view).navigate(action_link, bundle);
            }
        });
        holder.tvBV.setText("BV " +product.getBV());
        holder.horizontal_scroll_product_bv.setText("BV " +product.getBV());
        // Receives the raw price text with no currency sign, unlike tvPrice in the discount
        // branch.
        holder.price.setText(product.getPrice());

        holder.btnAddToCard.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // The device's ANDROID_ID is sent together with the user name and product id; the
                // other constructor arguments are the fixed values shown.
                String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                AddToCartModel addToCartModel = new AddToCartModel(
                        "0",
                        user.getName(),
                        deviceId,
                        product.getId(),
                        "1",
                        "",
                        "",
                        ""
                );

                // ViewModelProviders.of on the activity returns the activity-scoped DataViewModel,
                // so every card shares one instance and its cart LiveData. Observing again on
                // later taps adds nothing, because LiveData ignores a repeat registration of the
                // same observer with the same owner.
                dataViewModel = ViewModelProviders.of((MainActivity) context).get(DataViewModel.class);
                dataViewModel.cartLiveData.observe((MainActivity) context, MainActivity.cartObserver);
                dataViewModel.AddToCart(addToCartModel);
                // The message appears as soon as the request is handed to the view model, without
                // waiting for a response.
                Snackbar.make(holder.view, product.getItemName() + " has been added to your cart.", Snackbar.LENGTH_LONG).show();


            }
        });
    }

    /**
     * Static, so it holds no reference to the adapter; bind reads its package-private fields
     * directly.
     */
    public static class ViewHolder {
        ImageView productImage;
        TextView title;
        TextView mPowerCooldown;
        TextView tvDiscount;
        TextView tvCuttedPrice;
        TextView tvPrice;
        TextView tvBV;
        LinearLayout discountlayout;
        LinearLayout linearlayout_price;
        Button btnAddToCard;
        TextView horizontal_scroll_product_bv;
        TextView price;
        Context mContext;
        View view;

        public ViewHolder(View view) {
            productImage = view.findViewById(R.id.horizontal_scroll_product_image);
            title = view.findViewById(R.id.horizontal_scroll_product_item_title);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            tvCuttedPrice = view.findViewById(R.id.tvCuttedPrice);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvBV = view.findViewById(R.id.tvBV);
            discountlayout = view.findViewById(R.id.discountlayout);
            linearlayout_price = view.findViewById(R.id.linearlayout_price);
            btnAddToCard = view.findViewById(R.id.btnAddToCard);
            price = view.findViewById(R.id.horizontal_scroll_product_price);
            horizontal_scroll_product_bv = view.findViewById(R.id.horizontal_scroll_product_bv);
            // Cached so bind can load images and the click handlers can reach the activity without
            // needing the parent.
            mContext = view.getContext();
            this.view = view;
        }
    }
}
