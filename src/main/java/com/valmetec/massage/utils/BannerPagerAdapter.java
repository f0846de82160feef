/*
 * Backs a ViewPager with pages built on demand. instantiateItem makes a centre-cropped ImageView
 * for the position, fills it from the data entry, adds it to the container and returns it as the
 * page key. destroyItem removes that same view. The constructor keeps the caller's list itself, so
 * getCount reads its current size.
 */
package com.valmetec.massage.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.example.app.util.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages, one full-size image per page: a drawable resource id, or a picture URL loaded with
 * GlideHelper. The FragmentManager is taken for the callers' signature; the pages are plain
 * ImageViews.
 */
public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Starts empty so a null argument gives a zero-page adapter instead of a null list.
     */
    public List<?> data = new ArrayList<>();

    public BannerPagerAdapter(FragmentManager fragmentManager, ArrayList<?> data) {
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the ImageView itself, hence the identity
        // comparison.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object page = data.get(position);
        // Each entry must be an Integer resource id or a String URL; anything else reaches the
        // String cast and throws ClassCastException.
        if (page instanceof Integer) {
            imageView.setImageResource((Integer) page);
        } else {
            GlideHelper.Holder.INSTANCE.loadImage(container.getContext(), (String) page, imageView);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
