// Stands in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocation): one position fix with its place names.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    /** Empty when unknown. */
    String getProvince();

    /** Empty when unknown. */
    String getCity();

    /** Empty when unknown. */
    String getAddress();
}
