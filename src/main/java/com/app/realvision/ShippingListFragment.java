/*
 * Lists the user's saved shipping addresses and lets one be chosen for delivery. On view creation
 * it asks DataViewModel for the addresses of the stored user and observes shippingLiveData. Each
 * update rebuilds the adapter, marks the first address as selected and copies its details into the
 * static shippingBunder. The static refressItem lets the adapter move the selection, and the
 * "deliver here" button passes the current bundle on to the order summary. The selection state and
 * adapter are static, so they are shared by every instance of this fragment and outlive its view.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.realvision.adapter.AddressesAdapter;
import com.app.realvision.modal.AddressesModel;
import com.app.realvision.network.get.ShippingNetworkModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShippingListFragment extends Fragment {

    private RecyclerView myAddressesRecyclerView;
    private Button deliverHereButton;
    private TextView my_addresses_address_save;

    /**
     * Holds the id of the selected address. The observer sets it from the first address and
     * refressItem sets it on a new selection.
     */
    private static String addressid;
    /**
     * Holds the arguments sent to the order summary: "id", "name", "add" and "pin" of the selected
     * address. It is replaced on each data update and on each refressItem call.
     */
    private static Bundle shippingBunder;
    private Button my_addresses_delivered_here_button;
    TextView tvAddNew;
    DataViewModel dataViewModel;
    User user;
    public Observer<List<ShippingNetworkModel>> listObserver;

    public ShippingListFragment() {
    }

    /**
     * Assigned only inside the observer, so refressItem needs the observer to have run at least
     * once before it is called.
     */
    private static AddressesAdapter addressesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shipping_list, container, false);
        tvAddNew=view.findViewById(R.id.tvAddNew);
        myAddressesRecyclerView = view.findViewById(R.id.my_addresses_addresses_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myAddressesRecyclerView.setLayoutManager(layoutManager);

        // Uses the same id as my_addresses_delivered_here_button below, so both fields point to
        // one button. This field's visibility is set from mode, and the other field gets the click
        // listener.
        deliverHereButton = view.findViewById(R.id.my_addresses_delivered_here_button);
        my_addresses_address_save = view.findViewById(R.id.my_addresses_address_save);
        my_addresses_delivered_here_button = view.findViewById(R.id.my_addresses_delivered_here_button);

        // Its getName() value is sent as the owner of the address list requested in onViewCreated.
        user = new User(getContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        my_addresses_delivered_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whichever bundle was set last, by the observer or by refressItem.
                Navigation.findNavController(view).navigate(R.id.action_shippingListFragment_to_orderSummaryFragment, shippingBunder);
            }
        });

        tvAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.action_shippingListFragment_to_addShippingAddressFragment);
            }
        });

        listObserver = new Observer<List<ShippingNetworkModel>>() {
            @Override
            public void onChanged(List<ShippingNetworkModel> networkModels) {
                List<AddressesModel> addressesModelList = new ArrayList<>();

                // A fresh bundle is made on each update. With an empty list it stays empty, and
                // "deliver here" then sends no address fields.
                shippingBunder = new Bundle();

                boolean first = true;
                int i = 0;
                if (!networkModels.isEmpty()) {
                    addressid = networkModels.get(0).getId();
                    shippingBunder.putString("id", networkModels.get(0).getId());
                    shippingBunder.putString("name", networkModels.get(0).getName());
                    // Joins locality, building, city id and state id with commas. For example
                    // "Main Rd", "B-4", 7 and 3 give "Main Rd,B-4,7,3". The list rows use the same
                    // format.
                    shippingBunder.putString("add", networkModels.get(0).getLocality() + "," + networkModels.get(0).getBuilding() + "," + networkModels.get(0).getCityId() + "," + networkModels.get(0).getStateId());
                    shippingBunder.putString("pin", networkModels.get(0).getPincode());
                }
                for (ShippingNetworkModel models : networkModels) {
                    i++;

                    addressesModelList.add(new AddressesModel(
                            models.getName(),
                            models.getLocality() + "," + models.getBuilding() + "," + models.getCityId() + "," + models.getStateId(),
                            models.getPincode(),
                            first,
                            models.getId()
                    ));
                    // After the first row, first is false, so only index 0 is built as selected.
                    // This matches the bundle filled above.
                    first = false;
                }

                // i counts the loop, so it equals the list size. Three addresses give "3 addresses
                // save".
                my_addresses_address_save.setText(i + " addresses save");

                // Requires arguments to be set on this fragment. A missing "mode" key reads as 0.
                // The button is shown only in SELECT_ADDRESS mode.
                int mode = getArguments().getInt("mode");
                if (mode == ThankYouFragment.SELECT_ADDRESS) {
                    deliverHereButton.setVisibility(View.VISIBLE);
                } else {
                    deliverHereButton.setVisibility(View.GONE);
                }

                addressesAdapter = new AddressesAdapter(addressesModelList, mode);
                myAddressesRecyclerView.setAdapter(addressesAdapter);
                ((SimpleItemAnimator) myAddressesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                addressesAdapter.notifyDataSetChanged();
            }
        };

        dataViewModel=ViewModelProviders.of(this).get(DataViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed. The observer is
        // attached before the request below is made.
        dataViewModel.shippingLiveData.observe(getViewLifecycleOwner(),listObserver);
        dataViewModel.ShippingAddressList(0,user.getName());
    }

    /**
     * Redraws the old and new selected rows, then stores the new address id and bundle for the
     * "deliver here" navigation.
     */
    public static void refressItem(int previousSelectedPosition, int selectedPosition, String addressId, Bundle shipBundle) {

        addressesAdapter.notifyItemChanged(previousSelectedPosition);
        addressesAdapter.notifyItemChanged(selectedPosition);

        addressid = addressId;
        shippingBunder = shipBundle;
    }
}
