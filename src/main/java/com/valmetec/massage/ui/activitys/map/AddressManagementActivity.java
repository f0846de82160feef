/*
 * Lists the user's service addresses and opens the edit screen to add or change one. It can also
 * return one address to a caller that started it for a result. The list is loaded through
 * AddressManagementPresenter and refilled in place, and the row handlers look items up by adapter
 * position in that same list. A delete asks for confirmation first, then the list reloads. The
 * list also reloads whenever the screen comes back into view.
 */
package com.valmetec.massage.ui.activitys.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;
import com.valmetec.massage.mvp.contract.user.AddressManagementContract;
import com.valmetec.massage.mvp.presenter.user.AddressManagementPresenter;
import com.valmetec.massage.ui.dialog.ConfirmDialog;

import app.base.BaseActivity;
import app.user.BaseModel;
import com.example.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址管理: the user's service addresses; add, edit, delete. Started for a result with the extra
 * "code" (UserAddOrderActivity), a row tap hands the address back: "name", "mobile", "address",
 * "taddressId".
 */
public class AddressManagementActivity extends BaseActivity<AddressManagementPresenter> implements AddressManagementContract.View {

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Handed to the adapter in initView. Responses refill this list in place, and the click
     * handlers read it by position.
     */
    public List<AddressListEntity.DataBean> mData = new ArrayList<>();
    public AddressListAdapter mAdapter;
    /**
     * True when started for a result (the "code" extra is present).
     */
    public boolean selectMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mPresenter = new AddressManagementPresenter();
        // initData, initListener and the delete dialog all use mPresenter and mAdapter, so this
        // setup must run first.
        mPresenter.attachView(this);

        mAdapter = new AddressListAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The value of "code" is never read; only whether the extra is present matters.
        selectMode = getIntent().hasExtra("code");
        getAddressList();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Row positions come from the adapter, and they stay valid because mData changes only
            // together with notifyDataSetChanged.
            AddressListEntity.DataBean item = mData.get(position);
            // In select mode a tap on a row returns that address. Otherwise the tap opens it for
            // editing, just like the edit icon.
            if (selectMode) {
                Intent intent = new Intent();
                intent.putExtra("name", item.getTname());
                intent.putExtra("mobile", item.getMobile());
                intent.putExtra("address", item.getAddress());
                // "taddressId" carries the row's id, which the order screen reads to refer to this
                // address.
                intent.putExtra("taddressId", item.getId());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Skip.getInstance().toAddressEditActivity(this, AddressEditActivity.TYPE_EDIT, item.getId());
            }
        });
        // These child ids are the ones registered with addOnClickListener in convert. Other views
        // in the row do not reach this handler.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListEntity.DataBean item = mData.get(position);
            switch (view.getId()) {
                case R.id.item_address_edit:
                    Skip.getInstance().toAddressEditActivity(this, AddressEditActivity.TYPE_EDIT, item.getId());
                    break;
                case R.id.item_address_del:
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setContentTxt("确定删除该地址？");
                    // The left button only closes the dialog. The right button sends the delete
                    // request.
                    dialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // item was captured when the tap happened, so the delete uses that
                            // row's id even if the list reloads while the dialog is open.
                            delAddress(item.getId());
                        }
                    });
                    dialog.show();
                    break;
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // back from the edit screen
        getAddressList();
    }

    @OnClick(R.id.address_management_add)
    public void onClick(View view) {
        if (view.getId() == R.id.address_management_add) {
            // Passes an empty id, which AddressEditActivity treats as adding a new address.
            Skip.getInstance().toAddressEditActivity(this, AddressEditActivity.TYPE_ADD, "");
        }
    }

    public void getAddressList() {
        // Sends an empty parameter map, so the request carries no filter.
        mPresenter.getAddressList(new HashMap<>(), true);
    }

    public void delAddress(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mPresenter.delAddressList(map, true);
    }

    @Override
    public void onSucGetAddressList(AddressListEntity entity) {
        // The empty view is installed on the first response only, so it does not flash before data
        // arrives and is not added again on reloads.
        if (mAdapter.getEmptyViewCount() == 0) {
            mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
        }
        mData.clear();
        // A response with null data empties the list, and the empty view then shows.
        if (entity.getData() != null) {
            mData.addAll(entity.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucDelAddressList(BaseModel data) {
        // After a delete the whole list is fetched again instead of removing the row locally.
        ToastUtil.getInstance().showToastSimple("删除成功");
        getAddressList();
    }

    @Override
    public void onSucAddAddress(BaseModel data) {
    }

    @Override
    public void onSucGetAddressDetails(AddressDetailsEntity data) {
    }

    @Override
    public void onSucUptAddressList(BaseModel data) {
    }

    /**
     * No handling here; after a failed request the list keeps its previous rows.
     */
    @Override
    public void onError(String str) {
    }

    /**
     * One row of item_address: contact, phone, address; edit and delete are child clicks.
     */
    public static class AddressListAdapter extends BaseQuickAdapter<AddressListEntity.DataBean, BaseViewHolder> {

        public AddressListAdapter(@Nullable List<AddressListEntity.DataBean> data) {
            super(R.layout.item_address, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AddressListEntity.DataBean item) {
            // Contact and phone share one line, separated by two spaces: for example, tname "A"
            // and mobile "123" show "A  123".
            helper.setText(R.id.item_address_name, item.getTname() + "  " + item.getMobile());
            helper.setText(R.id.item_address_tv, item.getAddress());
            // The default badge shows only when defaultFlag is exactly "1". A null flag, "0" or
            // any other value hides it.
            helper.getView(R.id.item_address_default).setVisibility("1".equals(item.getDefaultFlag()) ? View.VISIBLE : View.GONE);
            // Registers the edit and delete icons so their taps go to setOnItemChildClickListener
            // instead of the row click.
            helper.addOnClickListener(R.id.item_address_edit, R.id.item_address_del);
        }
    }
}
