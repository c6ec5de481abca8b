package com.app.realvision.adapter;

import com.app.realvision.R;
import com.app.realvision.modal.AllCategoryModel;

import java.util.List;

/**
 * Grid of main categories, shown as CategoriesAdapter shows categories; a tap opens the categories of that main
 * category.
 */
public class AllCategoryNewAdapter extends CategoriesAdapter {
    public AllCategoryNewAdapter(List<AllCategoryModel> allCategoryModelList) {
        super(allCategoryModelList);
    }

    @Override
    int openAction() {
        return R.id.action_allCategoryFragment_to_categoriesFragment;
    }
}
