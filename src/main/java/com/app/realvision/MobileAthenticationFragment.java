/*
 * Collects a phone number through a country code picker and passes it on to the OTP screen. The
 * picker is bound to the number field, so it can return the whole number with the selected country
 * code.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.hbb20.CountryCodePicker;

public class MobileAthenticationFragment extends Fragment {
    CountryCodePicker ccp;
    EditText etMobileNo;
    Button btnGetOTP;

    public MobileAthenticationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mobile_athentication, container, false);
        ccp = view.findViewById(R.id.ccp);
        etMobileNo  = view.findViewById(R.id.etMobileNo);
        // Binding lets getFullNumberWithPlus join the picker's country code with the typed digits.
        ccp.registerCarrierNumberEditText(etMobileNo);
        btnGetOTP = view.findViewById(R.id.btnGetOTP);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed so the number reaches ManageOTPFragment as one string with a
                // leading plus, under the "mobile" key.
                String mobileno= ccp.getFullNumberWithPlus().trim().replace(" ","");
                Bundle bundle=new Bundle();
                bundle.putString("mobile",mobileno);
                Navigation.findNavController(view).navigate(R.id.action_mobileAthenticationFragment_to_manageOTPFragment,bundle);
            }
        });
    }
}
