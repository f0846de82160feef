/*
 * Lets the user choose a place and returns it to the caller as coordinates and an address title.
 * When the location permission is granted, the newest last known location fills the coordinate
 * fields. A background reverse lookup may then fill the address field. The user can also type all
 * three fields by hand. Confirm checks the typed values and returns them, and AddressEditActivity
 * reads the result through its request code.
 */
package com.valmetec.massage.ui.activitys.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;

import app.base.BaseActivity;
import com.example.app.util.ToastUtil;

import java.util.List;
import java.util.Locale;

/**
 * 选择位置: the device's last known location and its address (Geocoder, when present), or a typed
 * address and latitude / longitude. Confirm returns "lat" (double), "lng" (double) and "addsTitle"
 * (String) to the caller of Skip.toAMapSelect.
 */
public class MapSelectActivity extends BaseActivity {
    /**
     * Passed to getPermiss and checked in the permission callbacks, so only this request starts a
     * location read.
     */
    public static final int LOCATION_CODE = 102;

    @BindView(R.id.map_select_address)
    public EditText map_select_address;
    @BindView(R.id.map_select_lat)
    public EditText map_select_lat;
    @BindView(R.id.map_select_lng)
    public EditText map_select_lng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Asks for a location right away, and the locate button asks again on demand.
        requestLocation();
    }

    @OnClick({R.id.map_select_location, R.id.map_select_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_select_location:
                requestLocation();
                break;
            case R.id.map_select_confirm:
                confirm();
                break;
        }
    }

    /**
     * Asks for the location permission; a grant (or one already held) reads the location.
     */
    public void requestLocation() {
        getPermiss(LOCATION_CODE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void permissSuccess(int code) {
        super.permissSuccess(code);
        // Other request codes are ignored here.
        if (code == LOCATION_CODE) locate();
    }

    @Override
    public void permissFail(int code) {
        super.permissFail(code);
        // The fields stay editable, so a refusal still allows entering the place by hand.
        if (code == LOCATION_CODE) ToastUtil.getInstance().showToastSimple("未获得定位权限，请手动输入位置");
    }

    /**
     * The newest last known location of the enabled providers.
     */
    public void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked. Each returns a cached fix or null, and the latest
            // fix by time wins: a GPS fix at time 1000 loses to a network fix at time 2000.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            ToastUtil.getInstance().showToastSimple("暂时无法获取当前位置，请手动输入位置");
            return;
        }
        // The coordinates are filled in before the address lookup, so they are available even if
        // the lookup fails.
        map_select_lat.setText(String.valueOf(best.getLatitude()));
        map_select_lng.setText(String.valueOf(best.getLongitude()));
        geocode(best.getLatitude(), best.getLongitude());
    }

    /**
     * Looks the address up off the main thread (Geocoder may go to the network) and shows it.
     */
    public void geocode(double lat, double lng) {
        // Without a Geocoder the address field is left for the user to type.
        if (!Geocoder.isPresent()) return;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        new Thread(() -> {
            try {
                // Asks for at most one match. An empty or null result leaves the field unchanged.
                List<Address> result = geocoder.getFromLocation(lat, lng, 1);
                if (result == null || result.isEmpty()) return;
                String text = addressText(result.get(0));
                // Views are updated only on the main thread. The isFinishing check skips the
                // update when the screen is already closing.
                runOnUiThread(() -> {
                    if (!isFinishing() && !TextUtils.isEmpty(text)) map_select_address.setText(text);
                });
            } catch (Exception e) {
                // Lookup failures are only logged, and the field keeps whatever text it has.
                e.printStackTrace();
            }
        }).start();
    }

    public static String addressText(Address address) {
        // Uses the first full address line when there is one. Otherwise it joins the parts from
        // the largest area down to the feature, with no separators. For example, an admin area
        // "A", a locality "B" and null for the rest give "AB". The result is "" when every part is
        // empty, and geocode then leaves the field untouched.
        if (address.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getFeatureName()}) {
            if (!TextUtils.isEmpty(part)) text.append(part);
        }
        return text.toString();
    }

    public void confirm() {
        String addsTitle = map_select_address.getText().toString().trim();
        double lat;
        double lng;
        try {
            // Empty or non-numeric input throws NumberFormatException and shows the coordinate
            // toast.
            lat = Double.parseDouble(map_select_lat.getText().toString().trim());
            lng = Double.parseDouble(map_select_lng.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.getInstance().showToastSimple("请输入正确的经纬度");
            return;
        }
        // Keeps the values within the valid latitude and longitude ranges: a latitude of 95 or a
        // longitude of -181 is rejected.
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            ToastUtil.getInstance().showToastSimple("请输入正确的经纬度");
            return;
        }
        if (TextUtils.isEmpty(addsTitle)) {
            ToastUtil.getInstance().showToastSimple("请输入地址");
            return;
        }
        Intent intent = new Intent();
        // Put in as doubles to match the getDoubleExtra reads in
        // AddressEditActivity.onActivityResult.
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("addsTitle", addsTitle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(String message) {
    }
}
