// Stands in for the Tencent location SDK (com.tencent.map.geolocation.TencentLocationManager), a device: answers with the phone's last known position from android.location.LocationManager, named through Geocoder when one is present.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tencent-location");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) throw new NullPointerException("context is null");
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    /** Accepted and not enforced: positions are given whether or not it was called. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    /** Accepted and not used: positions are given as the device reports them. */
    public void setCoordinateType(int coordinateType) {
    }

    /** One fix, delivered on looper (the main looper when null). Returns 0. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (listener == null) throw new NullPointerException("listener is null");
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        locate(handler, listener, null);
        return 0;
    }

    /** A fix now and then one every 10 seconds, on looper, until a later call for the same listener replaces it. Returns 0. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (listener == null) throw new NullPointerException("listener is null");
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        // The period is fixed at 10 seconds and the request is ignored, while the real SDK takes
        // the update interval from the request.
        final long interval = 10000;
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (updates) {
                    if (updates.get(listener) != this) return;
                }
                locate(handler, listener, this);
                handler.postDelayed(this, interval);
            }
        };
        synchronized (updates) {
            updates.put(listener, tick);
        }
        handler.post(tick);
        return 0;
    }

    private void locate(final Handler handler, final TencentLocationListener listener, final Runnable owner) {
        WORKER.execute(() -> {
            final Fix fix = currentFix();
            handler.post(() -> {
                if (owner != null) {
                    synchronized (updates) {
                        if (updates.get(listener) != owner) return;
                    }
                }
                listener.onLocationChanged(fix, fix.error, fix.reason);
            });
        });
    }

    /**
     * Takes the newest last-known position from any enabled Android provider and never asks for a
     * fresh one, unlike the real SDK, which runs its own positioning.
     */
    private Fix currentFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return Fix.failed(TencentLocation.ERROR_UNKNOWN, "no location service");
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return Fix.failed(TencentLocation.ERROR_UNKNOWN, "location permission denied");
        }
        if (best == null) return Fix.failed(TencentLocation.ERROR_UNKNOWN, "no location known on this device");
        Fix fix = new Fix(TencentLocation.ERROR_OK, "OK");
        // Coordinates stay as Android reports them (WGS84) because setCoordinateType is ignored,
        // while the real SDK can return them converted to GCJ-02.
        fix.latitude = best.getLatitude();
        fix.longitude = best.getLongitude();
        if (Geocoder.isPresent()) {
            try {
                @SuppressWarnings("deprecation")
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(fix.latitude, fix.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.province = orEmpty(a.getAdminArea());
                    fix.city = orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                    fix.address = orEmpty(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                }
            } catch (Exception ignored) {
                // No place names: the position alone is still a fix.
            }
        }
        return fix;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static final class Fix implements TencentLocation {
        final int error;
        final String reason;
        double latitude;
        double longitude;
        String province = "";
        String city = "";
        String address = "";

        Fix(int error, String reason) {
            this.error = error;
            this.reason = reason;
        }

        static Fix failed(int error, String reason) {
            return new Fix(error, reason);
        }

        @Override public double getLatitude() { return latitude; }
        @Override public double getLongitude() { return longitude; }
        @Override public String getProvince() { return province; }
        @Override public String getCity() { return city; }
        @Override public String getAddress() { return address; }
    }
}
