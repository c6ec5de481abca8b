/*
 * Shows up to the first eight products of a list as cards in a horizontal RecyclerView.
 * onBindViewHolder pulls each model's image, name, price, id, discount and BV into
 * ViewHolder.setProductData. That method fills the price or discount views and attaches two
 * listeners. Tapping the card navigates to the static action_link with the product id under
 * "sizeid", and tapping add-to-cart sends an AddToCartModel through the activity's DataViewModel.
 * Because action_link is static, every instance shares one destination, which HomePageAdapter
 * overwrites each time it binds a horizontal row.
 */
package com.app.realvision.adapter;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.MainActivity;
import com.app.realvision.R;
import com.app.realvision.modal.HorizontalProductViewModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Adapter for a horizontal row of products, showing at most eight.
 */
public class HorizontalProductViewAdapter extends RecyclerView.Adapter<HorizontalProductViewAdapter.ViewHolder> {

    /**
     * Kept by reference; only its first eight entries are ever bound.
     */
    private List<HorizontalProductViewModel> horizontalProductViewModelList;

    /**
     * Shared by all instances and read only when a card is tapped, so its value at tap time is the
     * one used.
     */
    public static int action_link;
    public HorizontalProductViewAdapter(List<HorizontalProductViewModel> horizontalProductViewModelList) {
        this.horizontalProductViewModelList = horizontalProductViewModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recyclerview_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Arguments are positional; the empty strings fill the bv, rating, abv and totalBV slots,
        // which setProductData does not read.
        String productId = horizontalProductViewModelList.get(position).getId();
        holder.setProductData(
                horizontalProductViewModelList.get(position).getImgUrl(),
                horizontalProductViewModelList.get(position).getItemName(),
                "",
                horizontalProductViewModelList.get(position).getPrice(),
                "",
                productId,
                "",
                "",
                horizontalProductViewModelList.get(position).getDisc(),
                horizontalProductViewModelList.get(position).getDiscAmt(),
                horizontalProductViewModelList.get(position).getBV()
        );


    }

    @Override
    public int getItemCount() {
        // Caps the row at eight cards: a list of 12 reports 8, so positions 8 to 11 are never
        // bound.
        if(horizontalProductViewModelList.size()>8){
            return 8;
        }else {
            return horizontalProductViewModelList.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView productTitle;

        private TextView tvDiscount;
        private TextView tvCuttedPrice;
        private TextView tvPrice;
        private TextView tvBV;
        private TextView tvPBV;
        private LinearLayout discountlayout;
        private LinearLayout linearlayout_price;

        private TextView productPrice;
        private Button btnAddToCard;

        /**
         * Assigned on each add-to-cart tap rather than in the constructor.
         */
        DataViewModel dataViewModel;
        /**
         * Created per holder from the card's context, and supplies the user name in each cart
         * request.
         */
        User user;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.horizontal_scroll_product_image);
            productTitle = itemView.findViewById(R.id.horizontal_scroll_product_item_title);
            btnAddToCard = itemView.findViewById(R.id.btnAddToCard);

            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            tvCuttedPrice = itemView.findViewById(R.id.tvCuttedPrice);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvBV = itemView.findViewById(R.id.tvBV);
            tvPBV = itemView.findViewById(R.id.horizontal_scroll_product_bv);
            discountlayout = itemView.findViewById(R.id.discountlayout);
            linearlayout_price = itemView.findViewById(R.id.linearlayout_price);

            productPrice = itemView.findViewById(R.id.horizontal_scroll_product_price);
            user=new User(itemView.getContext());

        }

        /**
         * Only resource, title, Price, productId, disc, discAmt and sbv are read.
         */
        private void setProductData(String resource, final String title,
                                    String bv, String Price,
                                    String rating, final String productId,String abv,
                                    String totalBV,
                                    String disc, String discAmt,String sbv) {
            // Glide loads the image URL, showing no_image until it arrives.
            Glide.with(itemView.getContext()).load(resource).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(productImage);


            // An empty discount shows the plain price; otherwise it is parsed as a double, and
            // non-numeric text throws. For disc "15", Price "200" and discAmt "170", the card
            // shows "15% Off", "200" struck through, and "₹ 170/-".
            if(!disc.equals("")) {

                if (Double.valueOf(disc) > 0) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    linearlayout_price.setVisibility(View.GONE);
                    discountlayout.setVisibility(View.VISIBLE);

                    tvDiscount.setText(disc + "% Off");
                    tvCuttedPrice.setText(Price);
                    tvPrice.setText("\u20B9 " + discAmt + "/-");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                    linearlayout_price.setVisibility(View.VISIBLE);
                    discountlayout.setVisibility(View.GONE);
                }
            }else {
                tvDiscount.setVisibility(View.GONE);
                linearlayout_price.setVisibility(View.VISIBLE);
                discountlayout.setVisibility(View.GONE);
            }

            // Both BV labels get the same text, because either price layout may be the visible
            // one.
            tvBV.setText("BV "+sbv);
            tvPBV.setText("BV "+sbv);

            productTitle.setText(title);
            productPrice.setText(Price);

            // Listeners are replaced on every bind, so a recycled card always uses the productId
            // and title captured for its current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("sizeid",productId);

                    Navigation.findNavController(itemView).navigate(action_link,bundle);

                }
            });

            btnAddToCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The device id is read at tap time; the product id and the user name make the
                    // request specific to this card and user.
                    String android_id = Settings.Secure.getString(itemView.getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    AddToCartModel addToCartModel=new AddToCartModel(
                            "0",
                            user.getName(),
                            android_id,
                            productId,
                            "1",
                            "",
                            "",
                            ""
                    );

                    // Casting to MainActivity throws ClassCastException if the card's context is
                    // any other activity.
                    dataViewModel = ViewModelProviders.of((MainActivity) itemView.getContext()).get(DataViewModel.class);

                    // Repeated taps call observe again, but LiveData ignores an observer already
                    // registered with the same owner.
                    dataViewModel.cartLiveData.observe((MainActivity) itemView.getContext(),MainActivity.cartObserver);


                    dataViewModel.AddToCart(addToCartModel);

                    // The confirmation is shown as soon as the request is handed off, without
                    // waiting for a result.
                    Snackbar.make(itemView,title+" has been added to your cart.",Snackbar.LENGTH_LONG).show();


                }
            });
        }
    }
}
