package platform;

import org.minidns.util.PlatformDetection;

/**
 * Whether the Android platform APIs (ConnectivityManager, LinkProperties) are present.
 */
public class PlatformCheck {
    public static boolean isSupported() {
        return PlatformDetection.isAndroid();
    }
}
