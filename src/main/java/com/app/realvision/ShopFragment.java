/*
 * Shows products either as a grid or as a list and toggles between the two with two icons. Grid
 * mode feeds shopGModelList to a PowerAdapter, and list mode feeds shopHModelList to a
 * WishlistAdapter. Each switch builds a new adapter. Before attaching it, the adapter class's
 * static action_link is set to this screen's product-detail navigation action. The data comes only
 * from the two public static lists, which this class reads and never fills.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.adapter.PowerAdapter;
import com.app.realvision.adapter.WishlistAdapter;
import com.app.realvision.modal.GridProductViewModel;
import com.app.realvision.modal.HorizontalProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment {


    private RecyclerView recyclerView;
    private ImageView imgGrid, imgList;
    private GridView gridView;

    /**
     * Public and static, so the lists are shared app-wide. Their contents stay the same across
     * recreations of this fragment.
     */
    public static List<HorizontalProductViewModel> shopHModelList = new ArrayList<>();
    public static List<GridProductViewModel> shopGModelList = new ArrayList<>();


    public ShopFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        recyclerView = view.findViewById(R.id.view_all_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        gridView = view.findViewById(R.id.view_all_grid_view);

        imgGrid = view.findViewById(R.id.imgGrid);
        imgList = view.findViewById(R.id.imgList);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The screen opens in grid mode. The list view is hidden until imgList is tapped.
        recyclerView.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);

        PowerAdapter powerAdapter = new PowerAdapter(shopGModelList, getContext());
        gridView.setAdapter(powerAdapter);
        powerAdapter.notifyDataSetChanged();

        // action_link is a static field of the adapter class. It holds the value from whichever
        // screen set it last, which is why it is set again on each switch.
        PowerAdapter.action_link = R.id.action_shopFragment_to_productDetailFragment;


        super.onViewCreated(view, savedInstanceState);

        imgGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                // Each tap builds a new adapter over the same static grid list, so changes made to
                // that list since the last tap are shown.
                PowerAdapter powerAdapter = new PowerAdapter(shopGModelList, getContext());
                gridView.setAdapter(powerAdapter);
                powerAdapter.notifyDataSetChanged();

                PowerAdapter.action_link = R.id.action_shopFragment_to_productDetailFragment;
            }
        });
        imgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                // List mode uses WishlistAdapter over the horizontal model list and sets that
                // adapter's static action_link the same way.
                WishlistAdapter wishlistAdapter = new WishlistAdapter(shopHModelList);
                recyclerView.setAdapter(wishlistAdapter);
                wishlistAdapter.notifyDataSetChanged();

                WishlistAdapter.action_link = R.id.action_shopFragment_to_productDetailFragment;
            }
        });
    }
}
