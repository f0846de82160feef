package app.common;

import java.io.File;

/**
 * Settings: the server address (system property massage.baseUrl, else the app's own address),
 * where the update APK is saved, and the last reply code.
 */
public class AppConfig {
    public static final String BASE_URL = "https://api.service.example/";
    public static int lastCode;
    public static String apkPath = new File(AppContextHolder.context.getExternalFilesDir(null), "massage.apk").getPath();

    public static String getBaseUrl() {
        return System.getProperty("massage.baseUrl", BASE_URL);
    }
}
