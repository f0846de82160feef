// Stands in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.LocationSource): a source of the "my location" fix a map would show.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
