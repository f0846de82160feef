// Stands in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer): records the user's privacy consent; there is no map here.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
