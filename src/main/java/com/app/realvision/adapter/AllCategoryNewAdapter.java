package com.app.realvision.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.app.realvision.R;
import com.app.realvision.modal.AllCategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Grid of main categories; a tap opens the categories of that main category.
 */
public class AllCategoryNewAdapter extends BaseAdapter {
    List<AllCategoryModel> allCategoryModelList;
    public AllCategoryNewAdapter(List<AllCategoryModel> allCategoryModelList) {
        this.allCategoryModelList = allCategoryModelList;
    }

    @Override
    public int getCount() {
        return allCategoryModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_layout, null);
            view.setElevation(0);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        final View finalView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("mainid", allCategoryModelList.get(position).getId());
                bundle.putString("title", allCategoryModelList.get(position).getName());
                Navigation.findNavController(finalView).navigate(R.id.action_allCategoryFragment_to_categoriesFragment, bundle);
            }
        });

        ImageView categoryIcon = view.findViewById(R.id.category_icon);
        TextView categoryName = view.findViewById(R.id.category_name);
        categoryName.setText(allCategoryModelList.get(position).getName());
        categoryIcon.getLayoutParams().height = 200;
        categoryIcon.getLayoutParams().width = 200;
        categoryName.setTextSize(14);

        Glide.with(parent.getContext())
                .load(allCategoryModelList.get(position).getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(categoryIcon);
        return view;
    }
}
