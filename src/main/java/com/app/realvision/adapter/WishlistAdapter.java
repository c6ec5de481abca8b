/*
 * Displays products as RecyclerView cards and lets the user open a product or add it to the cart.
 * onBindViewHolder passes each HorizontalProductViewModel's image, name, price, id, discount,
 * discounted amount and BV into the holder's setData. setData loads the image with Glide, switches
 * between the plain and discounted price layouts, and attaches two click handlers. Tapping a card
 * navigates with the static action_link, which all instances share and which must be set before a
 * tap. The add button sends an AddToCartModel through the activity-scoped DataViewModel.
 */
package com.app.realvision.adapter;

import android.app.Dialog;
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

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ViewHolder> {

    private List<HorizontalProductViewModel> wishlistModelList;
    private boolean wishlist;
    private boolean isSize=false;

    /**
     * Static, so setting it from one screen changes the destination for every WishlistAdapter. It
     * is passed to NavController.navigate as the action or destination id.
     */
    public static int action_link;
    private boolean fromSearch;

    public boolean isFromSearch() {
        return fromSearch;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }

    public WishlistAdapter(List<HorizontalProductViewModel> wishlistModelList) {
        this.wishlistModelList = wishlistModelList;
        this.wishlist = wishlist;
    }

    public List<HorizontalProductViewModel> getWishlistModelList() {
        return wishlistModelList;
    }

    /**
     * Replacing the list does not notify the RecyclerView, so the caller must call a notify method
     * afterwards.
     */
    public void setWishlistModelList(List<HorizontalProductViewModel> wishlistModelList) {
        this.wishlistModelList = wishlistModelList;
    }

    @Override
    public WishlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wishlisht_item_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final WishlistAdapter.ViewHolder holder, final int position) {
        // The product id is passed as sizeId, so it is both the key for navigation and the item
        // sent to the cart. The price fills both the price slot and the cut-price slot.
        holder.setData(wishlistModelList.get(position).getImgUrl(),
                wishlistModelList.get(position).getItemName(),
                0,
                "No",
                0,
                wishlistModelList.get(position).getPrice(),
                wishlistModelList.get(position).getPrice(),
                0,
                "0",
                wishlistModelList.get(position).getId(),
                "0",
                wishlistModelList.get(position).getDisc(),
                wishlistModelList.get(position).getDiscAmt(),
                wishlistModelList.get(position).getBV()
        );

    }

    @Override
    public int getItemCount() {
        return wishlistModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView productTitle, productPrice;
        private Button btnAddToCard;
        private TextView tvDiscount, tvCuttedPrice, tvPrice, tvBV;
        private LinearLayout discountlayout;
        private User user;
        DataViewModel dataViewModel;
        private Dialog wishlistDialog;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.wishlist_product_image);
            productTitle = itemView.findViewById(R.id.wishlist_product_title);
            btnAddToCard = itemView.findViewById(R.id.btnAddToCard);
            productPrice = itemView.findViewById(R.id.wishlist_product_price);
            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            tvCuttedPrice = itemView.findViewById(R.id.tvCuttedPrice);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvBV = itemView.findViewById(R.id.tvBV);
            discountlayout = itemView.findViewById(R.id.discountlayout);

            // User is built from the item context once per holder and later supplies the name sent
            // with add-to-cart requests.
            user = new User(itemView.getContext());
        }

        private void setData(final String imgUrl, final String title,long tDownloadQ,
                             String tGuide,long tCategory, final String price,
                             String cuttedPrice, int offersAvailable,final String rating,
                             final String sizeId, final String quantity, String discount, String discountAmount,String bv) {


            // The no_image drawable is shown while Glide loads the image.
            Glide.with(itemView.getContext()).load(imgUrl).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(productImage);
            // An empty discount string, or one that parses to zero or less, keeps the plain price
            // view. For example, discount "10", price "500" and discountAmount "450" give "10%
            // Off", a cut price of 500 and "Rs.450/-". Both branches set all three visibilities
            // because holders are recycled, and a row could otherwise keep the previous product's
            // layout.
            if (!discount.equals("")) {
                if (Double.valueOf(discount)>0) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    productPrice.setVisibility(View.GONE);
                    discountlayout.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount + "% Off");
                    tvCuttedPrice.setText(price);
                    tvPrice.setText("Rs." + discountAmount+"/-");

                } else {
                    tvDiscount.setVisibility(View.GONE);
                    productPrice.setVisibility(View.VISIBLE);
                    discountlayout.setVisibility(View.GONE);
                }
            } else {
                tvDiscount.setVisibility(View.GONE);
                productPrice.setVisibility(View.VISIBLE);
                discountlayout.setVisibility(View.GONE);
            }


            productTitle.setText(title);
            // productPrice is filled on both paths but is visible only when no discount applies.
            productPrice.setText(price);
            tvBV.setText("BV " + bv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The target screen receives the id under the key "sizeid".
                    bundle.putString("sizeid", sizeId);
                    Navigation.findNavController(itemView).navigate(action_link,bundle);
                }
            });

            btnAddToCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ANDROID_ID is sent with the cart request alongside the user's name.
                    String android_id = Settings.Secure.getString(itemView.getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    AddToCartModel addToCartModel = new AddToCartModel("0", user.getName(), android_id, sizeId, "1", "", "", "");
                    // These casts require the list to be hosted in MainActivity. The ViewModel is
                    // scoped to that activity, so it is the same DataViewModel its other screens
                    // get, and MainActivity.cartObserver receives the cart result.
                    dataViewModel = ViewModelProviders.of(((MainActivity) itemView.getContext())).get(DataViewModel.class);
                    dataViewModel.cartLiveData.observe((MainActivity) itemView.getContext(), MainActivity.cartObserver);
                    dataViewModel.AddToCart(addToCartModel);

                    // The Snackbar appears as soon as AddToCart is called, whatever cartLiveData
                    // later delivers.
                    Snackbar.make(itemView,title+" has been added to your cart.",Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }
}
