/*
 * Edits one service address: on an edit launch it loads the saved address into the form, and it
 * takes a picked place back from the map screen. The user fills in contact, phone and address and
 * saves through AddressManagementPresenter. The fields id, latitude and longitude are shared
 * between the load, the pick result and save: an empty id makes save add a new address, and a
 * non-empty id makes it update that address. The screen closes after either save succeeds.
 */
package com.valmetec.massage.ui.activitys.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;
import com.valmetec.massage.mvp.contract.user.AddressManagementContract;
import com.valmetec.massage.mvp.presenter.user.AddressManagementPresenter;

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;

import java.util.HashMap;

/**
 * 地址编辑: contact, phone and address of one service address. Extras "type" (TYPE_ADD /
 * TYPE_EDIT) and "id" (the address to edit). The place comes from MapSelectActivity.
 */
public class AddressEditActivity extends BaseActivity<AddressManagementPresenter> implements AddressManagementContract.View {
    /**
     * Compared with the "type" extra in initData; when the extra is missing the default is
     * TYPE_ADD, so the form opens empty.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Request code given to Skip.toAMapSelect and checked in onActivityResult, so results from
     * other requests are ignored here.
     */
    public static final int TO_AMAP_CODE = 101;

    @BindView(R.id.address_edit_name)
    public EditText address_edit_name;
    @BindView(R.id.address_edit_mobile)
    public EditText address_edit_mobile;
    @BindView(R.id.address_edit_location)
    public TextView address_edit_location;
    @BindView(R.id.address_edit_address)
    public EditText address_edit_address;

    /**
     * Empty when adding; the address's id when editing.
     */
    public String id = "";
    /**
     * Null until a place is picked (or the edited address is loaded).
     */
    public String latitude;
    /**
     * Always set together with latitude, both by a pick result and by a loaded address, so save
     * only needs to check both for null.
     */
    public String longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // initData and save both call mPresenter, so this setup must run before either of them.
        mPresenter = new AddressManagementPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        String extraId = getIntent().getStringExtra("id");
        // The address is loaded only when type is TYPE_EDIT and the id is non-empty. A TYPE_EDIT
        // launch with an empty id keeps id as "", so save adds a new address instead of updating
        // one.
        if (getIntent().getIntExtra("type", TYPE_ADD) == TYPE_EDIT && !TextUtils.isEmpty(extraId)) {
            id = extraId;
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            // The reply arrives in onSucGetAddressDetails, which fills the form.
            mPresenter.getAddressDetails(map, true);
        }
    }

    @OnClick({R.id.address_edit_location, R.id.address_edit_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_edit_location:
                Skip.getInstance().toAMapSelect(this, TO_AMAP_CODE);
                break;
            case R.id.address_edit_save:
                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled pick, or a result without data, leaves the previous place and address text
        // unchanged.
        if (requestCode == TO_AMAP_CODE && resultCode == RESULT_OK && data != null) {
            // A missing extra reads as 0. For example, a pick of 31.5 is stored as the string
            // "31.5".
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lng", 0));
            // A missing title becomes "", which clears the address field below.
            String addsTitle = data.getStringExtra("addsTitle") != null ? data.getStringExtra("addsTitle") : "";
            showLocation();
            // the picked place's address; the user may still add the door number
            address_edit_address.setText(addsTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showLocation() {
        // For example, latitude "31.5" and longitude "121.25" show as "31.5, 121.25".
        address_edit_location.setText(latitude + ", " + longitude);
    }

    public void save() {
        String name = address_edit_name.getText().toString().trim();
        String mobile = address_edit_mobile.getText().toString().trim();
        String address = address_edit_address.getText().toString().trim();
        // The checks run in this order: name, phone, place, address. The first one that fails
        // shows its toast and returns, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().showToastSimple("请输入联系人");
            return;
        }
        if (!PhoneUtil.isValidPhone(mobile)) {
            ToastUtil.getInstance().showToastSimple("请输入正确的手机号");
            return;
        }
        // Typing an address alone is not enough, because the coordinates come only from a pick
        // result or a loaded address.
        if (latitude == null || longitude == null) {
            ToastUtil.getInstance().showToastSimple("请选择位置");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.getInstance().showToastSimple("请输入详细地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // These keys are the request parameter names, and they match the keys read back in
        // onSucGetAddressDetails.
        map.put("tname", name);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // An empty id sends an add request. Otherwise the same map plus "id" is sent as an update.
        if (TextUtils.isEmpty(id)) {
            mPresenter.addAddress(map, true);
        } else {
            map.put("id", id);
            mPresenter.uptAddressList(map, true);
        }
    }

    @Override
    public void onSucGetAddressDetails(AddressDetailsEntity entity) {
        // When the reply has no data, the form keeps what it already shows.
        AddressDetailsEntity.DataBean data = entity.getData();
        if (data == null) return;
        address_edit_name.setText(data.getTname());
        address_edit_mobile.setText(data.getMobile());
        address_edit_address.setText(data.getAddress());
        // The stored coordinates replace any earlier ones, so saving without a new pick sends them
        // back unchanged.
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        showLocation();
    }

    @Override
    public void onSucAddAddress(BaseModel data) {
        // Finishing returns to the address list, which reloads its rows in onRestart.
        ToastUtil.getInstance().showToastSimple("保存成功");
        finish();
    }

    @Override
    public void onSucUptAddressList(BaseModel data) {
        ToastUtil.getInstance().showToastSimple("保存成功");
        finish();
    }

    /**
     * The list and delete callbacks belong to the shared contract and do nothing on this screen.
     */
    @Override
    public void onSucGetAddressList(AddressListEntity data) {
    }

    @Override
    public void onSucDelAddressList(BaseModel data) {
    }

    /**
     * Nothing is done here on an error, so the form stays open with its input and the user can
     * save again.
     */
    @Override
    public void onError(String str) {
    }
}
