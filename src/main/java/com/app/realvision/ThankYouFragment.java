/*
 * Shows the screen that confirms an order, with two ways to leave it. Continue goes to the home
 * screen and the order-detail button goes to order tracking. Both navigations forward this
 * fragment's own arguments unchanged and use the same pop-up-to options, which are built once in
 * onViewCreated. Glide loads two drawables into the image views, with a placeholder shown until
 * each one is ready.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ThankYouFragment extends Fragment {

    public static final int SELECT_ADDRESS = 0;
    ImageView imgTick, imgGroceryThankYou;
    Button btnContinue, btnOrderDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The views looked up here are only used from onViewCreated, which runs after this method
        // returns, so the listeners below always find them set.
        View view = inflater.inflate(R.layout.fragment_thank_you, container, false);
        imgTick = view.findViewById(R.id.imgTick);
        btnContinue = view.findViewById(R.id.btnContinue);
        btnOrderDetail = view.findViewById(R.id.btnOrderDetail);
        imgGroceryThankYou = view.findViewById(R.id.imgGroceryThankYou);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This same Bundle, which is null when no arguments were given, is handed on to whichever
        // destination the user picks.
        Bundle b=getArguments();
        // Pops everything above the start destination, so the order's screens (payment included)
        // are gone and Back from home or order tracking lands on the dashboard, not here.
        NavOptions navOptions=new NavOptions.Builder().setPopUpTo(R.id.dashboardFragment2,false).build();

        btnContinue.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Passing b forwards whatever this screen received, so home gets the same order
                // data that arrived here.
                Navigation.findNavController(view).navigate(R.id.action_thankYouFragment_to_homeFragment,b,navOptions);

            }
        });

        btnOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.action_thankYouFragment_to_orderTrackingFragment2,b,navOptions);
            }
        });

        // Glide shows no_image until the tick drawable is ready and then swaps it in; the
        // thank-you image below works the same way.
        Glide.with(getContext())
                .load(R.drawable.tick)
                .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imgTick);

        Glide.with(getContext())
                .load(R.drawable.thankyou)
                .apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imgGroceryThankYou);

    }
}
