package com.example.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.base.AppConstants;
import app.common.AppContextHolder;

import java.io.Closeable;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Text defaults for the entities, the app's preferences, the request signature and small view
 * helpers.
 */
public class PhoneUtil {
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof Object[]) return ((Object[]) value).length == 0;
        return value.toString().trim().isEmpty();
    }

    /** null becomes "". */
    public static String checkString(String text) {
        return text == null ? "" : text;
    }

    /** null or empty becomes "0". */
    public static String checkNumber(String text) {
        return text == null || text.isEmpty() ? "0" : text;
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static SharedPreferences getPreferences() {
        return AppContextHolder.context.getSharedPreferences(AppConstants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /** The token is stored as the server gave it. */
    public static String decrypt(String token) {
        return checkString(token);
    }

    /** The hqtSign header: the MD5 of the content, in hex. */
    public static String getHqtSign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Draws a laid-out view into a bitmap of its size. */
    public static Bitmap toBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
