/*
 * Converts between dp and pixels and reads screen sizes from display metrics.
 */
package com.example.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimenUtil {
    public static DisplayMetrics metrics;

    /**
     * The system metrics ignore the app's own resource configuration.
     */
    public static void init() {
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * The density is read from the given context each call, not from metrics. For example, 12 dp
     * at density 2.75 gives 33 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status bar dimen by name and returns 0 when the platform lacks
        // it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
