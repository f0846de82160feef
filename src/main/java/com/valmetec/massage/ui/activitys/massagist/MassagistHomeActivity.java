/*
 * Drives the massagist's home screen: it loads the profile, today's totals and a count of orders,
 * and lets the user edit the free travel distance and service address in place. initView attaches
 * the presenter and registers for a local broadcast. initData fires three presenter requests, and
 * each onSuc callback fills its own views. The free distance and the address both go through
 * setMassagistTime, so onSucSetMassagistTime refreshes both labels from the distance and addsTitle
 * fields, which are set before the request. A session-expired broadcast triggers setOutLogin,
 * which shows one reusable prompt that clears the user and opens login.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHomeContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistHomePresenter;
import com.valmetec.massage.ui.dialog.ConfirmDialog;
import com.valmetec.massage.ui.dialog.WheelPickerSingleDialog;
import com.valmetec.massage.utils.ImageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import app.base.BaseActivity;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import app.user.BaseModel;
import com.example.app.util.ToastUtil;
import app.ui.dialog.custom.CustomDialogBuilder;
import android.app.Dialog;
import app.common.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MassagistHomeActivity extends BaseActivity<MassagistHomePresenter> implements MassagistHomeContract.View {
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.massagist_head_pic)
    public ImageView massagist_head_pic;
    @BindView(R.id.massagist_start)
    public ImageView massagist_start;
    @BindView(R.id.massagist_name)
    public TextView massagist_name;
    @BindView(R.id.massagist_grad)
    public TextView massagist_grad;
    @BindView(R.id.massagist_address)
    public TextView massagist_address;
    @BindView(R.id.massagist_order_num)
    public TextView massagist_order_num;
    @BindView(R.id.massagist_money)
    public TextView massagist_money;
    @BindView(R.id.massagist_income)
    public TextView massagist_income;
    @BindView(R.id.massagist_fare)
    public TextView massagist_fare;
    @BindView(R.id.massagist_order_number)
    public TextView massagist_order_number;
    @BindView(R.id.massagist_fare_free)
    public TextView massagist_fare_free;
    public Dialog loadManyDialog;
    public MassagistUserEntity userEntity;
    public String distance="";

    /**
     * Registered in initView for the "com.valmetec.massage.token_overdue" local action and
     * unregistered in onDestroy. Each broadcast calls setOutLogin, and the checks there keep
     * repeated broadcasts from stacking prompts.
     */
    public BroadcastReceiver loadReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            setOutLogin();
        }
    };

    /**
     * Runs in this order: stop if the prompt is already up; if another activity is on top, finish
     * all but this home, which brings it forward; stop if this activity is finishing; otherwise
     * show the prompt.
     */
    private void setOutLogin() {
        if (loadManyDialog != null && loadManyDialog.isShowing()) {
            return;
        }
        if (!ActivityStack.getInstance().isTopActivity(MassagistHomeActivity.this)) {
            ActivityStack.getInstance().finishAllExcept(MassagistHomeActivity.class);
        }
        if (isFinishing()) {
            return;
        }
        if (loadManyDialog == null) {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.message = "登录已经过期，需要重新登录！";
            builder.title = "温馨提示";
            // The positive button clears the cached user, opens login, dismisses the prompt and
            // finishes this home screen, so no screen of the expired session stays open.
            builder.setPositiveButton(R.string.determine, (dialog, which) -> {
                UserManager.Holder.INSTANCE.clearUser();
                Skip.getInstance().toLoginActivity(MassagistHomeActivity.this);
                dialog.dismiss();
                finish();
            });
            // The dialog is built only once and kept in loadManyDialog. Later expiries call show()
            // on the same instance, and the isShowing check above depends on that.
            loadManyDialog = builder.create();
        }
        loadManyDialog.show();
    }


    @OnClick({R.id.massagist_order, R.id.massagist_data,
            R.id.massagist_wallet, R.id.massagist_kefu,
            R.id.massagist_time, R.id.massagist_fare_set,
            R.id.massagist_pic_set, R.id.massagist_address_set,
            R.id.massagist_exit, R.id.massagist_head_pic,
            R.id.massagist_home_set_information
    })
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.massagist_order:
                Skip.getInstance().toMassagistOrderListActivity(this);
                break;
            case R.id.massagist_data:
                Skip.getInstance().toMassagistDataActivity(this);
                break;
            case R.id.massagist_wallet:
                Skip.getInstance().toWalletActivity(this);
                break;
            case R.id.massagist_kefu:
                break;
            case R.id.massagist_time:
                Skip.getInstance().toMassagistTimeManageActivity(this);
                break;
            case R.id.massagist_fare_set:
                // A fresh picker each time, offering 0 to 15 km from distanceOptions.
                wheelPickerSingleDialog = new WheelPickerSingleDialog(this, distanceOptions());
                // The lambda parameter shadows the field, hence this.distance. The label is stored
                // before the request so the success callback can show it, for example "12公里免费".
                wheelPickerSingleDialog.setOnButtonClick(distance -> {
                    this.distance=distance;
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Drops the last two characters, the unit suffix: "12" plus the suffix becomes
                    // "12". This relies on every option ending in that suffix, which distanceOptions
                    // guarantees.
                    hashMap.put("freeDistance",distance.substring(0,distance.length()-2));
                    // This is the same call the address picker uses. Only freeDistance is in the
                    // map, so the server gets just the distance here.
                    mPresenter.setMassagistTime(hashMap,true);
                });
                wheelPickerSingleDialog.show();
                break;
            case R.id.massagist_pic_set:
                Skip.getInstance().toMassagistPicManageActivity(this);
                break;
            case R.id.massagist_address_set:
                // Both the map and the location consent flags are set to true before the picker
                // opens. The result comes back in onActivityResult under TO_AMAP_CODE.
                TencentMapInitializer.setAgreePrivacy(true);
                TencentLocationManager.setUserAgreePrivacy(true);
                Skip.getInstance().toAMapSelect(this, TO_AMAP_CODE);
                break;
            case R.id.massagist_exit:
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContentTxt("确认要退出当前账号？");
                confirmDialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        UserManager.Holder.INSTANCE.clearUser();
                        // The activity is removed from ActivityStack before login opens and this
                        // screen finishes, so the stack no longer holds the home screen during
                        // logout.
                        ActivityStack.getInstance().removeActivity(MassagistHomeActivity.this);
                        Skip.getInstance().toLoginActivity(MassagistHomeActivity.this);
                        finish();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.massagist_head_pic:
                Skip.getInstance().toMassagistHeadSetActivity(this);
                break;
            case R.id.massagist_home_set_information:
                Skip.getInstance().toMassagistInformationActivity(this);
        }
    }

    public WheelPickerSingleDialog wheelPickerSingleDialog;

    /**
     * Builds 16 labels, "0公里" through "15公里", so the index equals the kilometre count. For
     * example, index 7 gives "7公里", which the picker callback trims to "7".
     */
    public List<String> distanceOptions() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            list.add(i + "公里");
        }
        return list;
    }

    //获取UserMessage
    public void getMassagistUser() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.getMassagistUser(hashMap, true);
    }

    @Override
    public void onSucGetMassagistUser(MassagistUserEntity userEntity) {
        this.userEntity = userEntity;
        massagist_name.setText(userEntity.getData().getRealName());
        addsTitle = userEntity.getData().getAddress();
        massagist_address.setText(addsTitle);
        distance=userEntity.getData().getFreeDistance() + "公里";
        massagist_fare_free.setText(distance + "免费");
        setData();
    }

    public String longitude = "";
    public String latitude = "";
    public String addsTitle;
    public static final int TO_AMAP_CODE = 101;

    //获取OrderList
    public void getOrderList() {
        // Filters on payStatus 1 and orderStatus 0 and asks for page 1 with up to 1000 rows. Only
        // the total from the reply is used, as a badge.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payStatus", 1);
        hashMap.put("orderStatus", 0);
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 1000);
        mPresenter.getOrderList(hashMap, true);
    }

    @Override
    public void onSucGetOrderList(UserOrderListEntity orderListEntity) {
        // A total of 3 shows the badge with "3". A total of 0 hides it with GONE, so it takes no
        // space.
        if (orderListEntity.getData().getTotal() > 0) {
            massagist_order_num.setVisibility(View.VISIBLE);
            massagist_order_num.setText(orderListEntity.getData().getTotal() + "");
        } else {
            massagist_order_num.setVisibility(View.GONE);
        }
    }

    //setTime
    @Override
    public void onSucSetMassagistTime(BaseModel baseModel) {
        // Both labels are refreshed because one callback serves both the distance edit and the
        // address edit. The label that was not edited just shows its current value again.
        ToastUtil.getInstance().showToastSimple("修改成功");
        massagist_fare_free.setText(distance + "免费");
        massagist_address.setText(addsTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only a map-picker result with RESULT_OK. Missing coordinates default to 0.0 and
        // become strings by concatenation (for example 0.0 gives "0.0"). A missing title becomes
        // "". super runs for every result.
        if (requestCode == TO_AMAP_CODE && resultCode == RESULT_OK) {
            latitude = data.getDoubleExtra("lat", 0.0) + "";
            longitude = data.getDoubleExtra("lng", 0.0) + "";
            addsTitle = data.getStringExtra("addsTitle") != null ? data.getStringExtra("addsTitle") : "";
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("address", addsTitle);
            hashMap.put("latitude", latitude);
            hashMap.put("longitude", longitude);
            mPresenter.setMassagistTime(hashMap, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //setData
    public void setData() {
        // Loads the avatar from the cached user into the rounded header image.
        ImageUtil.setRoundedImgUrl(this, UserManager.Holder.INSTANCE.getUser().user.getAvatar(), massagist_head_pic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_home);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void initView() {
        // Every request method uses mPresenter, so it has to be created and attached before any of
        // them runs.
        mPresenter = new MassagistHomePresenter();
        mPresenter.attachView(this);
        // Load-more is off, so only pull-to-refresh uses the listener below.
        smart_layout.setEnableLoadMore(false);
        LocalBroadcastManager.getInstance(this).registerReceiver(loadReceiver,
                new IntentFilter("com.valmetec.massage.token_overdue"));
    }

    @Override
    public void initData() {
        // The three requests are independent. Each reply updates only its own views, so they can
        // finish in any order.
        getMassagistUser();
        getMassagistData();
        getOrderList();
    }

    @Override
    public void initListener() {
        super.initListener();
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                // overRefresh is called right after the requests are sent, not when their replies
                // arrive.
                overRefresh(smart_layout);
            }
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.loadReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes a showing LoadingDialog. Otherwise, two presses within 2000
        // ms finish the screen. Example: a press at t sets exitTime to t and shows the toast, a
        // press at t+1500 finishes, and a press at t+2500 shows the toast again. Each down press
        // is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (LoadingDialog.getInstance().isShowing()) {
                    LoadingDialog.getInstance().dismiss();
                    return true;
                } else if (System.currentTimeMillis() - exitTime > 2000) {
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

    /**
     * Starts at 0, so the first back press always has a gap over 2000 ms and shows the toast
     * instead of finishing.
     */
    public long exitTime = 0;

    //获取数据信息
    public void getMassagistData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.getMassagistData(hashMap, true);
    }

    @Override
    public void onSucGetMassagistData(MassagistDataEntity dataEntity) {
        // Today's four totals are placed into their TextViews exactly as the entity returns them.
        massagist_money.setText(dataEntity.getData().getTodayDataSum());
        massagist_income.setText(dataEntity.getData().getTodayProjectSum());
        massagist_fare.setText(dataEntity.getData().getTodayTravelSum());
        massagist_order_number.setText(dataEntity.getData().getTodayOrderNum());
    }
}
