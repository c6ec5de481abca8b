/*
 * Shows a product set handed over through two static lists, either as a vertical list or as a grid
 * chosen by the 'code' argument. Other code fills the matching list before this screen opens;
 * onViewCreated only makes the chosen view visible and wires its adapter. It also sets the
 * adapter's static action_link so item taps navigate from this screen to product detail. onStart
 * puts the 'title' argument in the toolbar.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.PowerAdapter;
import com.app.realvision.adapter.WishlistAdapter;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.modal.HomePageModel;
import com.app.realvision.modal.HorizontalProductViewModel;

import java.util.List;

public class CategoryWiseProductFragment extends Fragment {


    public CategoryWiseProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_wise_product, container, false);
        recyclerView = view.findViewById(R.id.view_all_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        gridView = view.findViewById(R.id.view_all_grid_view);
        return view;
    }

    /**
     * Static and not filled here; onViewCreated reads whichever one 'code' selects.
     */
    public static List<HorizontalProductViewModel> horizontalProductsScrollModelList;
    public static List<GridProductViewModel> gridProductsScrollModelList;

    private RecyclerView recyclerView;
    private GridView gridView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // code 0 shows the list layout, code 1 the grid layout
        int code = getArguments().getInt("code");

        // Any other code value makes neither view visible and sets no adapter.
        if (code == HomePageModel.HORIZONTAL_PRODUT_VIEW) {
            recyclerView.setVisibility(View.VISIBLE);

            WishlistAdapter wishlistAdapter = new WishlistAdapter(horizontalProductsScrollModelList);

            recyclerView.setAdapter(wishlistAdapter);
            wishlistAdapter.notifyDataSetChanged();

            // action_link is static on the adapter class, so this destination applies to every
            // WishlistAdapter until another screen sets it.
            WishlistAdapter.action_link = R.id.action_categoryWiseProductFragment_to_productDetailFragment;
        } else if (code == HomePageModel.GRID_PRODUCT_VIEW) {
            gridView.setVisibility(View.VISIBLE);
            PowerAdapter powerAdapter = new PowerAdapter(gridProductsScrollModelList, getContext());
            gridView.setAdapter(powerAdapter);
            powerAdapter.notifyDataSetChanged();
            // The same holds for PowerAdapter on the grid branch.
            PowerAdapter.action_link = R.id.action_categoryWiseProductFragment_to_productDetailFragment;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title comes back after returning here; the cast assumes
        // MainActivity hosts this fragment.
        String title = getArguments().getString("title");
        ((MainActivity) getActivity()).toolbar.setTitle(title);
    }
}
