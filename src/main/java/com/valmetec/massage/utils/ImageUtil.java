/*
 * Thin front over GlideHelper's singleton. The static methods forward rounded loads, with the
 * radius defaulting to 8 dp, while the instance method forwards a plain load and is reached
 * through getInstance.
 */
package com.valmetec.massage.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.app.util.GlideHelper;

/**
 * Loads images into views through GlideHelper.
 */
public class ImageUtil {

    /**
     * Corner radius in dp used when none is given.
     */
    public static final int DEFAULT_RADIUS = 8;

    /**
     * INSTANCE is created when Holder is first initialised, which the first getInstance call
     * triggers.
     */
    public static class Holder {
        public static final ImageUtil INSTANCE = new ImageUtil();
    }

    public static ImageUtil getInstance() {
        return Holder.INSTANCE;
    }

    public static void setRoundedImgUrl(Context context, String url, ImageView imageView) {
        setRoundedImgUrl(context, url, imageView, DEFAULT_RADIUS);
    }

    public static void setRoundedImgUrl(Context context, String url, ImageView imageView, int radiusDp) {
        // The radius is passed on unchanged in dp; any conversion happens inside GlideHelper.
        GlideHelper.Holder.INSTANCE.loadRoundedImage(context, url, imageView, radiusDp);
    }

    public void setImgUrl(Context context, String url, ImageView imageView) {
        GlideHelper.Holder.INSTANCE.loadImage(context, url, imageView);
    }
}
