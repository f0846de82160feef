/*
 * Static string constants only, with no behaviour of their own.
 */
package app.base;

/**
 * Preference keys and the values the request signature is made from.
 */
public class AppConstants {
    /**
     * Name of the SharedPreferences file that PhoneUtil.getPreferences opens in private mode.
     */
    public static final String SP_NAME = "massage";
    public static final String KEY_INIT = "key_init";
    public static final String PRIVACY_AGREED = "privacy_agreed";
    public static final String AGREEMENT_KEY = "agreement";
    public static final String TOKEN_KEY = "token";
    public static final String USER_KEY = "user";
    public static final String CACHE_KEY = "cache";
    public static final String MASSAGIST_FROM = "massagist_from";
    /**
     * AppContent and SIGN_KEY hold the same text but are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final String AppContent = "android";
    public static final String SIGN_KEY = "android";
}
