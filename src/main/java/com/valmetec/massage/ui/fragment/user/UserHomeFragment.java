/*
 * Shows the user home screen: a one-image banner, the current city, and a list of projects for
 * that city. The city is chosen either from a popup list or from the device's location. The chosen
 * city is held in the static UserHomeActivity.city as a "province|city" string, with
 * UserHomeActivity.lon and lat beside it. Every path here that changes the city then calls
 * getProject, which sends that string to the presenter; onSucGetCityList and onSucGetProect
 * receive the city and project results. Location comes from three routes: the platform
 * LocationManager with a Geocoder, a Criteria-based route that only logs, and the Tencent SDK
 * listener.
 */
package com.valmetec.massage.ui.fragment.user;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.commonlib.base.BaseFragment;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeFragmentContract;
import com.valmetec.massage.mvp.presenter.user.UserHomeFragmentPresenter;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;
import com.valmetec.massage.ui.adapter.UserHomeAdapter;
import com.valmetec.massage.ui.dialog.CommonPopup;
import com.valmetec.massage.utils.BannerPagerAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

import com.example.app.listener.ItemClickListener;
import com.example.app.manager.UserManager;
import com.example.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 首页
 */

public class UserHomeFragment extends BaseFragment<UserHomeFragmentPresenter> implements UserHomeFragmentContract.View {

    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.user_city_tv)
    public TextView user_city_tv;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * 城市列表
     */
    public List<String> typeData = new ArrayList<>();
    /**
     * 城市选择框
     */
    public CommonPopup typeDialog;
    /**
     * 适配器
     */
    public UserHomeAdapter mAdapter;
    /**
     * 项目列表数据
     */
    public List<ProjectListEntity.DataBean> mData = new ArrayList<>();

    /**
     * 定位权限请求码
     */
    public static final int LOCATION_CODE = 301;

    public static UserHomeFragment newInstance() {
        return new UserHomeFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_home;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, so this must run before initData or
        // getProject use mPresenter.
        mPresenter = new UserHomeFragmentPresenter();
        mPresenter.attachView(this);
        // The banner holds a single drawable resource id, so the pager shows one page.
        ArrayList<Integer> bannerData = new ArrayList<>();
        bannerData.add(R.drawable.user_home_banner);
        BannerPagerAdapter adapter = new BannerPagerAdapter(getChildFragmentManager(), bannerData);
        view_pager.setAdapter(adapter);
        // The adapter wraps mData itself, so later changes to mData only show after
        // notifyDataSetChanged.
        mAdapter = new UserHomeAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(mAdapter);
        // initListener uses typeDialog and mAdapter, so it needs this method to have run first.
        typeDialog = new CommonPopup(getActivity(), 120);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shown name is the part of the city string after "|" minus its last character. For
        // example, "AB|CDE" gives indexOf 2 and substring(3, 5) = "CD". Data reloads only when
        // that name differs from the text on screen, so a city picked elsewhere is picked up on
        // return. The null check covers the view not yet being bound.
        if (user_city_tv != null && !user_city_tv.getText().toString().equals(UserHomeActivity.city.substring(UserHomeActivity.city.indexOf("|") + 1, UserHomeActivity.city.length() - 1))) {
            initData();
        }
    }

    /**
     * 获取项目信息
     */
    public void getProject() {
        HashMap<String, Object> map = new HashMap<>();
        // The whole "province|city" string is sent as the region code, not just the shown name.
        map.put("regionalCode", UserHomeActivity.city);
        mPresenter.getProjectList(map, true);
    }

    @Override
    public void initData() {
        // Uses the same "after '|', drop last character" rule as onResume, so the two compare
        // equal after this runs.
        user_city_tv.setText(UserHomeActivity.city.substring(UserHomeActivity.city.indexOf("|") + 1, UserHomeActivity.city.length() - 1));
        // Fills typeData through onSucGetCityList for the city popup.
        mPresenter.getCityList(false);
        getProject();
    }

    @Override
    public void initListener() {
        super.initListener();
        typeDialog.setOnDataClick(new ItemClickListener<Integer>() {
            @Override
            public void itemClick(Integer data) {
                user_city_tv.setText(typeData.get(data).substring(typeData.get(data).indexOf("|") + 1, typeData.get(data).length() - 1));
                UserHomeActivity.city = typeData.get(data);
                getProject();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty decrypted token counts as logged out, and both buttons then lead to
                // login instead.
                if (UserManager.Holder.INSTANCE.getDecryptedToken().equals("")) {
                    Skip.getInstance().toLoginActivity(getActivity());
                } else {
                    switch (view.getId()) {
                        case R.id.item_project_home:
                            // Both the detail and the massagist-list screens get the current city,
                            // the project id at this position and the stored lon/lat. Without both
                            // location permissions, a permission popup from UserHomeActivity is
                            // shown instead.
                            if (checkLocationPermission()) {
                                Skip.getInstance().toProjectDetailsActivity(getActivity(), UserHomeActivity.city, mData.get(position).getId(), UserHomeActivity.lon, UserHomeActivity.lat);
                            } else {
                                UserHomeActivity.jurisdictionPop(getActivity());
                            }
                            break;
                        case R.id.item_project_home_select:
                            if (checkLocationPermission()) {
                                Skip.getInstance().toMassagistListActivity(getActivity(), mData.get(position).getId(), UserHomeActivity.city, UserHomeActivity.lon, UserHomeActivity.lat);
                            } else {
                                UserHomeActivity.jurisdictionPop(getActivity());
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 检查权限是否获取
     */
    private boolean checkLocationPermission() {
        boolean permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both fine and coarse location must be granted; one alone returns false.
        return permission1 && permission2;
    }

    @Override
    public void onSucGetCityList(DataStringListEntity entity) {
        // The list is replaced rather than appended, so repeated city loads do not pile up
        // duplicates.
        typeData.clear();
        typeData.addAll(entity.getData());
        typeDialog.setData(typeData);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSucGetProect(ProjectListEntity entity) {
        // Clearing first means an empty or null response leaves the list empty rather than showing
        // the old city's projects.
        mData.clear();
        if (entity.getData() != null && entity.getData().size() > 0) {
            mData.addAll(entity.getData());
        } else {
            // The empty view is set only once; later empty responses reuse it.
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.user_city_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_city_ll:
                // The null check covers a click arriving before initView has built the popup.
                if (typeDialog != null)
                    typeDialog.showAsDropDown(user_city_tv);
                break;
        }
    }

    /**
     * Set by getLocation, and also used later by onRequestPermissionsResult and getAddress.
     */
    public LocationManager locationManagers;
    public String locationProvider = null;

    private void getLocation() {
        // 获取地理位置管理器
        locationManagers = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 获取所有可用的位置提供器
        List<String> providers = locationManagers.getProviders(true);
        // GPS is preferred over network here. With neither enabled, the user is asked to turn
        // location on and nothing else happens.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            Log.e("定位获取城市", "定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.e("定位获取城市", "定位方式Network");
        } else {
            ToastUtil.getInstance().showToastSimple("请打开位置信息以获取定位");
            return;
        }

        // Runtime permissions apply from API 23. Below that, the last-known location is read
        // without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //已有权限
                // 获取当前使用的位置提供器最后一次被定位到的信息
                Location lastKnownLocation = locationManagers.getLastKnownLocation(locationProvider);
                // A cached fix is used right away: it stores lon/lat and geocodes it, which also
                // sets the city and reloads projects.
                if (lastKnownLocation != null) {// 不为空,直接显示地理位置经纬度
                    UserHomeActivity.lon = lastKnownLocation.getLongitude();
                    UserHomeActivity.lat = lastKnownLocation.getLatitude();
                    Log.e("定位获取城市", "获取权限后上次的位置-经纬度：" + UserHomeActivity.lon + "   " + UserHomeActivity.lat);
                    getAddress(lastKnownLocation);
                } else {
                    //为空，第一次定位,设置监听位置改变
                    Log.e("定位获取城市", "获取权限第一次获取-经纬度");
                    // With no cached fix, updates are requested with 0 ms and 0 m thresholds. The
                    // listener below only logs, so the city is not set by this path.
                    locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                }
            } else {
                //没有权限,获取权限
                Log.e("定位获取城市", "没有权限，获取权限");
                // The answer arrives in onRequestPermissionsResult under LOCATION_CODE.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } else {
            // 获取当前使用的位置提供器最后一次被定位到的信息
            Location lastKnownLocation = locationManagers.getLastKnownLocation(locationProvider);
            // Same cached-fix-or-updates choice as the API 23+ branch.
            if (lastKnownLocation != null) {
                // 如果不为空,直接显示地理位置经纬度
                UserHomeActivity.lon = lastKnownLocation.getLongitude();
                UserHomeActivity.lat = lastKnownLocation.getLatitude();
                Log.e("定位获取城市", "获取上次的位置-经纬度：" + UserHomeActivity.lon + "   " + UserHomeActivity.lat);
                getAddress(lastKnownLocation);
            } else {
                locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
            }
        }
    }

    /**
     * 监听地理位置变化
     */
    public LocationListener locationListener = new LocationListener() {
        // Only logs the new position; it does not store lon/lat or look up the city.
        @Override
        public void onLocationChanged(Location location) {
            // 更新当前设备的位置信息
            if (location != null) {
                Log.e("定位获取城市", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            } else {
                Log.e("定位获取城市", "获取定位失败");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * 通过经纬度获取地址信息
     */
    private List<Address> getAddress(Location location) {
        Log.e("定位获取城市", "开始获取地址信息");
        // Stays null if location is null or an exception is thrown before the lookup completes.
        List<Address> result = null;
        try {
            if (location != null) {
                Log.e("定位获取城市", "location：" + location.toString());
                Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());
                // Asks the Geocoder for at most one address at this latitude and longitude.
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Log.e("定位获取城市", "result：" + result.toString());
                if (result.size() > 0) {
                    // This log prints the city and lon/lat held before the update below.
                    Log.e("定位获取城市", "获取地址信息：" + UserHomeActivity.city + "|" + UserHomeActivity.lon + "|" + UserHomeActivity.lat);
                    //地址
                    UserHomeActivity.city = result.get(0).getAdminArea() + "|" + result.get(0).getLocality();
                    // The text shows the locality minus its last character, while the stored city
                    // keeps "adminArea|locality" in full.
                    user_city_tv.setText(result.get(0).getLocality().substring(0, result.get(0).getLocality().length() - 1));
                } else {
                    ToastUtil.getInstance().showToastSimple("GPS信号弱，无法获取您的当前城市位置");
                }
                // Updates stop and projects reload after any lookup, including one that found no
                // address.
                locationManagers.removeUpdates(locationListener);
                getProject();
            } else {
                Log.e("定位获取城市", "location：为null");
            }
        } catch (Exception e) {
            // Any failure in the lookup is only logged, so the city and list stay as they were.
            Log.e("定位获取城市", e.toString());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 权限回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case UserHomeFragment.LOCATION_CODE: {
                // Both entries of grantResults, fine then coarse, must be granted, in the order
                // requested by getLocation.
                if (grantResults.length > 0 && grantResults[0] == getActivity().getPackageManager().PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // 获取权限
                    ToastUtil.getInstance().showToastSimple("申请权限");
                    try {
                        //获取所有可用的位置提供器
                        List<String> providers = locationManagers.getProviders(true);
                        // Unlike getLocation, network is preferred over GPS here. If neither is
                        // listed, locationProvider keeps its earlier value.
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            //如果是网络定位
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            //如果是GPS定位
                            locationProvider = LocationManager.GPS_PROVIDER;
                        }
                        // 获取当前使用的位置提供器最后一次被定位到的信息
                        Location lastKnownLocation = locationManagers.getLastKnownLocation(locationProvider);
                        // A cached fix is only logged here and is not geocoded, so the city is not
                        // updated by this path.
                        if (lastKnownLocation != null) { // 不为空
                            Log.e("定位获取城市", "获取上次的位置-经纬度：" + lastKnownLocation.getLongitude() + "   " + lastKnownLocation.getLatitude());
                        } else {
                            // 设置监听地理位置改变
                            locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException from the location calls is printed and otherwise
                        // ignored.
                        e.printStackTrace();
                    }
                } else {
                    // 拒绝权限
                    ToastUtil.getInstance().showToastSimple("缺少权限");
                }
            }
        }
    }

    /**
     * Used by TencentLocationListeners.activate and cleared to null by deactivate.
     */
    public TencentLocationManager locationManager;//用于获取腾讯定位服务的管理类
    public TencentLocationRequest locationRequest;//用于存储定位请求的各项参数
    /**
     * An instance of the inner class below.
     */
    public TencentLocationListeners tencentLocationListeners;

    /**
     * 获取定位
     */
    public void beginLocation() {
        // Fine accuracy, cost, bearing, altitude and high power are all requested, which
        // getBestProvider uses to rank the enabled providers.
        Criteria criteria = new Criteria();
        //设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(true);
        //设置是否需要方位信息
        criteria.setBearingRequired(true);
        //设置是否需要海拔信息
        criteria.setAltitudeRequired(true);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_HIGH);

        LocationManager locationManager;

        //获取地理位置管理器
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //根据条件获取绝佳Provider，如果有合适的就返回，没有就返回null
        String provider = locationManager.getBestProvider(criteria, true);
        // The true passed to getBestProvider limits the choice to enabled providers, so null means
        // none is on.
        if (provider == null) {
            Log.e("定位获取城市", "定位功能未开启");
            return;
        }

        // The method returns only when both permissions are denied; either one alone lets it
        // continue.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Log.d("定位获取城市", "定位提供者为" + provider);

        //参数:
        //provider:指定的glocation provider
        //minTime:设置每隔一段时间（单位ms）发起一次定位
        //minDistance:设置每隔至少一段距离（单位m）发起一次定位
        //listener:监听当前定位变化的接口，返回的是当前的定位结果（Location）
        locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
            //用来存储上一次的定位
            public Location oldLocation = null;

            // Each non-null fix is kept in oldLocation and logged; nothing else in the fragment
            // reads it.
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    oldLocation = location; //更新上次的定位数据
                    Log.e("定位获取城市", "监视地理位置变化-经纬度：" + oldLocation.getLongitude() + "," + oldLocation.getLatitude());
                }
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                Log.e("定位获取城市", "定位关停 - " + provider);
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
                Log.e("定位获取城市", "定位启动 - " + provider);
                // When a provider comes back, the last stored fix is replayed through
                // onLocationChanged. A null oldLocation is skipped by its check.
                onLocationChanged(oldLocation);
            }

        });


        //参数:
        //provider：获取的位置信息的provider
        //返回：定位的位置信息（Location）
        Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
        // The cached fix is only written to the log, not stored or geocoded.
        if (lastKnownLocation != null) {
            StringBuilder sb = new StringBuilder("经度：");
            sb.append(lastKnownLocation.getLongitude())
                    .append("\n纬度：").append(lastKnownLocation.getLatitude())
                    .append("\n海拔：").append(lastKnownLocation.getAltitude())
                    .append("\n方向：").append(lastKnownLocation.getBearing())
                    .append("\nfrom： ").append(lastKnownLocation.getProvider());

            Log.e("定位获取城市", sb.toString());
        } else Log.e("定位获取城市", "无定位信息");
    }

    /**
     * Acts as the Tencent map LocationSource and also receives location results from the Tencent
     * location manager, which it registers itself with in activate.
     */
    public class TencentLocationListeners implements LocationSource, TencentLocationListener {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // 创建定位请求
            int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
            // Only error codes 1, 2 and 3 are logged; any other return value, including success,
            // passes silently.
            switch (error) {
                case 1:
                    Log.e("定位获取城市", "设备缺少使用腾讯定位服务需要的基本条件");
                    break;
                case 2:
                    Log.e("定位获取城市", "AndroidManifest 中配置的 key 不正确");
                    break;
                case 3:
                    Log.e("定位获取城市", "自动加载libtencentloc.so失败");
                    break;
            }
        }

        @Override
        public void deactivate() {
            // After this, both fields are null, so activate must not run again until they are set
            // anew.
            locationManager = null;
            locationRequest = null;
        }

        // 发生位置改变
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            Log.e("定位获取城市", tencentLocation.getProvince() + "|" + tencentLocation.getCity());
            // The city, lon/lat and shown name change only on ERROR_OK with a non-empty city name.
            // The stored string uses the "province|city" form that onResume and initData cut.
            if (error == TencentLocation.ERROR_OK && tencentLocation.getCity() != null && !tencentLocation.getCity().equals("")) {
                Log.e("定位获取城市", tencentLocation.getProvince() + "|" + tencentLocation.getCity());
                UserHomeActivity.city = tencentLocation.getProvince() + "|" + tencentLocation.getCity();
                UserHomeActivity.lon = tencentLocation.getLongitude();
                UserHomeActivity.lat = tencentLocation.getLatitude();
                user_city_tv.setText(tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1));
            }
            // Projects reload on every callback, even a failed one, using whatever city is stored.
            getProject();
        }

        // 状态改变
        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Status updates are logged only.
            Log.e("定位获取城市", status + "|" + name);
        }
    }
}
