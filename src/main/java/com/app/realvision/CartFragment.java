/*
 * Shows the cart from a process-wide static list and total, then sends the user on to pick a
 * shipping address or, when the cart is empty, back home. onCreateView stores the views in static
 * fields. The static UpdateCart reads only those fields plus the view passed in, so it must not
 * run before onCreateView has filled them. onViewCreated loads the empty-cart picture and calls
 * UpdateCart once with the root view.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.CartAdapter;
import com.app.realvision.modal.CartModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {


    public CartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cart, container, false);

        cartItemsRecyclerView = view.findViewById(R.id.cart_item_recyclerview);
        continueBtn = view.findViewById(R.id.cart_continue_button);

        llEmpty = view.findViewById(R.id.llEmpty);
        imgCartEmpty = view.findViewById(R.id.imgCartEmpty);

        total_cart_amount = (TextView) view.findViewById(R.id.total_cart_amount);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cartItemsRecyclerView.setLayoutManager(layoutManager);

        return view;
    }

    /**
     * Static: each new onCreateView overwrites these, so UpdateCart always works on the most
     * recently created views.
     */
    private static RecyclerView cartItemsRecyclerView;
    private static Button continueBtn;


    /**
     * The reference is final, but the contents are shared and changeable; its size alone decides
     * which branch UpdateCart takes.
     */
    public static final List<CartModel> cartModelList = new ArrayList<>();

    public static CartAdapter cartItemAdapter = null;

    private static RecyclerView.RecycledViewPool recycledViewPool;

    static LinearLayout llEmpty;
    ImageView imgCartEmpty;

    /**
     * Shown as-is through String.valueOf, so a total of 250 appears as 'Rs.250.0/-'.
     */
    public static double grandTotal = 0;

    public static TextView total_cart_amount;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // no_image is the placeholder shown until cart_empty has loaded.
        Glide.with(getContext()).load(R.drawable.cart_empty).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imgCartEmpty);
        UpdateCart(view);
    }

    /**
     * view is used only to find the NavController when the button is tapped.
     */
    public static void UpdateCart(final View view) {
        if (cartModelList.size() > 0) {
            total_cart_amount.setText("Rs." + String.valueOf(grandTotal) + "/-");
            // A new adapter over the same list is built on every call.
            cartItemAdapter = new CartAdapter(cartModelList, total_cart_amount);
            cartItemsRecyclerView.setAdapter(cartItemAdapter);
            cartItemsRecyclerView.setRecycledViewPool(recycledViewPool);
            cartItemAdapter.notifyDataSetChanged();
            cartItemsRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

            // Each call replaces the button's listener, so the button matches whichever state
            // UpdateCart last found.
            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", ThankYouFragment.SELECT_ADDRESS);
                    Navigation.findNavController(view).navigate(R.id.action_cartFragment_to_shippingListFragment, bundle);
                }
            });
        } else {
            cartItemsRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            total_cart_amount.setText("Rs.0.0/-");

            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", 0);
                    // Pops the back stack down to homeFragment while keeping it (not inclusive),
                    // so Back from home does not return to the cart.
                    NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build();
                    Navigation.findNavController(view).navigate(R.id.action_cartFragment_to_homeFragment, bundle, options);
                }
            });
        }
    }

}
