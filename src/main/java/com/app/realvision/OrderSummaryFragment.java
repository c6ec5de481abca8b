/*
 * Shows the chosen shipping address and the current cart before payment. The address fields come
 * from the "name", "add" and "pin" arguments. The cart lines and total come from CartFragment's
 * static list and grandTotal, which MainActivity's cart observer fills. The change-address button
 * opens the shipping list in SELECT_ADDRESS mode. Continue forwards the same argument bundle to
 * the payment screen.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.CartAdapter;

public class OrderSummaryFragment extends Fragment {
    Button my_addresses_view_all_addresses_button, cart_continue_button;
    TextView addresses_item_name, addresses_item_address, addresses_item_pincode, total_cart_amount;
    RecyclerView cart_item_recyclerview;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public CartAdapter cartItemAdapter;

    public OrderSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_summary, container, false);
        addresses_item_name = view.findViewById(R.id.my_addresses_fullname);
        addresses_item_address = view.findViewById(R.id.my_addresses_address);
        addresses_item_pincode = view.findViewById(R.id.my_addresses_pincode);
        my_addresses_view_all_addresses_button = view.findViewById(R.id.my_addresses_view_all_addresses_button);
        cart_continue_button = view.findViewById(R.id.cart_continue_button);
        total_cart_amount = view.findViewById(R.id.total_cart_amount);
        cart_item_recyclerview = view.findViewById(R.id.cart_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cart_item_recyclerview.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        my_addresses_view_all_addresses_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", ThankYouFragment.SELECT_ADDRESS);
                // Pops everything above the cart screen but keeps the cart itself, so the address
                // list opens on top of the cart instead of on top of this summary.
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.cartFragment, false).build();
                Navigation.findNavController(view).navigate(R.id.action_orderSummaryFragment_to_shippingListFragment, bundle, navOptions);
            }
        });
        Bundle bundle = getArguments();
        // The received bundle, including this "id", is forwarded unchanged to the payment screen
        // below.
        String id = bundle.getString("id");
        String name = bundle.getString("name");
        String address = bundle.getString("add");
        String pin = bundle.getString("pin");
        addresses_item_name.setText(name);
        addresses_item_address.setText(address);
        addresses_item_pincode.setText(pin);
        UpdateOrderSummary();
        cart_continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment receives the same address id, name, address and pin that this screen was
                // opened with.
                Navigation.findNavController(view).navigate(R.id.action_orderSummaryFragment_to_paymentFragment,bundle);
            }
        });
    }

    /**
     * Reads CartFragment's static state at the moment of the call. For example, a grandTotal of
     * 501.0 shows as "Rs.501.0/-".
     */
    public void UpdateOrderSummary() {
        total_cart_amount.setText("Rs." + String.valueOf(CartFragment.grandTotal) + "/-");
        // Replaces the adapter on every call.
        cartItemAdapter = new CartAdapter(CartFragment.cartModelList, true, true);
        cart_item_recyclerview.setAdapter(cartItemAdapter);
        cart_item_recyclerview.setRecycledViewPool(recycledViewPool);
        cartItemAdapter.notifyDataSetChanged();
    }
}
