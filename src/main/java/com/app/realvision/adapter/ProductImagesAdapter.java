/*
 * Pages through product image sources in a ViewPager, showing one Glide-loaded ImageView per page.
 * instantiateItem creates each page's ImageView, adds it to the container and returns it as the
 * page's key object. destroyItem removes it again, which is why isViewFromObject can compare by
 * identity.
 */
package com.app.realvision.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.realvision.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductImagesAdapter extends PagerAdapter {
    private List<String> productImages;

    public ProductImagesAdapter(List<String> productImages) {
        this.productImages = productImages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is made on every call; this adapter does not recycle pages.
        ImageView imageView=new ImageView(container.getContext());
        Glide.with(container.getContext())
                .load(productImages.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.no_image))
                .into(imageView);
        container.addView(imageView,0);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem always returns an ImageView as the key.
        container.removeView((ImageView)object);
    }

    @Override
    public int getCount() {
        return productImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
