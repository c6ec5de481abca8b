/*
 * Shows the categories held in the static allCategoryModelList in a grid. Nothing here loads that
 * list, so the grid shows whatever other code put there before the view was created, and an empty
 * list gives an empty grid.
 */
package com.app.realvision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.app.realvision.adapter.AllCategoryNewAdapter;
import com.app.realvision.modal.AllCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryFragment extends Fragment {

    public AllCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Static, so it is shared process-wide and outlives any one instance of this fragment.
     */
    public static List<AllCategoryModel> allCategoryModelList = new ArrayList<>();

    GridView view_all_grid_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_category, container, false);
        view_all_grid_view = (GridView) view.findViewById(R.id.view_all_grid_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AllCategoryNewAdapter newAdapter = new AllCategoryNewAdapter(allCategoryModelList);
        view_all_grid_view.setAdapter(newAdapter);
        newAdapter.notifyDataSetChanged();
    }
}
