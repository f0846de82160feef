/*
 * Adapts the ImageEngine interface to Glide. Single images go through GlideHelper with its
 * null-view and dead-activity checks; grid thumbnails and album covers are downsized and
 * center-cropped with the library's placeholder, and covers also get rounded corners.
 * pauseRequests and resumeRequests have empty bodies, so those calls have no effect. A lazily
 * created shared instance is reached through getInstance.
 */
package com.example.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    /**
     * Loading imageview
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载imageview
     */
    @Override
    public void loadImage(final Context context, String url, final ImageView imageView) {
        // Delegating here brings GlideHelper's checks and default image to this load.
        GlideHelper.Holder.INSTANCE.loadImage(context,url,imageView);
        Log.e("","");
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载imageview
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // This path skips GlideHelper's checks, so the caller must pass a live context and a
        // non-null view.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder))
                .into(imageView);
    }

    /**
     * Loading image
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载imageview
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Log.e("","");
        // Loads as a bitmap at the size Glide derives from the target view.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Log.e("","");
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.ps_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The custom target swaps the bitmap for a rounded drawable;
                        // setCornerRadius takes pixels, so 8 stays 8 pixels at any screen density.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void pauseRequests(Context context) {
    }

    @Override
    public void resumeRequests(Context context) {
    }


    public static GlideImageEngine instance;

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

}
