/*
 * Shows one product size and lets the user put it in the cart. onCreateView binds the views and
 * creates the User. onViewCreated then observes the view model's multiSingleLiveData and asks it
 * to load the size named by the "sizeid" argument. Each emitted result fills the title, the plain
 * or discounted price block, the description and an image pager from the first size entry. Both
 * buttons build the same cart request from the user name, the device's ANDROID_ID and the size id,
 * then send it through the view model; buy now also navigates to the shipping list, while add to
 * cart shows a Snackbar.
 */
package com.app.realvision;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.app.realvision.adapter.ProductImagesAdapter;
import com.app.realvision.network.get.MultiNetworkModel;
import com.app.realvision.network.get.ProductImageNetworkModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends Fragment {
    DataViewModel dataViewModel;
    User user;
    private ViewPager productImagesViewPager;
    private TabLayout viewPagerIndicater;
    /**
     * Filled only by the observer: product_price shows the MRP when there is no discount, and
     * tvPrice and tvCuttedPrice inside discountlayout show the discounted and full price when
     * there is one.
     */
    TextView product_title, product_price, product_detail_only_body, tvPrice,
            tvDiscount, tvCuttedPrice;
    LinearLayout add_to_cart_button, discountlayout;
    Button buy_now_button;

    public ProductDetailFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        productImagesViewPager = view.findViewById(R.id.product_images_view_pager);
        viewPagerIndicater = view.findViewById(R.id.viewpaper_indicater);
        product_title = view.findViewById(R.id.product_title);
        product_price = view.findViewById(R.id.product_price);
        product_detail_only_body = view.findViewById(R.id.product_detail_only_body);
        add_to_cart_button = view.findViewById(R.id.add_to_cart_button);
        discountlayout = view.findViewById(R.id.discountlayout);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvCuttedPrice = view.findViewById(R.id.tvCuttedPrice);
        buy_now_button = view.findViewById(R.id.buy_now_button);

        // The user's name is read later, in both button listeners, to build the cart request.
        user = new User(getContext());
        return view;
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads only entry 0 of getSizeList(), so each emitted model must carry at least one size
        // entry.
        final Observer<MultiNetworkModel> multiObserver = new Observer<MultiNetworkModel>() {
            @Override
            public void onChanged(MultiNetworkModel multiNetworkModel) {
                product_title.setText(multiNetworkModel.getSizeList().get(0).getProductname() +
                        " (" + multiNetworkModel.getSizeList().get(0).getSize() + ")"
                );
                // The discount block shows only when the percentage string is non-empty and parses
                // as a double above zero. For example, "10" shows "10% Off", the MRP as the cut
                // price and the discounted amount; "" or "0" hides the block and shows the plain
                // price.
                if (!multiNetworkModel.getSizeList().get(0).getDiscountper().equals("")){
                    if (Double.valueOf(multiNetworkModel.getSizeList().get(0).getDiscountper()) > 0){
                        tvDiscount.setVisibility(View.VISIBLE);
                        product_price.setVisibility(View.GONE);
                        discountlayout.setVisibility(View.VISIBLE);
                        tvDiscount.setText(multiNetworkModel.getSizeList().get(0).getDiscountper()+"% Off");
                        tvCuttedPrice.setText("Rs."+multiNetworkModel.getSizeList().get(0).getMrp()+"/-");
                        tvPrice.setText("Rs."+multiNetworkModel.getSizeList().get(0).getDiscountedamt()+"/-");
                    }else{
                        tvDiscount.setVisibility(View.GONE);
                        product_price.setVisibility(View.VISIBLE);
                        discountlayout.setVisibility(View.GONE);
                    }
                }else{
                    tvDiscount.setVisibility(View.GONE);
                    product_price.setVisibility(View.VISIBLE);
                    discountlayout.setVisibility(View.GONE);
                }
                // The plain price text is set in every branch, even while hidden, so it stays
                // current if a later emission switches back to the no-discount layout.
                product_price.setText("Rs."+multiNetworkModel.getSizeList().get(0).getMrp()+"/-");
                product_detail_only_body.setText(multiNetworkModel.getSizeList().get(0).getLongdescription());

                // Photos keep the server's order. A fresh adapter is built on each emission, which
                // replaces whatever the pager showed before.
                List<String> productImages = new ArrayList<>();
                for (ProductImageNetworkModel image : multiNetworkModel.getProImgList()) {
                    productImages.add(image.getPhoto());
                }
                ProductImagesAdapter adapter = new ProductImagesAdapter(productImages);
                productImagesViewPager.setAdapter(adapter);
                // Passing true makes the indicator tabs rebuild whenever the pager's adapter data
                // changes.
                viewPagerIndicater.setupWithViewPager(productImagesViewPager, true);
            }
        };
        // Scoped to this fragment rather than its view, so the view model outlives a view being
        // torn down and rebuilt.
        dataViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // The view is the lifecycle owner, so this observer goes when this view does.
        dataViewModel.multiSingleLiveData.observe(getViewLifecycleOwner(), multiObserver);
        // The fragment must be opened with arguments holding "sizeid". The value is final so both
        // click listeners can capture it and send the same id.
        final String sizeid = getArguments().getString("sizeid");
        // The observer is attached first, so the result of this load arrives through
        // multiObserver.
        dataViewModel.LoadSizeDetail(sizeid);

        buy_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buy_now_view) {
                // ANDROID_ID goes in as the third constructor argument. The fixed "0", "1" and the
                // three empty strings are passed exactly as written.
                String androidId = Settings.Secure.getString(view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                AddToCartModel addToCartModel = new AddToCartModel("0", user.getName(), androidId, sizeid, "1",
                        "", "", "");
                // Owned by the activity, not this view. Repeated clicks re-register the same
                // observer with the same owner, and LiveData ignores that, so no duplicate
                // callbacks pile up.
                dataViewModel.cartLiveData.observe(getActivity(), MainActivity.cartObserver);
                dataViewModel.AddToCart(addToCartModel);
                // Navigation happens at once, without waiting for the cart reply.
                Navigation.findNavController(view).navigate(R.id.action_productDetailFragment_to_shippingListFragment);
            }
        });
        add_to_cart_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View addToCart_view) {
                String androidId = Settings.Secure.getString(view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                AddToCartModel addToCartModel = new AddToCartModel("0", user.getName(), androidId, sizeid, "1",
                        "", "", "");
                dataViewModel.cartLiveData.observe(getActivity(), MainActivity.cartObserver);
                dataViewModel.AddToCart(addToCartModel);
                // The message uses the title as currently shown, e.g. "Shoe (9) has been added to
                // your cart.", and appears before the server has answered.
                Snackbar.make(view, product_title.getText() + " has been added to your cart.", Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
