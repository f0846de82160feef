/*
 * Loads images into views with Glide, with a default image as both placeholder and error picture,
 * and does nothing when the view is null or the context is a destroyed or finishing activity.
 * loadImage reuses one shared options object, while loadRoundedImage builds fresh options with a
 * corner transform given in dp. One shared instance is reached through Holder.
 */
package com.example.app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.example.app.AppResources;

/**
 * 利用 Glide 加载和显示图片的帮助类（静态内部类单例模式）
 *
 */

public class GlideHelper {

    public RequestOptions options;

    public GlideHelper() {
        options = new RequestOptions();
    }

    public static class Holder {
        public static final GlideHelper INSTANCE = new GlideHelper();
    }

    /**
     *  直接加载和显示图片
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (isActivityAlive(context)) {
            // options is shared across calls, so these settings are applied to the same object
            // again on every load.
            options.placeholder(AppResources.default_img)
                    .error(AppResources.default_img);
            Glide.with(context)
                    .load( url == null? "" : url)
                    .apply(options)
                    .into(imageView);
        }
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView, int roundCornerSize) {
        if (imageView == null) {
            return;
        }

        if (isActivityAlive(context)) {
            // roundCornerSize is in dp; it is converted to pixels because RoundedCorners takes a
            // pixel radius.
            RoundedCorners roundedCorners = new RoundedCorners(DimenUtil.dpToPx(context,roundCornerSize));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                    .placeholder(AppResources.default_img)
                    .error(AppResources.default_img);
            Glide.with(context)
                    .load(url == null ? "" :url)
                    .apply(options)
                    .into(imageView);
        }
    }

    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }

        // Contexts that are not activities, such as the application context, are always treated as
        // alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }

        return true;
    }

}
