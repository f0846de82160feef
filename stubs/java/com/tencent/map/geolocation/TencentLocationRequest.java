// Stands in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocationRequest): how often and how precisely to locate.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 10000;
    private int requestLevel = 1;
    private boolean allowGPS = true;
    private boolean gpsFirst;
    private int locMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between fixes for requestLocationUpdates. */
    public TencentLocationRequest setInterval(long interval) {
        if (interval < 0) throw new IllegalArgumentException("interval should be >= 0");
        this.interval = interval;
        return this;
    }

    public long getInterval() { return interval; }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() { return requestLevel; }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public boolean isAllowGPS() { return allowGPS; }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() { return gpsFirst; }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public int getLocMode() { return locMode; }
}
