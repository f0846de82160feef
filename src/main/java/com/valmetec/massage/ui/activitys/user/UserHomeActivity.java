/*
 * Hosts the user side's four-tab home screen and ties together tab switching, device location, the
 * expired-login prompt and in-app updates. Tabs are driven through MainTabManager, which shares
 * the fragment, icon and label arrays with this activity; showIndex tracks the visible tab and is
 * saved and restored when the activity is recreated. Once location permission is held, a last
 * known fix or the first listener update is geocoded into the static city, lon and lat, and then
 * the home fragment is resumed. A local token-expired broadcast opens a single relogin dialog. The
 * presenter's version check can open UpdateDialog, whose download click asks for storage
 * permission, then downloads the package, checks its name and signature against the installed app
 * and launches the installer.
 */
package com.valmetec.massage.ui.activitys.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.manager.MainTabManager;
import com.valmetec.massage.mvp.contract.user.UserHomeContract;
import com.valmetec.massage.mvp.presenter.user.UserHomePresenter;
import com.valmetec.massage.ui.dialog.UpdateDialog;
import com.valmetec.massage.ui.fragment.user.UserHomeFragment;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.base.BaseActivity;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.download.DownloadRequest;
import app.download.DownloadService;
import app.common.core.download.ProgressInterceptor;
import com.example.app.listener.ItemClickListener;
import app.common.AppConfig;
import app.common.Permissions;
import app.ui.dialog.custom.CustomDialogBuilder;
import android.app.Dialog;
import app.common.loading.LoadingDialog;
import com.example.app.util.ToastUtil;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements the presenter's view callbacks. initView creates and attaches the presenter, so
 * initData's version check and the callbacks that follow it depend on initView having run first.
 */
public class UserHomeActivity extends BaseActivity<UserHomePresenter> implements UserHomeContract.View {
    /**
     * Bundle key for the visible tab index, written in onSaveInstanceState and read back in intn.
     */
    public static final String SAVED_CURRENT_ID = "currentId";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.user_home_project_iv)
    public ImageView user_home_project_iv;
    @BindView(R.id.user_home_project_tv)
    public TextView user_home_project_tv;
    @BindView(R.id.user_home_massagist_iv)
    public ImageView user_home_massagist_iv;
    @BindView(R.id.user_home_massagist_tv)
    public TextView user_home_massagist_tv;
    @BindView(R.id.user_home_order_iv)
    public ImageView user_home_order_iv;
    @BindView(R.id.user_home_order_tv)
    public TextView user_home_order_tv;
    @BindView(R.id.user_home_mine_iv)
    public ImageView user_home_mine_iv;
    @BindView(R.id.user_home_mine_tv)
    public TextView user_home_mine_tv;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint, because the current time minus 0 is far above 2000 ms.
     */
    public long exitTime = 0;
    /**
     * True while a package download runs; startDownload returns at once while it is set, and each
     * listener outcome clears it again.
     */
    public boolean isLoading = false;
    public MainTabManager mainTabManager;
    public UpdateDialog updateDialog;
    /**
     * URL chosen in the update dialog, kept here because the download starts later, once storage
     * permission comes back in permissSuccess or onRequestPermissionsResult.
     */
    public  String downUrl;


    /**
     * One slot per tab index 0 to 3 (project, massagist, order, mine). The same array objects go
     * to MainTabManager, so both sides see the same entries.
     */
    public Fragment[] fragments = new Fragment[4];
    public ImageView[] tabImgs = new ImageView[4];
    public TextView[] tabTexts = new TextView[4];

    /**
     * Bundle keys for saving fragments: fragments[i] is stored under tags[i], and the loops only
     * run over fragments.length, so the fifth entry is never reached.
     */
    public String[] tags = {"home", "device", "distribution", "agent", "mine"};
    /**
     * Index of the visible tab, replaced by each MainTabManager.showFragment return value.
     */
    public int showIndex = 0;

    public FragmentManager fragmentManager;
    public IWXAPI api;
    public Bundle savedInstanceState;
    public Location location = new Location("LongPressLocationProvider");
    public TencentLocationManager locationManager;
    public TencentLocationRequest locationRequest;
    public static final int LOCATION_CODE = 301;  //定位权限请求
    public LocationManager locationManagers;
    /**
     * Static, so every instance shares the last fix; both stay 0 until a location arrives.
     */
    public static double lon = 0;//定位 经纬度
    public static double lat = 0;//定位 经纬度
    /**
     * Province and city joined by a vertical bar; getAddress overwrites it with the geocoded admin
     * area and locality in the same format.
     */
    public static String city = "浙江省|杭州市";//定位省市
    /*
 * 退出登录广播
 */
    public BroadcastReceiver loadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setOutLogin();
        }
    };

    //地理位置监听
    public String locationProvider = null;
    /**
     * Only registered when no last known fix exists. A non-null fix stores the coordinates and
     * goes to getAddress, which then unregisters this listener, so normally one fix is handled.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                Log.e("定位获取城市", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                lon = location.getLongitude();
                lat = location.getLatitude();
                getAddress(location);  //获取地址
            } else {
                Log.e("定位获取城市", "获取定位失败");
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

    //判断是否获取定位权限
    private boolean checkLocationPermission() {
        // Both fine and coarse location must be granted; if only coarse is granted this is false,
        // so location lookup and the massagist tab stay blocked.
        boolean FINE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean COARSE_LOCATION = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return FINE_LOCATION && COARSE_LOCATION;
    }

    //持有权限  获取经纬度转化为地址
    private List<Address> getAddress(Location location) {
        Log.e("定位获取城市","开始获取地址信息");
        List<Address> result = null;
        try {
            if (location != null) {
                Log.e("定位获取城市","location："+location.toString());
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                // Asks for at most one address. The Geocoder can throw when no backend or network
                // is available; the catch below then skips the reload, and removes the listener so
                // the failure does not repeat on every update.
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Log.e("定位获取城市","result："+result.toString());
                // An empty list leaves city at its previous value and only shows a weak-signal
                // toast; the listener is still removed below.
                if (result.size() > 0) {
                    Log.e("定位获取城市","获取地址信息："+ city+"|"+lon+"|"+lat);
                    // For example, admin area A and locality B give "A|B". The log line above runs
                    // before this assignment, so it prints the old city.
                    city = result.get(0).getAdminArea()+"|"+result.get(0).getLocality();
                    //1.省名称  2.市名称
                } else {
                    ToastUtil.getInstance().showToastSimple("GPS信号弱，无法获取您的当前城市位置");
                }
                //移除定位监听相关
                locationManagers.removeUpdates(locationListener);
                // the home tab reloads its projects when the city it shows is no longer this one
                fragments[0].onResume();
            }else {
                Log.e("定位获取城市","location："+"为null");
            }
        } catch (Exception e) {
            Log.e("定位获取城市",e.toString());
            e.printStackTrace();
            // Removed on failure too, so a throwing lookup is not retried on every later update.
            locationManagers.removeUpdates(locationListener);
        }
        return result;
    }

    /**
     * Picks an enabled provider, then uses the last known fix, registers the listener, or asks for
     * permission. With no enabled provider it only shows a toast and returns.
     */
    private void getLocation() {
        //1.获取位置管理器
        locationManagers = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //2.获取位置提供器，gps或者network
        List<String> providers = locationManagers.getProviders(true); //返回已启用的位置提供器的名称列表
        // GPS wins over network when both are enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            Log.e("定位获取城市","定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.e("定位获取城市","定位方式Network");
        } else {
            ToastUtil.getInstance().showToastSimple("请打开位置信息以获取定位");
            return;
        }
        // 调用getLastKnownLocation方法之前，需要检查是否已经成功获取位置权限，
        // requestPermissions函数是Android提供的方法，作用就是让用户给APP弹出权限申请框
        if (Build.VERSION.SDK_INT >= 23) {
            // Same test as checkLocationPermission. On denial the request below uses
            // LOCATION_CODE, 301.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //已获取权限
                Location location = locationManagers.getLastKnownLocation(locationProvider);  //获取上次的位置
                if (location != null) {
                    lon = location.getLongitude();//经度
                    lat = location.getLatitude(); //维度
                    Log.e("定位获取城市", "获取权限后上次的位置-经纬度：" + lon + "   " + lat);
                    // A cached fix is geocoded straight away, so no listener is registered in this
                    // branch.
                    getAddress(location);
                } else {
                    //根据监听获取位置
                    Log.e("定位获取城市", "获取权限第一次获取-经纬度");
                    // A min time and min distance of 0 deliver every update. The listener stays
                    // registered until getAddress removes it after the first non-null fix, or
                    // until the screen is destroyed.
                    locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);

                }

            } else {
                Log.e("定位获取城市", "没有权限，获取权限");
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } else {
            //系统版本低于23直接获取位置
            Location location = locationManagers.getLastKnownLocation(locationProvider);  //获取上次的位置
            // Below API 23 permissions are granted at install time, so no runtime check is made
            // before reading the location.
            if (location != null) {
                lon = location.getLongitude();//经度
                lat = location.getLatitude(); //维度
                Log.e("定位获取城市", "获取上次的位置-经纬度：" + lon + "   " + lat);
                getAddress(location);
            } else {
                //根据监听获取位置
                locationManagers.requestLocationUpdates(locationProvider, 0, 0, locationListener);
            }

        }
    }


    /**
     * 提示权限申请弹框
     */
    public static void jurisdictionPop(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("申请权限");
        builder.setMessage("我们需要获取您的位置权限，才能根据定位获取您周边的项目及技师信息");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //系统权限
                requestLocationPermission(context);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    //申请定位定位权限
    public static void requestLocationPermission(Activity activity) {
        // Uses request code 102, which onRequestPermissionsResult answers by calling getLocation
        // once both permissions are held.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 102);
    }


    /**
     * Shows the relogin prompt, first bringing this screen forward if another is on top. The
     * dialog is built once and reused for later broadcasts.
     */
    private void setOutLogin() {
        //页面跳转 加弹窗的解析code---------------------------------
        if (loadManyDialog != null && loadManyDialog.isShowing()) {
            // A dialog already showing means a second expiry broadcast adds no second prompt.
            return;
        }
        // If another screen is on top, all others are finished, which brings this activity
        // forward, so the dialog shows here.
        if (!ActivityStack.getInstance().isTopActivity(this)) {
            ActivityStack.getInstance().finishAllExcept(UserHomeActivity.class);
        }
        // No dialog is shown when this activity is itself finishing.
        if (isFinishing()) {
            return;
        }
        // The positive button clears the stored user, opens login, dismisses the dialog and
        // finishes this screen, in that order.
        if (loadManyDialog == null) {
            CustomDialogBuilder mBuilder = new CustomDialogBuilder(this);
            mBuilder.title = "温馨提示";    // 设置标题
            mBuilder.message = "登录已经过期，需要重新登录！";    // 设置内容
            mBuilder.setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserManager.Holder.INSTANCE.clearUser();
                            Skip.getInstance().toLoginActivity(UserHomeActivity.this);
                            dialog.dismiss();
                            finish();
                        }
                    });
            loadManyDialog = mBuilder.create();
        }
        loadManyDialog.show();
    }
    /**
     * Created lazily by setOutLogin and kept for reuse.
     */
    public Dialog loadManyDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for intn, which runs later from initView and restores the tabs from it.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_user_home);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // updateDialog is only assigned in initView, so this needs initView to have run before it.
        updateDialog.setOnDataClick(new ItemClickListener<String>() {
            @Override
            public void itemClick(String downUrl) {
                UserHomeActivity.this.downUrl=downUrl;
                // Request code 101 returns through permissSuccess, which starts the download of
                // the URL stored just above.
                isEasyPermissions(101,Permissions.storagePermissions);
            }
        });
    }

    @Override
    public void initData() {
        // A type extra of 2 opens the order tab at start; any other value or a missing extra
        // leaves tab 0.
        if (getIntent().getIntExtra("type", 0) == 2) {
            showIndex = mainTabManager.showFragment(showIndex, 2);
        }
        // Version check with an empty parameter map; the reply arrives in onSucGetAppVersion.
        mPresenter.getAppVersion(new HashMap<>());
    }

    @Override
    public void permissSuccess(int requestCode) {
        // Only 101, the storage request from the update dialog, leads to an action on success.
        if (requestCode==101){
            startDownload(AppConfig.apkPath,downUrl);
        }
    }

    @Override
    public void permissFail(int requestCode) {
        // Only code 100 shows a failure toast; a denied 101 does nothing here.
        if (requestCode==100){
            ToastUtil.getInstance().showToast("应用读取权限获取失败！");
        }
    }

    @Override
    public void initView() {
        mPresenter = new UserHomePresenter();
        mPresenter.attachView(this);
        intn();
        // Location only starts here if it is already granted; otherwise it waits for the massagist
        // tab's permission dialog.
        if (checkLocationPermission()){
            getLocation();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(loadReceiver, new IntentFilter("com.valmetec.massage.token_overdue"));//注册广播
        updateDialog=new UpdateDialog(mContext);
    }

    /**
     * Fills the tab views in index order 0 to 3 before MainTabManager is built, because it
     * receives these arrays and switches tabs by index.
     */
    public void intn() {
        fragmentManager = getSupportFragmentManager();
        tabImgs[0] = user_home_project_iv;
        tabImgs[1] = user_home_massagist_iv;
        tabImgs[2] = user_home_order_iv;
        tabImgs[3] = user_home_mine_iv;
        tabTexts[0] = user_home_project_tv;
        tabTexts[1] = user_home_massagist_tv;
        tabTexts[2] = user_home_order_tv;
        tabTexts[3] = user_home_mine_tv;
        // After recreation the fragment manager still holds the old fragments, so they are looked
        // up by tag instead of creating new copies.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().getFragment(savedInstanceState, tags[i]);
            }
            int currentId = savedInstanceState.getInt(SAVED_CURRENT_ID, 0);
            // A saved id outside this range leaves showIndex at 0.
            if (currentId >= 0 && currentId <= 4) {
                showIndex = currentId;
            }
            if (mainTabManager == null) {
                mainTabManager = new MainTabManager(fragments, fragmentManager, tabImgs, tabTexts);
            }
            // Passing the same index as old and new shows the restored tab again.
            mainTabManager.showFragment(showIndex, showIndex);
        } else {
            if (mainTabManager == null) {
                mainTabManager = new MainTabManager(fragments, fragmentManager, tabImgs, tabTexts);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // On a fresh start only the home fragment is created and added; slots 1 to 3 stay null
            // here.
            fragments[0] = UserHomeFragment.newInstance();
            transaction.add(R.id.container, fragments[0]);
            // commitAllowingStateLoss does not throw if state was already saved, at the cost of
            // this transaction possibly being lost.
            transaction.commitAllowingStateLoss();
            // The first tab is marked selected by hand, since no showFragment call runs on this
            // path.
            user_home_project_iv.setSelected(true);
            user_home_project_tv.setSelected(true);
        }
    }


    @OnClick({R.id.user_home_project_ll, R.id.user_home_massagist_ll, R.id.user_home_order_ll, R.id.user_home_mine_ll})
    public void onClick(View view) {
        // Tab 0 is always open, tab 1 needs location permission, and tabs 2 and 3 need a logged-in
        // user.
        switch (view.getId()) {
            case R.id.user_home_project_ll:  //项目
                showIndex = mainTabManager.showFragment(showIndex, 0);
                // onResume is called directly so the fragment refreshes even though its lifecycle
                // did not change.
                fragments[0].onResume();
                break;
            case R.id.user_home_massagist_ll:
                // Without both location permissions the tab does not switch; the explanation
                // dialog offers the request instead.
                if (checkLocationPermission()){
                    showIndex = mainTabManager.showFragment(showIndex, 1);
                    fragments[1].onResume();
                }else {
                    jurisdictionPop(this);
                }
                break;
            case R.id.user_home_order_ll:
                // An empty decrypted token means no logged-in user, so login opens and the current
                // tab stays.
                if (!UserManager.Holder.INSTANCE.getDecryptedToken().equals("")) {
                    showIndex = mainTabManager.showFragment(showIndex, 2);
                } else {
                    Skip.getInstance().toLoginActivity(this);
                }
                break;
            case R.id.user_home_mine_ll:
                // Same login rule as the order tab.
                if (!UserManager.Holder.INSTANCE.getDecryptedToken().equals("")) {
                    showIndex = mainTabManager.showFragment(showIndex, 3);
                } else {
                    Skip.getInstance().toLoginActivity(this);
                }
                break;

        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // Null slots are skipped; their keys are then absent from the bundle and getFragment
        // returns null for them on restore.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                getSupportFragmentManager().putFragment(outState, tags[i], fragments[i]);
            }
        }
        outState.putInt(SAVED_CURRENT_ID, showIndex);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and any pending location listener so neither outlives this
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadReceiver);//注销广播
        if (locationManagers != null) {
            locationManagers.removeUpdates(locationListener);//移除还在等定位的监听
        }
        mainTabManager = null;
        super.onDestroy();

    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSucGetAppVersion(AppVersionEntity onlineBean) {
        // The online version is compared with versionCode. If the package lookup fails, the local
        // version stays 0, so any positive online version opens the update dialog. A reply without
        // data offers nothing.
        if (onlineBean.getData()==null){
            return;
        }
        long newVersion=onlineBean.getData().getVersion();
        PackageManager packageManager=getPackageManager();
        int version = 0;
        try {
            PackageInfo packageInfo =packageManager.getPackageInfo(getPackageName(),0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: online 12 against installed 11 opens the dialog; 11 against 11 only shows a
        // no-update toast.
        if (newVersion>version){
            if (onlineBean.getData()!=null){
                updateDialog.setData(onlineBean.getData());
                updateDialog.show();
            }
        }else {
            ToastUtil.getInstance().showToastSimple("版本不需要更新");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a showing loading dialog; otherwise two presses within 2000 ms finish
        // the screen. Presses at t and t+1500 ms exit, while at t and t+2500 ms the second only
        // shows the hint again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (LoadingDialog.getInstance().isShowing()) {
                LoadingDialog.getInstance().dismiss();
                return true;
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtil.getInstance().showToast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("权限获取",requestCode+"定位权限获取");

        // Only codes 101 and 102 are acted on here.
        switch (requestCode)
        {
            case 101: //下载安装包
                startDownload(AppConfig.apkPath, downUrl);
                break;
            case 102: //定位权限
                // An empty result array, as when the request is cancelled, falls into the else
                // branch, where checkLocationPermission still guards getLocation.
                if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限获取","定位权限获取失败");
                } else {
                    Log.e("权限获取","定位权限已获取");
                    if (checkLocationPermission()){
                        getLocation();
                    }
                }
                break;

        }
    }

    /**
     * Downloads the package to savePath through the shared DownloadManager, reports progress to
     * updateDialog and, on finish, checks the file and opens the installer. Only one download runs
     * at a time because of isLoading.
     */
    private void startDownload(final String savePath, final String downUrl) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // An old file at the target path is deleted first, so the download starts from nothing.
        if (!TextUtils.isEmpty(savePath)) {
            File saveFile = new File(savePath);
            if (saveFile.exists() && saveFile.isFile()) {
                saveFile.delete();
            }
        }
        Log.e("下载链接",(downUrl.substring(0, downUrl.lastIndexOf("/") + 1)+"||"+downUrl.substring(downUrl.lastIndexOf("/") + 1)+"||"+savePath));
        DownloadManager downloadManager = DownloadManager.Holder.INSTANCE;
        // The URL is split at its last slash: for a URL ending in "/dir/app.apk" the base keeps
        // everything through that slash and the name is "app.apk". downUrl must contain a slash,
        // since the base is given to Retrofit as its base URL.
        DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder(
                downUrl.substring(0, downUrl.lastIndexOf("/") + 1),
                downUrl.substring(downUrl.lastIndexOf("/") + 1),
                savePath);
        requestBuilder.overwrite = true;
        DownloadRequest request = new DownloadRequest(requestBuilder);
        DownloadListener listener = new DownloadListener() {
                    @Override
                    public void onProgress(int progress, long total, long length) {
                        // Progress goes straight to the update dialog.
                        updateDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.getInstance().showToastSimple(msg);
                        updateDialog.dismiss();
                        isLoading = false;
                    }

                    @Override
                    public void onFinish(File file) {
                        Log.e("下载的地址",file.toString());
                        // A file that fails the name and signature check is deleted and isLoading
                        // cleared, so the user can try again.
                        if (!isSameSignedPackage(file)) {
                            file.delete();
                            ToastUtil.getInstance().showToastSimple("安装包校验失败");
                            updateDialog.dismiss();
                            isLoading = false;
                            return;
                        }
                        ToastUtil.getInstance().showToastSimple("已下载完成");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri fileUri;
                        //判断7.0
                        if (Build.VERSION.SDK_INT < 24) {//Android 7.0以下
                            fileUri = Uri.fromFile(file);
                        } else {//Android 7.0以上
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            fileUri = FileProvider.getUriForFile(UserHomeActivity.this, "com.valmetec.massage.fileProvider", file);
                        }
                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        // addFlags keeps the read grant set by setFlags above; calling setFlags
                        // here instead would replace it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        isLoading = false;
                    }
                };
        // 下载进度通过拦截器回调
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        // Reusing the shared builder keeps its timeout and retry settings; only its interceptor
        // list is replaced by this download's progress interceptor.
        if (downloadManager.clientBuilder != null) {
            // an earlier download's interceptor (and the screen its listener holds) is dropped
            downloadManager.clientBuilder.interceptors().clear();
            downloadManager.clientBuilder.addInterceptor(interceptor);
        } else {
            downloadManager.clientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS);
        }
        // A new service is built for each download with this request's base URL.
        DownloadService service = new Retrofit.Builder()
                .baseUrl(request.baseUrl)
                .client(downloadManager.clientBuilder.build())
                .build()
                .create(DownloadService.class);
        // The download runs on the manager's executor, not on the calling thread.
        downloadManager.executor.execute(() -> downloadManager.download(service, request, listener));
    }

    /**
     * Switches tabs for other code; unlike onClick it makes no permission or login check.
     */
    public void setCurrentPage(int page){
        showIndex = mainTabManager.showFragment(showIndex, page);
    }

    //校验安装包与当前应用的包名及签名一致
    private boolean isSameSignedPackage(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package cannot be read, the archive is rejected.
            return false;
        }
    }
}
