/*
 * Backs a RecyclerView of cart rows, where each CartModel's type picks either a product row (type
 * 0) or a totals row (type 1). Product rows show an image, prices, coupons, offers and a line
 * total of cuttedPrice times quantity. They also have a quantity control that opens an edit
 * dialog, and a remove control. The totals row only copies five strings into text views. Quantity
 * edits and removals go to the activity-scoped DataViewModel, with MainActivity.cartObserver
 * registered on its cartLiveData first. Both also set MainActivity.UPDATE_CART_TOTAL, and removals
 * change the caller's list in place.
 */
package com.app.realvision.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.CartFragment;
import com.app.realvision.MainActivity;
import com.app.realvision.R;
import com.app.realvision.modal.CartModel;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied, so removals made here change the caller's list; each entry's
     * getType() decides which row layout it gets.
     */
    private List<CartModel> cartItemModelList;
    /**
     * Both flags are read on every product-row bind in setItemDetails, so they apply to all
     * product rows alike.
     */
    private boolean isQtyLocked=false;
    private boolean isRemoveHidden=false;
    TextView tvGrandTotal;
    /**
     * Assigned in setItemDetails on each product-row bind, which runs before onBindViewHolder
     * attaches the remove listener that uses it.
     */
    DataViewModel dataViewModel;
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * With this constructor, isQtyLocked and isRemoveHidden stay false, so the quantity can be edited
     * and the remove control is shown.
     */
    public CartAdapter(List<CartModel> cartItemModelList,TextView tvGrandTotal) {
        this.cartItemModelList = cartItemModelList;
        this.tvGrandTotal=tvGrandTotal;
    }

    /**
     * isQtyLocked true disables the quantity view, and isRemoveHidden true hides the remove control.
     */
    public CartAdapter(List<CartModel> cartItemModelList, boolean isQtyLocked,boolean isRemoveHidden) {
        this.cartItemModelList = cartItemModelList;
        this.isQtyLocked=isQtyLocked;
        this.isRemoveHidden=isRemoveHidden;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the model type straight to the view type: 0 for a product row, 1 for the totals
        // row, and any other value to RecyclerView.INVALID_TYPE.
        switch (cartItemModelList.get(position).getType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return RecyclerView.INVALID_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the view itself; parent still
        // supplies the layout params.
        switch (viewType){
            case 0:
                View cartItemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout,parent,false);
                return new CartItemViewHolder(cartItemView);
            case 1:
                View cartTotalView=LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_total_amount_layout,parent,false);
                return new CartTotalAmountViewHolder(cartTotalView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {

        // Switches on the model's type rather than the holder's view type, so the casts below rely
        // on getItemViewType having mapped the same type to the matching holder.
        switch (cartItemModelList.get(pos).getType()){
            case 0:
                String imageUrl = cartItemModelList.get(pos).getProductImage();
                String productTitle = cartItemModelList.get(pos).getProductTitle();
                int freeCoupons = cartItemModelList.get(pos).getFreeCounpons();
                String productPrice = cartItemModelList.get(pos).getProductPrice();
                String cuttedPrice = cartItemModelList.get(pos).getCuttedPrice();
                int offerApplied = cartItemModelList.get(pos).getOffersApplied();
                final String productID=cartItemModelList.get(pos).getId();
                final int itemQty=cartItemModelList.get(pos).getProductQuantity();

                ((CartItemViewHolder)holder).setItemDetails(imageUrl, productTitle, freeCoupons, productPrice, cuttedPrice, offerApplied,productID,pos,itemQty);
                // setItemDetails has just assigned dataViewModel, which this listener needs. The
                // listener captures pos from this bind; after a removal, notifyDataSetChanged
                // rebinds every row, so later taps use fresh positions.
                holder.itemView.findViewById(R.id.tvRemoveItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Registers MainActivity.cartObserver on the activity's lifecycle so it
                        // receives cartLiveData changes caused by the removal; the item view's
                        // context must be MainActivity or the cast throws ClassCastException.
                        dataViewModel.cartLiveData.observe((MainActivity)holder.itemView.getContext(),MainActivity.cartObserver);
                        // productID must be a decimal integer string, otherwise Integer.valueOf
                        // throws NumberFormatException.
                        dataViewModel.RemoverCartItem(Integer.valueOf(productID));
                        // List.remove(Object) drops the first element equal to the one at pos,
                        // which is that element itself unless an equal one sits earlier in the
                        // list.
                        cartItemModelList.remove(cartItemModelList.get(pos));
                        notifyDataSetChanged();
                        MainActivity.UPDATE_CART_TOTAL=true;
                        // Once the last row is gone, CartFragment's static list is cleared and
                        // UpdateCart is called with this row's view, so the fragment handles the
                        // empty cart.
                        if (cartItemModelList.size()<=0){
                            CartFragment.cartModelList.clear();
                            CartFragment.UpdateCart(holder.itemView);
                        }
                    }
                });
                break;
            case 1:
               // The totals row takes already formatted strings from the model; nothing is
               // computed here.
               String totalItems = cartItemModelList.get(pos).getTotalItems();
               String totalItemPrice = cartItemModelList.get(pos).getTotalItemPrice();
               String deliveryPrice = cartItemModelList.get(pos).getDeliveryPrice();
               String totalAmount = cartItemModelList.get(pos).getTotalAmount();
               String savedAmount = cartItemModelList.get(pos).getSavedAmount();

                ((CartTotalAmountViewHolder)holder).setTotalAmount(totalItems, totalItemPrice, deliveryPrice, totalAmount, savedAmount);
                break;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        return cartItemModelList.size();
    }

    /**
     * Finds its child views once at creation; setItemDetails then sets text and visibility on each
     * bind, so most of a recycled holder's state is replaced for the new item.
     */
    class CartItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView freeCouponIcon;
        private ImageView productImage;
        private TextView productTitle;
        private TextView freeCoupons;
        private TextView productPrice;
        private TextView cuttedPrice;
        private TextView offersApplied;
        private TextView couponsApplied;
        private TextView productQuantity;
        private LinearLayout tvRemoveItem;
        private TextView tvTotalPrice;

        public CartItemViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.cart_product_image);
            productTitle = itemView.findViewById(R.id.cart_product_title);
            freeCouponIcon=itemView.findViewById(R.id.free_coupon_icon);
            freeCoupons = itemView.findViewById(R.id.tv_free_coupon);
            productPrice = itemView.findViewById(R.id.cart_product_price);
            cuttedPrice = itemView.findViewById(R.id.cart_cutted_price);
            offersApplied = itemView.findViewById(R.id.cart_offers_applied);
            couponsApplied = itemView.findViewById(R.id.cart_coupons_applied);
            productQuantity = itemView.findViewById(R.id.cart_product_qunatity);
            tvRemoveItem=itemView.findViewById(R.id.tvRemoveItem);
            tvTotalPrice=itemView.findViewById(R.id.tvTotalPrice);

        }
        private void setItemDetails(String imageUrl, String productTitle, int freeCoupons, String productPrice, String cuttedPrice, int offerApplied, String productId,int pos, final int qty){
            // Fetches the DataViewModel scoped to the hosting MainActivity, the same instance
            // other screens of that activity get; the item view's context must be that activity.
            dataViewModel = ViewModelProviders.of((MainActivity)itemView.getContext()).get(DataViewModel.class);
            Glide.with(itemView.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(productImage);
            // Line total is cuttedPrice parsed as a double times qty, printed in Double's string
            // form: cuttedPrice "250" and qty 3 give "Rs.750.0/-". A cuttedPrice that is not
            // numeric throws NumberFormatException.
            tvTotalPrice.setText("Rs."+String.valueOf(Double.valueOf(cuttedPrice)*qty)+"/-");

            this.productTitle.setText(productTitle);
            // One coupon reads "free 1 Coupon", and three read "free 3 Coupons". Zero or fewer
            // hides the icon and text with INVISIBLE, which keeps their space in the layout.
            if (freeCoupons > 0) {
                freeCouponIcon.setVisibility(View.VISIBLE);
                this.freeCoupons.setVisibility(View.VISIBLE);
                if (freeCoupons==1){
                    this.freeCoupons.setText("free " + freeCoupons + " Coupon");
                }else {
                    this.freeCoupons.setText("free " + freeCoupons + " Coupons");

                }
            } else {
                freeCouponIcon.setVisibility(View.INVISIBLE);
                this.freeCoupons.setVisibility(View.INVISIBLE);
            }
            this.productPrice.setText(productPrice);
            this.cuttedPrice.setText(cuttedPrice);
            // INVISIBLE rather than GONE, so the row's layout does not shift when there are no
            // offers.
            if (offerApplied > 0) {
                this.offersApplied.setVisibility(View.VISIBLE);
                this.offersApplied.setText(offerApplied + " offers applied");
            } else {
                this.offersApplied.setVisibility(View.INVISIBLE);
            }
            this.productQuantity.setText("Qty: "+String.valueOf(qty));

            // A disabled view gets no clicks, so when isQtyLocked is true the quantity dialog
            // cannot be opened.
            if (!isQtyLocked) {
                productQuantity.setEnabled(true);
            } else {
                productQuantity.setEnabled(false);
            }
            this.productQuantity.setText("Qty: "+qty);
            // A new listener is set on every bind, replacing the previous one, so the dialog
            // always acts on this bind's productId, qty and cuttedPrice.
            productQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog quantityDialog=new Dialog(itemView.getContext());
                    quantityDialog.setContentView(R.layout.quantity_dialog);
                    quantityDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Not cancelable by back press or outside touch, so the dialog closes only
                    // through the cancel button or an OK with a non-empty quantity.
                    quantityDialog.setCancelable(false);
                    EditText quanityNumber=quantityDialog.findViewById(R.id.quantity_number);
                    Button cancelBtn=quantityDialog.findViewById(R.id.quantity_cancel_button);

                    Button okBtn=quantityDialog.findViewById(R.id.quantity_ok_button);

                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quantityDialog.dismiss();
                        }
                    });
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Puts the bound quantity back first; it is overwritten below only
                            // when a value was entered.
                            productQuantity.setText("Qty: "+qty);
                            // Empty input shows a toast and leaves the dialog open. Text that is
                            // not a whole number makes Integer.valueOf throw
                            // NumberFormatException.
                            if (!quanityNumber.getText().toString().equals("")) {
                                dataViewModel.cartLiveData.observe((MainActivity)itemView.getContext(),MainActivity.cartObserver);
                                // The observer is registered just before, so cartLiveData changes
                                // from this quantity update reach MainActivity.cartObserver.
                                dataViewModel.UpdateCartQty(Integer.valueOf(productId),Integer.valueOf(quanityNumber.getText().toString()));
                                quantityDialog.dismiss();
                                productQuantity.setText("Qty: "+quanityNumber.getText().toString());
                                // Recomputes the line total as at bind time: cuttedPrice "250"
                                // with entered "2" gives "Rs.500.0/-". This code does not change
                                // the CartModel, so a rebind shows whatever getProductQuantity
                                // then returns.
                                tvTotalPrice.setText("Rs."+String.valueOf(Double.valueOf(cuttedPrice)*Integer.valueOf(quanityNumber.getText().toString()))+"/-");
                                MainActivity.UPDATE_CART_TOTAL=true;
                            } else {
                                Toast.makeText(itemView.getContext(), "Enter quantity", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    quantityDialog.show();
                }
            });
            // GONE removes the remove control and its space entirely when isRemoveHidden is set.
            if (isRemoveHidden){
                tvRemoveItem.setVisibility(View.GONE);
            }else {
                tvRemoveItem.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Holds the five text views of the totals row; setTotalAmount copies the strings into them
     * exactly as given.
     */
    class CartTotalAmountViewHolder extends RecyclerView.ViewHolder{

        private TextView totalItems;
        private TextView totalItemPrice;
        private TextView deliveryPrice;
        private TextView totalAmount;
        private TextView savedAmount;

        public CartTotalAmountViewHolder(@NonNull View itemView) {
            super(itemView);
            totalItems = itemView.findViewById(R.id.cart_total_items);
            totalItemPrice = itemView.findViewById(R.id.cart_total_items_price);
            deliveryPrice = itemView.findViewById(R.id.cart_delivery_price);
            totalAmount = itemView.findViewById(R.id.cart_total_price);
            savedAmount = itemView.findViewById(R.id.cart_saved_amount);
        }
        private void setTotalAmount(String totalItemText, String totalItemPriceText, String deliveryPriceText, String totalAmountText, String savedAmountText){
            totalItems.setText(totalItemText);
            totalItemPrice.setText(totalItemPriceText);
            deliveryPrice.setText(deliveryPriceText);
            totalAmount.setText(totalAmountText);
            savedAmount.setText(savedAmountText);
        }

    }
}
