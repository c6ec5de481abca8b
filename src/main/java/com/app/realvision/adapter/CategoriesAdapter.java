/*
 * Fills a BaseAdapter-driven view such as a grid with categories; each cell shows a name and an
 * icon loaded by Glide. A tap navigates with openAction's action, passing the category's id and
 * name in a Bundle under "mainid" and "title". getView rebuilds a reused cell's content on each
 * call.
 */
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

public class CategoriesAdapter extends BaseAdapter {
    List<AllCategoryModel> allCategoryModelList;
    public CategoriesAdapter(List<AllCategoryModel> allCategoryModelList) {
        this.allCategoryModelList = allCategoryModelList;
    }

    @Override
    public int getCount() {
        return allCategoryModelList.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so items and ids cannot be
     * looked up through this adapter.
     */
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
        View view;

        // A new view is inflated only when there is no convertView to reuse; content, size and the
        // click target are set on every call, so a reused view shows this position's category.
        if (convertView==null){
            // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
            // Elevation and the white background are set only here and stay on the view when it is
            // reused.
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_layout,null);
            view.setElevation(0);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            view=convertView;
        }
        final View finalView = view;
        // Replaced on each call, so a reused view navigates for its current position; the
        // NavController is found from the view's place in the navigation host.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("mainid",allCategoryModelList.get(position).getId());
                bundle.putString("title",allCategoryModelList.get(position).getName());

                Navigation.findNavController(finalView).navigate(openAction(),bundle);
            }
        });

        ImageView categoryIcon=view.findViewById(R.id.category_icon);
        TextView categoryName=view.findViewById(R.id.category_name);
        categoryName.setText(allCategoryModelList.get(position).getName());

        // Fixes the icon at 200 by 200 pixels and the name at 14 scaled pixels on every call,
        // whatever the layout sets.
        categoryIcon.getLayoutParams().height=200;
        categoryIcon.getLayoutParams().width=200;
        categoryName.setTextSize(14);

        Glide.with(parent.getContext())
                .load(allCategoryModelList.get(position).getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(categoryIcon);
        return view;
    }

    /** The navigation action a tap on a category takes: here to that category's products. */
    int openAction() {
        return R.id.action_categoriesFragment_to_mainCategoryWiseProductFragment;
    }
}
