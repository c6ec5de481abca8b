/*
 * Shows the sub-categories of one main category in a grid. The caller's arguments supply 'mainid'
 * for the request and 'title' for the toolbar; getArguments() is dereferenced directly, so the
 * fragment must be opened with arguments. onViewCreated observes cateByMainIdLiveData before
 * calling LoadCategoryList, and each emitted list becomes a fresh CategoriesAdapter.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.realvision.adapter.CategoriesAdapter;
import com.app.realvision.modal.AllCategoryModel;
import com.app.realvision.network.get.CategoryNetworkModel;
import com.app.realvision.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment {
    public CategoriesFragment() {
        // Required empty public constructor
    }

    GridView view_all_grid_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        view_all_grid_view = (GridView) view.findViewById(R.id.view_all_grid_view);
        return view;
    }

    DataViewModel dataViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String id = getArguments().getString("mainid");
        Observer<List<CategoryNetworkModel>> categoryNetworkModelObserver = new Observer<List<CategoryNetworkModel>>() {
            @Override
            public void onChanged(List<CategoryNetworkModel> categoryNetworkModels) {
                // Each network item is copied into an AllCategoryModel as photo, name and id,
                // keeping server order; an empty list gives an empty grid.
                List<AllCategoryModel> categoryModelList = new ArrayList<>();
                for (CategoryNetworkModel categoryNetworkModel : categoryNetworkModels) {
                    AllCategoryModel allCategoryModel = new AllCategoryModel(categoryNetworkModel.getPhoto(), categoryNetworkModel.getName(), categoryNetworkModel.getId());
                    categoryModelList.add(allCategoryModel);
                }
                CategoriesAdapter newAdapter = new CategoriesAdapter(categoryModelList);
                view_all_grid_view.setAdapter(newAdapter);
                newAdapter.notifyDataSetChanged();
            }
        };

        dataViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // Tied to the view's lifecycle, so updates stop once the view is destroyed, and a
        // recreated view gets a fresh observer.
        dataViewModel.cateByMainIdLiveData.observe(getViewLifecycleOwner(), categoryNetworkModelObserver);
        dataViewModel.LoadCategoryList(id);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title is set again when the user comes back to this screen;
        // the cast requires MainActivity as host.
        String title = getArguments().getString("title");
        ((MainActivity) getActivity()).toolbar.setTitle(title);
    }
}
