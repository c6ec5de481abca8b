/*
 * Collects a new shipping address from nine text fields, checks seven of them in screen order, and
 * sends it through DataViewModel; the reply moves the user to the shipping address list.
 * onCreateView binds the fields and builds the User, and onViewCreated attaches the save handler
 * that uses both. Each valid tap looks up the fragment's DataViewModel, attaches an observer to
 * addShippingMutableLiveData and only then calls AddShippingAddress. Landmark and alternate mobile
 * are never checked, so they can be sent as empty strings.
 */
package com.app.realvision;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.app.realvision.network.post.AddShippingAddressModel;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.google.android.material.snackbar.Snackbar;

public class AddShippingAddressFragment extends Fragment {

    public AddShippingAddressFragment() {
        // Required empty public constructor
    }

    Button save_button;
    EditText locality, flat_no, pincode, city_name, state_name,
            landmark, name, mobile, alternate_mobile;

    /**
     * Built in onCreateView from the fragment's context; its getName() goes into the model beside
     * the typed fields.
     */
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_shipping_address, container, false);
        save_button = (Button) view.findViewById(R.id.save_button);
        locality = (EditText) view.findViewById(R.id.locality);
        flat_no = (EditText) view.findViewById(R.id.flat_no);
        pincode = (EditText) view.findViewById(R.id.pincode);
        city_name = (EditText) view.findViewById(R.id.city_name);
        state_name = (EditText) view.findViewById(R.id.state_name);
        landmark = (EditText) view.findViewById(R.id.landmark);
        name = (EditText) view.findViewById(R.id.name);
        mobile = (EditText) view.findViewById(R.id.mobile);
        alternate_mobile = (EditText) view.findViewById(R.id.alternate_mobile);
        user = new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field, which gets focus and its own snackbar, and
                // nothing is sent. For example, with locality filled and flat_no empty, only
                // 'Enter Flat no.,building name' shows. isEmpty tests length alone, so a field
                // holding only spaces passes.
                if (TextUtils.isEmpty(locality.getText().toString())) {
                    Snackbar.make(view, "Enter Locality,area or street", Snackbar.LENGTH_SHORT).show();
                    locality.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(flat_no.getText().toString())) {
                    Snackbar.make(view, "Enter Flat no.,building name", Snackbar.LENGTH_SHORT).show();
                    flat_no.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(pincode.getText().toString())) {
                    Snackbar.make(view, "Enter Pincode", Snackbar.LENGTH_SHORT).show();
                    pincode.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(city_name.getText().toString())) {
                    Snackbar.make(view, "Enter city name", Snackbar.LENGTH_SHORT).show();
                    city_name.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(state_name.getText().toString())) {
                    Snackbar.make(view, "Enter state name", Snackbar.LENGTH_SHORT).show();
                    state_name.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString())) {
                    Snackbar.make(view, "Enter full name", Snackbar.LENGTH_SHORT).show();
                    name.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    Snackbar.make(view, "Enter mobile number", Snackbar.LENGTH_SHORT).show();
                    mobile.requestFocus();
                    return;
                }

                // Values are taken by position, so this order must follow the constructor's
                // parameter list; user.getName() is the stored account name, while name is the
                // full name typed on this form.
                AddShippingAddressModel addShippingAddressModel = new AddShippingAddressModel(
                        "0",
                        user.getName(),
                        locality.getText().toString(),
                        flat_no.getText().toString(),
                        alternate_mobile.getText().toString(),
                        landmark.getText().toString(),
                        mobile.getText().toString(),
                        name.getText().toString(),
                        pincode.getText().toString(),
                        state_name.getText().toString(),
                        city_name.getText().toString()
                );

                // Any value the LiveData emits leads to the shipping list with mode 0. The content
                // of the BooleanResponse is not checked. The first value removes this view's
                // observers, so a second tap's reply navigates no second time.
                Observer<BooleanResponse> booleanResponseObserver = new Observer<BooleanResponse>() {
                    @Override
                    public void onChanged(BooleanResponse booleanResponse) {
                        // The owner must be the same one passed to observe, or the observer stays
                        // attached.
                        dataViewModel.addShippingMutableLiveData.removeObservers(getViewLifecycleOwner());
                        Bundle bundle = new Bundle();
                        bundle.putInt("mode", ThankYouFragment.SELECT_ADDRESS);
                        Navigation.findNavController(view).navigate(R.id.action_addShippingAddressFragment_to_shippingListFragment, bundle);
                    }
                };
                // Fetched on every tap, but ViewModelProviders returns the same instance for this
                // fragment each time, so every tap observes the same LiveData.
                dataViewModel = ViewModelProviders.of(AddShippingAddressFragment.this).get(DataViewModel.class);
                // Attached before the request is sent; LiveData also hands a newly attached
                // observer any value it already holds.
                dataViewModel.addShippingMutableLiveData.observe(getViewLifecycleOwner(), booleanResponseObserver);
                dataViewModel.AddShippingAddress(addShippingAddressModel);

            }
        });
    }

    /**
     * Assigned inside the click handler before it is used; the observer reads it through this
     * field when the reply arrives.
     */
    DataViewModel dataViewModel;
}
