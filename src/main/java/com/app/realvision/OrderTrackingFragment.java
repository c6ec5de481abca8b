/*
 * Shows the tracking screen for one order. The order number from the arguments goes to a
 * fragment-scoped DataViewModel, and an observer on its orderDetailLiveData redraws the screen
 * from element 0 of each list it emits. The three stages after ordering are drawn independently
 * from three flags. Each flag colors one indicator, sets one progress bar to 100 or 0, and shows
 * or clears one date. The same element fills the shipping name, address and pincode and both total
 * fields. Views are looked up in onCreateView and used only from onViewCreated on.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.realvision.network.get.OrderDetailNetworkModel;
import com.app.realvision.network.get.ShippingNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderTrackingFragment extends Fragment {

    /**
     * View references are filled once in onCreateView and written later by the image loader and
     * the observer.
     */
    ImageView happy_shoppig_image;
    TextView cart_total_price;
    TextView cart_total_items_price;
    TextView shipping_detail_pincode;
    TextView shipping_detail_address;
    TextView shipping_detail_fullname;
    TextView order_detail_ordered_date;
    TextView order_detail_packed_date;
    TextView order_detail_shipping_date;
    TextView order_detail_delivered_date;
    TextView order_detail_product_title;
    ImageView order_detail_ordered_indicator;
    ImageView order_detail_packed_indicator;
    ImageView order_detail_shipping_indicator;
    ImageView order_detail_dilivered_indicator;
    TextView order_detail_packed_title;
    TextView order_detail_shipping_title;
    TextView order_detail_delivered_title;
    ProgressBar order_detail_order_packed_progress;
    ProgressBar order_detail_order_packed_shipping_progress;
    ProgressBar order_detail_order_packed_shipping_dlivered_progress;

    /**
     * ViewModelProviders.of(this) scopes it to this fragment, so it is separate from the
     * activity-scoped instance PaymentFragment refreshes.
     */
    DataViewModel dataViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking, container, false);

        happy_shoppig_image=view.findViewById(R.id.happy_shoppig_image);
        cart_total_price=  view.findViewById(R.id.cart_total_price);
        cart_total_items_price = view.findViewById(R.id.cart_total_items_price);
        shipping_detail_pincode=view.findViewById(R.id.shipping_detail_pincode);
        shipping_detail_address=view.findViewById(R.id.shipping_detail_address);
        shipping_detail_fullname=  view.findViewById(R.id.shipping_detail_fullname);
        order_detail_ordered_date=view.findViewById(R.id.order_detail_ordered_date);
        order_detail_ordered_indicator=view.findViewById(R.id.order_detail_ordered_indicator);
        order_detail_order_packed_progress = view.findViewById(R.id.order_detail_order_packed_progress);
        order_detail_packed_date =view.findViewById(R.id.order_detail_packed_date);
        order_detail_packed_indicator=view.findViewById(R.id.order_detail_packed_indicator);
        order_detail_order_packed_shipping_progress=view.findViewById(R.id.order_detail_order_packed_shipping_progress);
        order_detail_shipping_date=view.findViewById(R.id.order_detail_shipping_date);
        order_detail_shipping_indicator=view.findViewById(R.id.order_detail_shipping_indicator);
        order_detail_order_packed_shipping_dlivered_progress=view.findViewById(R.id.order_detail_order_packed_shipping_dlivered_progress);
        order_detail_delivered_date=view.findViewById(R.id.order_detail_delivered_date);
        order_detail_dilivered_indicator=view.findViewById(R.id.order_detail_dilivered_indicator);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads a fixed remote header picture, showing the no_image drawable until the download
        // finishes.
        Glide.with(getContext()).
                load("https://www.pngmart.com/files/7/Grocery-PNG-Transparent-Picture.png").
                apply(new RequestOptions().placeholder(R.drawable.no_image)).
                into(happy_shoppig_image);

        // Read under the key "orderno" and passed unchanged to LoadOrderList below.
        String orderno=getArguments().getString("orderno");

        // Runs on the main thread for each list the live data holds while the view is active, and
        // reads only element 0.
        Observer<List<OrderDetailNetworkModel>> orderObserver=new Observer<List<OrderDetailNetworkModel>>() {
            @Override
            public void onChanged(List<OrderDetailNetworkModel> orderDetailNetworkModels) {
                // The ordered date is always shown. Each later stage depends on its own flag.
                order_detail_ordered_date.setText(orderDetailNetworkModels.get(0).getDate());
                // Approval colors both the ordered and packed indicators purple_700, fills the
                // first bar and puts the approve date under the packed step. Any value other than
                // "1" counts as not reached.
                if(orderDetailNetworkModels.get(0).getIsapproved().equals("1"))
                {
                    order_detail_ordered_indicator.setColorFilter(getResources().getColor(R.color.purple_700, getResources().newTheme()));

                    order_detail_packed_indicator.setColorFilter(getResources().getColor(R.color.purple_700, getResources().newTheme()));
                    order_detail_order_packed_progress.setProgress(100);
                    order_detail_packed_date.setText(orderDetailNetworkModels.get(0).getApprovedate());
                }
                else
                {
                    // When not approved, the packed step is reset to teal_200 with an empty date
                    // and an empty bar, so a redraw clears values left from an earlier emission.
                    order_detail_packed_date.setText("");
                    order_detail_packed_indicator.setColorFilter(getResources().getColor(R.color.teal_200, getResources().newTheme()));
                    order_detail_order_packed_progress.setProgress(0);
                }

                // The flags are not chained. For example, isapproved "1", ispacked "0" and
                // isdelivered "0" give bars of 100, 0 and 0 with only the packed-step date filled.
                // The packed date appears under the shipping step.
                if(orderDetailNetworkModels.get(0).getIspacked().equals("1"))
                {
                    order_detail_shipping_indicator.setColorFilter(getResources().getColor(R.color.purple_700, getResources().newTheme()));
                    order_detail_shipping_date.setText(orderDetailNetworkModels.get(0).getPackeddate());
                    order_detail_order_packed_shipping_progress.setProgress(100);

                }else
                {
                    order_detail_shipping_indicator.setColorFilter(getResources().getColor(R.color.teal_200, getResources().newTheme()));
                    order_detail_shipping_date.setText("");
                    order_detail_order_packed_shipping_progress.setProgress(0);
                }

                // Delivery drives the third bar and the delivered step the same way.
                if(orderDetailNetworkModels.get(0).getIsdelivered().equals("1"))
                {
                    order_detail_dilivered_indicator.setColorFilter(getResources().getColor(R.color.purple_700, getResources().newTheme()));
                    order_detail_delivered_date.setText(orderDetailNetworkModels.get(0).getDelivereddate());
                    order_detail_order_packed_shipping_dlivered_progress.setProgress(100);
                }else
                {
                    order_detail_dilivered_indicator.setColorFilter(getResources().getColor(R.color.teal_200, getResources().newTheme()));
                    order_detail_delivered_date.setText("");
                    order_detail_order_packed_shipping_dlivered_progress.setProgress(0);
                }


                // Shipping details come from getDa() on the same first element.
                ShippingNetworkModel shippingNetworkModel=orderDetailNetworkModels.get(0).getDa();
                shipping_detail_fullname.setText(shippingNetworkModel.getName());
                // Joined as landmark,locality building cityId stateId. For example, "A", "B", "C",
                // 7 and 2 give "A,B C 7 2". City and state show as their id values.
                shipping_detail_address.setText(shippingNetworkModel.getLandmark()+","+shippingNetworkModel.getLocality()+" "+shippingNetworkModel.getBuilding()+" "+shippingNetworkModel.getCityId()+" "+shippingNetworkModel.getStateId());
                shipping_detail_pincode.setText(shippingNetworkModel.getPincode());

                // Both total fields show the same amount, formatted as Rs.<amount>/-.
                cart_total_items_price.setText("Rs."+orderDetailNetworkModels.get(0).getTotalamount()+"/-");
                cart_total_price.setText("Rs."+orderDetailNetworkModels.get(0).getTotalamount()+"/-");
            }
        };

        dataViewModel=ViewModelProviders.of(OrderTrackingFragment.this).get(DataViewModel.class);
        // The view is the lifecycle owner, so this observer goes when this fragment's view does.
        dataViewModel.orderDetailLiveData.observe(getViewLifecycleOwner(),orderObserver);
        // Requested after the observer is attached, so it is already listening when this call is
        // made.
        dataViewModel.LoadOrderList(orderno);

    }
}
