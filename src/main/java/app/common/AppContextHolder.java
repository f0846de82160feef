package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The application context, the shared Gson, and the date texts the screens and requests use.
 */
public class AppContextHolder {
    public static Context context;
    private static final Gson gson = new Gson();
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String formatDate(long ms) {
        return format(TIME, ms);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" text, 0 when it does not parse. */
    public static long parseDate(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A server time (text, ISO text or milliseconds) as "yyyy-MM-dd HH:mm:ss"; zeros when unknown. */
    public static String formatTime(String serverTime) {
        if (serverTime != null && serverTime.matches("\\d{10,}")) return formatDate(Long.parseLong(serverTime));
        if (serverTime != null && serverTime.length() >= 19) return serverTime.substring(0, 19).replace('T', ' ');
        return "0000-00-00 00:00:00";
    }

    /** A server time to the minute. */
    public static String formatDate(String serverTime) {
        return formatTime(serverTime).substring(0, 16);
    }

    /** "yyyy-MM-dd" of today plus dayOffset days. */
    public static String getDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return format(DAY, calendar.getTimeInMillis());
    }

    public static String getDateByOffset(int dayOffset) {
        return getDate(dayOffset);
    }

    public static int daysBetween(String from, String to) {
        try {
            SimpleDateFormat day = new SimpleDateFormat(DAY, Locale.US);
            return (int) ((day.parse(to).getTime() - day.parse(from).getTime()) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Settlement periods are half months: the 1st to the 15th and the 16th to the month's end. */
    private static String periodStartBefore(int periods) {
        Calendar calendar = Calendar.getInstance();
        int half = calendar.get(Calendar.DAY_OF_MONTH) > 15 ? 1 : 0;
        int index = calendar.get(Calendar.MONTH) * 2 + half - periods;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, Math.floorDiv(index, 2) - calendar.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, Math.floorMod(index, 2) == 1 ? 16 : 1);
        return format(DAY, calendar.getTimeInMillis());
    }

    public static String currentPeriodStart() {
        return periodStartBefore(0);
    }

    /** The start of the period before the current one. */
    public static String periodStart() {
        return periodStartBefore(1);
    }

    /** The end of a range that runs to today: today plus dayOffset days. */
    public static String periodEnd(int dayOffset) {
        return getDate(dayOffset);
    }

    /** A month's first day, counted as the income tabs do: -1 is this month ("本月"), -2 last month. */
    public static String monthStart(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset + 1);
        return format(DAY, calendar.getTimeInMillis());
    }

    /** The end of that month's range: the next month's first day, which the range stops before (as periodEnd(1) is tomorrow). */
    public static String monthEnd(int monthOffset) {
        return monthStart(monthOffset + 1);
    }

    /** A file path for a picked picture, whether given as a path or as a content URI. */
    public static String getRealPath(Context context, String pathOrUri) {
        Uri uri = Uri.parse(pathOrUri);
        if (!"content".equals(uri.getScheme())) return uri.getScheme() == null ? pathOrUri : uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : pathOrUri;
        }
    }
}
