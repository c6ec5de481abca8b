/*
 * Shows home-screen category tiles in a RecyclerView, each with an icon and a name, and turns a
 * tap into a navigation action. onBindViewHolder reads the id, icon and name from the model list
 * and passes them to ViewHolder.setData, which chooses the behaviour. The entry whose id is "0"
 * gets a bundled list icon and opens the all-categories screen. Every other entry loads its icon
 * from the given source and opens the per-category product list, passing its id and name.
 */
package com.app.realvision.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.MainCategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list show only after the adapter is
     * notified.
     */
    private List<MainCategoryModel>categoryModelList;

    public MainCategoryAdapter(List<MainCategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String mainid= categoryModelList.get(position).getId();
        String icon= categoryModelList.get(position).getIcon();
        holder.setData(mainid,categoryModelList.get(position).getName(),icon);

    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView category_icon;
        private TextView category_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            category_icon=itemView.findViewById(R.id.category_icon);
            category_name=itemView.findViewById(R.id.category_name);
        }

        /**
         * Runs on every bind, so both the image and the click listener are set again each time;
         * setOnClickListener replaces the listener a recycled row held for its earlier item.
         */
        public void setData(String mainid,String name,String icon) {

            // Putting the literal first means a null id goes to the else branch instead of
            // throwing. For id "0" the icon is a local drawable rather than a loaded one.
            if ("0".equals(mainid)){
                Glide.with(itemView.getContext())
                        .load(R.drawable.ic_baseline_view_list_24)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(category_icon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.findNavController(itemView).navigate(R.id.action_homeFragment_to_allCategoryFragment);
                    }
                });

            }else {
                Glide.with(itemView.getContext())
                        .load(icon)
                        .apply(new RequestOptions().placeholder(R.drawable.no_image))
                        .into(category_icon);


                // The bundle is built once per bind and captured by the listener, so a tap sends
                // the id and name that were bound, under the keys "mainid" and "title".
                Bundle bundle = new Bundle();
                bundle.putString("mainid", mainid);
                bundle.putString("title", name);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Navigation.findNavController(itemView).navigate(R.id.action_homeFragment_to_mainCategoryWiseProductFragment, bundle);

                    }
                });
            }
            category_name.setText(name);
        }
    }
}
