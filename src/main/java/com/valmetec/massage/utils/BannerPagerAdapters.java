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
 * Banner pages made from picture URLs, one full-size image per page, loaded with GlideHelper. The
 * FragmentManager is kept for the callers' signature; the pages are plain ImageViews.
 */
public class BannerPagerAdapters extends PagerAdapter {
    public FragmentManager fragmentManager;
    public List<String> data = new ArrayList<>();

    public BannerPagerAdapters(FragmentManager fragmentManager, ArrayList<String> data) {
        this.fragmentManager = fragmentManager;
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
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GlideHelper.Holder.INSTANCE.loadImage(container.getContext(), data.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
