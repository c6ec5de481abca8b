/*
 * Supplies pages to the auto image slider. Each page inflates the slider item layout, and Glide
 * loads the banner model's URL into the page's ImageView. The page count follows the list size,
 * and the list is held by reference, so changes made to it by the owner show up as pages.
 */
package com.app.realvision.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.realvision.R;
import com.app.realvision.modal.BannerSliderModal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * Pages of the banner slider, one image per banner link.
 */
public class BannerSliderAdapter extends SliderViewAdapter<BannerSliderAdapter.SliderAdapterVH> {
    List<BannerSliderModal> bannerSliderModalList;

    public BannerSliderAdapter(List<BannerSliderModal> bannerSliderModalList) {
        this.bannerSliderModalList = bannerSliderModalList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item_layout, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Glide shows the no_image drawable while the image loads.
        Glide.with(viewHolder.itemView.getContext())
                .load(bannerSliderModalList.get(position).getUrl())
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(viewHolder.imageView);
    }

    @Override
    public int getCount() {
        // An empty banner list gives a slider with no pages.
        return bannerSliderModalList.size();
    }

    /**
     * The holder is static because it needs nothing from the adapter instance.
     */
    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
