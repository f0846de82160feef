/*
 * Shows a searchable list of massagists for one city and lets the user change the city, open a
 * massagist's details, or start picking a project. The city, longitude and latitude live in static
 * fields on UserHomeActivity; getMassagist reads them on every request, while the city popup and
 * the location callbacks write them. The usual flow is initView, then initListener, then initData.
 * The presenter reports back through onSucGetCityList and onSucGetMassagistList. The location
 * helpers resolve a position, store the city as "province|city" with its coordinates, and then
 * reload the list.
 */
package com.valmetec.massage.ui.fragment.user;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.commonlib.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.mvp.contract.user.UserMassagistContract;
import com.valmetec.massage.mvp.presenter.user.UserMassagistPresenter;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;
import com.valmetec.massage.ui.adapter.UserMassagistAdapter;
import com.valmetec.massage.ui.dialog.CommonPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;

import com.example.app.listener.ItemClickListener;
import com.example.app.manager.UserManager;
import com.example.app.util.ToastUtil;
import app.common.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The presenter calls these View callbacks with the results of requests made by getMassagist and
 * initData.
 */
public class UserMassagistFragment extends BaseFragment<UserMassagistPresenter> implements UserMassagistContract.View {

    @Override
    public int setLayout() {
        return R.layout.fragment_user_massagist;
    }

    public static UserMassagistFragment newInstance() {
        return new UserMassagistFragment();
    }

    @BindView(R.id.user_massagist_city_tv)
    public TextView user_massagist_city_tv;
    @BindView(R.id.user_massagist_all_bg)
    public ImageView user_massagist_all_bg;
    @BindView(R.id.user_massagist_all_tv)
    public TextView user_massagist_all_tv;
    @BindView(R.id.user_massagist_idle_bg)
    public ImageView user_massagist_idle_bg;
    @BindView(R.id.user_massagist_idle_tv)
    public TextView user_massagist_idle_tv;
    @BindView(R.id.user_massagist_busy_bg)
    public ImageView user_massagist_busy_bg;
    @BindView(R.id.user_massagist_busy_tv)
    public TextView user_massagist_busy_tv;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.user_massagist_city_ll)
    public LinearLayout user_massagist_city_ll;
    @BindView(R.id.user_massagist_name)
    public EditText user_massagist_name;

    /**
     * Dropdown of selectable cities. Its click callback passes an index into typeData, so the two
     * must stay aligned.
     */
    public CommonPopup typeDialog;
    /**
     * City entries from the server. Each one is written straight into UserHomeActivity.city, so it
     * follows the same "prefix|name" shape that the label code cuts apart.
     */
    public List<String> typeData = new ArrayList<>();

    /**
     * State shared between initLocation and TencentLocationListeners. deactivate clears the
     * manager and the request.
     */
    public TencentLocationManager locationManager;
    public TencentLocationRequest locationRequest;
    public TencentLocationListeners tencentLocationListeners;


    @Override
    public void onError(String message) {
    }
    /**
     * Replaces the city list in place and hands the same list object to the popup, so popup
     * indexes map one-to-one onto typeData.
     */
    @Override
    public void onSucGetCityList(DataStringListEntity dataListEntity) {
        typeData.clear();
        typeData.addAll(dataListEntity.getData());

        typeDialog.setData(typeData);
    }

    /**
     * Always replaces the whole list. A null or empty result leaves mData empty and shows the
     * no-data layout.
     */
    @Override
    public void onSucGetMassagistList(HomeMassagistListEntity dataListEntity) {
        mData.clear();
        if (dataListEntity.getData()!=null && dataListEntity.getData().size() > 0) {
            mData.addAll(dataListEntity.getData());
        } else {
            // The empty-view count check means the no-data layout is attached once, not again on
            // every empty reload.
            if(mAdapter.getEmptyViewCount()==0){
                mAdapter.setEmptyView(R.layout.layout_no_data,recycler);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the presenter, popup and adapter. initListener and initData depend on all three.
     */
    @Override
    public void initView() {
        mPresenter = new UserMassagistPresenter();
        mPresenter.attachView(this);

        typeDialog = new CommonPopup(getActivity(), 120);
        // The permission flag is read once, when the adapter is built, so a grant made later does
        // not reach this adapter instance.
        mAdapter = new UserMassagistAdapter(mData, checkLocationPermission()); //是否已有定位权限

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(mAdapter);

        // Only pull-to-refresh is active; onLoadMore below does nothing.
        smart_layout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Picking a city stores the full entry as the shared city, shows only its name part, and
        // reloads the list for it.
        typeDialog.setOnDataClick(new ItemClickListener<Integer>() {
            @Override
            public void itemClick(Integer integer) {
                // The label is the text after the first "|" minus its last character. For
                // "Prov|Town9", indexOf gives 4, so substring(5, 9) yields "Town".
                user_massagist_city_tv.setText(typeData.get(integer).substring(typeData.get(integer).indexOf("|") + 1, typeData.get(integer).length() - 1));
                UserHomeActivity.city = typeData.get(integer);
                getMassagist();
            }
        });
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload is only started here. overRefresh is called straight away, without
                // waiting for the presenter's answer.
                getMassagist();
                overRefresh(smart_layout);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Users with an empty token are sent to login whichever child view was tapped.
                // Only logged-in users reach the switch.
                if (UserManager.Holder.INSTANCE.getToken().equals("")) {
                    Skip.getInstance().toLoginActivity(getActivity());
                } else {
                    // position comes from the adapter and indexes mData, the list the adapter
                    // renders.
                    switch (view.getId()) {
                        case R.id.item_user_massagist_home:
                            Log.e("城市", UserHomeActivity.city);
                            Skip.getInstance().toMassagistDetailsActivity(getActivity(), mData.get(position), mData.get(position).getUserId(), UserHomeActivity.city, mData.get(position).getUserName(), mData.get(position).getDistance(), "0", mData.get(position).getOrderNum(), mData.get(position).getScoreNum(), mData.get(position).getPhotosPic());
                            break;
                        case R.id.item_user_massagist_home_btn:
                            Skip.getInstance().toSelectProjectActivity(getActivity(), mData.get(position), UserHomeActivity.city);
                            break;
                    }

                }
            }
        });
    }


    /**
     * Builds the query from the shared city code, the current search-box text (possibly empty) and
     * the shared coordinates, then asks the presenter for the list.
     */
    public void getMassagist() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("regionalCode", UserHomeActivity.city);
        param.put("massagistName", user_massagist_name.getText().toString());
        param.put("lon", UserHomeActivity.lon);
        param.put("lat", UserHomeActivity.lat);
        mPresenter.getMassagistList(param, true);
    }

    /**
     * Shows the shared city's name part, then requests both the city list and the massagist list.
     */
    @Override
    public void initData() {
        // Uses the same cut as the popup click. With no "|" in the string, indexOf returns -1, so
        // the cut starts at index 0.
        user_massagist_city_tv.setText(UserHomeActivity.city.substring(UserHomeActivity.city.indexOf("|") + 1, UserHomeActivity.city.length() - 1));
        mPresenter.getCityList(false);
        getMassagist();
    }

    /**
     * Resets all three status tabs to the unselected look: no background image and the dimmer text
     * colour.
     */
    public void moren() {
        user_massagist_all_bg.setImageResource(0);
        user_massagist_all_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_massagist_idle_bg.setImageResource(0);
        user_massagist_idle_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_massagist_busy_bg.setImageResource(0);
        user_massagist_busy_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
    }

    /**
     * Each status tab first resets all three tabs through moren, then highlights itself. These
     * branches change styling only and send no request.
     */
    @OnClick({R.id.user_massagist_all_rl, R.id.user_massagist_idle_rl, R.id.user_massagist_busy_rl, R.id.user_massagist_city_ll, R.id.user_massagist_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_massagist_all_rl:
                moren();
                user_massagist_all_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_massagist_all_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                break;
            case R.id.user_massagist_idle_rl:
                moren();
                user_massagist_idle_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_massagist_idle_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                break;
            case R.id.user_massagist_busy_rl:
                moren();
                user_massagist_busy_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_massagist_busy_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                break;
            case R.id.user_massagist_city_ll:
                // Opens the city dropdown under the city row.
                if (typeDialog != null)
                    typeDialog.showAsDropDown(user_massagist_city_ll);
                break;
            case R.id.user_massagist_search:
                // Search reruns the query with whatever is currently in the name box.
                getMassagist();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created in initView. Listeners attached in initListener assume it already exists.
     */
    public UserMassagistAdapter mAdapter;
    /**
     * The backing list the adapter renders. onSucGetMassagistList clears it and refills it in
     * place, so the adapter keeps the same reference.
     */
    public List<HomeMassagistListEntity.DataBean> mData = new ArrayList<>();


    /**
     * 判定 获取权限是否获取到
     *
     * @return
     */
    private boolean checkLocationPermission() {
        // Returns true only when both fine and coarse location are granted. If either is missing,
        // the adapter gets false.
        boolean permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (permission1 && permission2) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Request code passed to requestPermissions in getLocation and matched again in
     * onRequestPermissionsResult.
     */
    public static final int LOCATION_CODE = 301;
    /**
     * Assigned in getLocation. onRequestPermissionsResult uses it too, so getLocation must have
     * run first.
     */
    public LocationManager locationManagers;
    public String locationProvider = null;

    /**
     * Receives updates requested when no last-known location exists. It only logs the coordinates
     * and does not touch the shared city or coordinates.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                Log.e("定位获取城市", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    /**
     * Handles the answer to the location permission request. On success it picks a provider,
     * preferring network here, and either logs the last-known fix or subscribes locationListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                //如果请求被拒绝,那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == getActivity().getPackageManager().PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getInstance().showToastSimple("申请权限");
                    try {
                        // Only providers that are currently enabled are returned, because the
                        // argument is true.
                        List<String> providers = locationManagers.getProviders(true);
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;
                        }

                        //获取上次的位置
                        Location location = locationManagers.getLastKnownLocation(locationProvider);

                        if (location != null) {
                            Log.e("定位获取城市", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                        } else {
                            // Zero minimum time and zero minimum distance ask for every update the
                            // provider produces.
                            locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                        }

                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.getInstance().showToastSimple("缺少权限");
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the shared city's name part no longer matches the label, for example after
        // another screen changed UserHomeActivity.city. The null check skips this while the views
        // are unbound.
        if (user_massagist_city_tv != null && !user_massagist_city_tv.getText().toString().equals(UserHomeActivity.city.substring(UserHomeActivity.city.indexOf("|") + 1, UserHomeActivity.city.length() - 1))) {
            initData();
        }
    }

    /**
     * Picks a provider, preferring GPS over network, and stops with a toast if neither is enabled.
     * When permission is held it uses the last-known fix, or subscribes for updates.
     */
    private void getLocation() {
        //获取地理位置管理器
        locationManagers = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManagers.getProviders(true);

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


        //判断版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //获取权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                //获取上次的位置
                Location location = locationManagers.getLastKnownLocation(locationProvider);
                // A cached fix is used at once: it sets the shared coordinates, then getAddress
                // resolves the city and reloads the list.
                if (location != null) {
                    Log.e("定位获取城市", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                    UserHomeActivity.lon = location.getLongitude();
                    UserHomeActivity.lat = location.getLatitude();

                    getAddress(location);

                } else {
                    locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                }
            } else {
                //弹出提示框
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);
            }
        } else {


            //获取上次的位置
            Location location = locationManagers.getLastKnownLocation(locationProvider);
            if (location != null) {
                Log.e("定位获取城市", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                UserHomeActivity.lon = location.getLongitude();
                UserHomeActivity.lat = location.getLatitude();

                getAddress(location);

            } else {
                // This branch asks for updates at most every 3000 ms and after at least 1 metre of
                // movement.
                locationManagers.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
    }


    /**
     * 获取地址信息:城市、街道等信息
     *
     * @param location
     * @return
     */
    private List<Address> getAddress(Location location) {
        // null is returned when location is null or when the geocoder throws before assigning a
        // result.
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());
                // Reverse-geocodes the fix and asks for at most one address.
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (result.size() > 0) {
                    // Stores the city as admin area, "|", locality. This is the same shape the
                    // label cut and the city popup rely on.
                    UserHomeActivity.city = result.get(0).getAdminArea() + "|" + result.get(0).getLocality();

                    // The shared coordinates are replaced with the address's own coordinates
                    // rather than the raw fix.
                    UserHomeActivity.lon = result.get(0).getLongitude();
                    UserHomeActivity.lat = result.get(0).getLatitude();

                    // Shows the locality without its last character. For "Town9", that is "Town".
                    user_massagist_city_tv.setText(result.get(0).getLocality().substring(0, result.get(0).getLocality().length() - 1));
                    Log.e("定位获取城市", "获取地址信息：" + UserHomeActivity.city + "|" + UserHomeActivity.lon + "|" + UserHomeActivity.lat);
                } else {
                    ToastUtil.getInstance().showToastSimple("GPS信号弱，无法获取您的当前城市位置");
                }
                // Runs whenever location is non-null, so an empty geocoder result still reloads
                // the list with the previous city.
                getMassagist();
            }

        } catch (Exception e) {
            // Geocoder failures, such as I/O errors, end up here and are only logged. No list
            // reload happens then.
            e.printStackTrace();
            Log.e("定位获取城市", e.toString());
        }

        return result;
    }

    /**
     * Sets up a one-shot Tencent location request. Its result goes to
     * TencentLocationListeners.onLocationChanged on the main thread.
     */
    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(getActivity());
        locationManager.setCoordinateType(1);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        locationRequest.setAllowGPS(true);
        locationRequest.setLocMode(10);
        locationRequest.setGpsFirst(true);
        tencentLocationListeners = new TencentLocationListeners();
        locationManager.requestSingleFreshLocation(locationRequest, tencentLocationListeners, Looper.getMainLooper());
        // The loading dialog is shown after the request is issued, with empty text.
        LoadingDialog.getInstance().show("");
    }

    /**
     * Serves both as a map LocationSource, through activate and deactivate, and as the Tencent
     * result listener. It shares locationManager and locationRequest with the fragment.
     */
    public class TencentLocationListeners implements LocationSource, TencentLocationListener {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // Starts continuous updates, with this object as the listener, on the calling thread's
            // looper. Non-zero return codes are logged with their meaning.
            int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());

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
                default:
                    break;
            }
        }

        @Override
        public void deactivate() {
            // Clearing these fields affects initLocation's shared state as well, since they are
            // the fragment's fields.
            locationManager = null;
            locationRequest = null;
        }

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            Log.e("定位获取城市", tencentLocation.getProvince() + "|" + tencentLocation.getCity());
            // The shared city and coordinates are updated only for an OK result with a non-empty
            // city name. The city is stored as "province|city".
            if (error == TencentLocation.ERROR_OK && tencentLocation.getCity() != null && !tencentLocation.getCity().equals("")) {
                Log.e("定位获取城市", tencentLocation.getProvince() + "|" + tencentLocation.getCity());
                UserHomeActivity.city = tencentLocation.getProvince() + "|" + tencentLocation.getCity();
                UserHomeActivity.lon = tencentLocation.getLongitude();
                UserHomeActivity.lat = tencentLocation.getLatitude();
                // The label drops the last character of the city name, matching the cut used
                // elsewhere.
                user_massagist_city_tv.setText(tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1));
            }
            // Runs on failure too, so the list then reloads with the previous city and
            // coordinates.
            getMassagist();

        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Provider status changes are only logged.
            Log.e("定位获取城市", status + "|" + name);
        }
    }
}
