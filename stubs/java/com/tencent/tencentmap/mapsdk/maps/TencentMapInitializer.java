// Stands in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer): the privacy-consent switch; there is no map here.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private TencentMapInitializer() {
    }

    /** Accepted and not needed: nothing here depends on the consent. */
    public static void setAgreePrivacy(boolean agree) {
    }
}
