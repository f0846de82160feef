/*
 * Shows the withdrawable balance and a paged withdrawal history, and submits a withdrawal once the
 * amount passes local checks and an account is linked. initData sends three presenter requests:
 * balance, the first record page and link status. Their replies come back through the onSuc
 * callbacks, which fill the shared fields canWithdrawMoney, lowestWithdrawAmount, zfb_binding and
 * pageNum that onClick reads. With a linked account, a valid amount starts the real-name lookup,
 * which either prompts to open NameAddActivity or calls setWithdrawal. Without a link, the tap
 * starts OpenAuthTask, and its auth_code goes to withdrawBind, which then refreshes the link
 * status.
 */
package com.valmetec.massage.ui.activitys.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.app.util.ToastUtil;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.BindingEntity;
import com.valmetec.massage.entity.NameInformationEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.WithdrawalRecordEntity;
import com.valmetec.massage.mvp.contract.withdrawal.WithdrawalContract;
import com.valmetec.massage.mvp.presenter.withdrawal.WithdrawalPresenter;
import com.valmetec.massage.ui.adapter.WithdrawalRecordAdapter;
import com.valmetec.massage.ui.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alipay.sdk.app.OpenAuthTask;
import app.base.BaseActivity;
import app.user.BaseModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalContract.View {


    @BindView(R.id.withdrawal_monery)
    public EditText withdrawal_monery;
    @BindView(R.id.withdrawal_balance)
    public TextView withdrawal_balance;
    @BindView(R.id.withdrawal_commission)
    public TextView withdrawal_commission;
    @BindView(R.id.withdrawal_zfb_tv)
    public TextView withdrawal_zfb_tv;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public WithdrawalRecordAdapter mAdapter;
    public List<WithdrawalRecordEntity.ListBean> mData = new ArrayList<>();
    /**
     * The next record page to request. It starts at 1, goes up only after a reply shows more rows
     * remain, and is reset to 1 on pull-to-refresh and after a successful withdrawal.
     */
    public int pageNum = 1;
    /**
     * The balance as text, taken from the balance reply. It stays "0" until that reply arrives, so
     * a submit before then fails the upper-bound check for any positive amount.
     */
    public String canWithdrawMoney = "0";
    public double lowestWithdrawAmount = 0.00;
    /**
     * Set to true when the link-status reply is not code 700. Nothing in this class sets it back
     * to false.
     */
    public boolean zfb_binding = false;

    /**
     * Sends an empty map. The reply decides in onSucGetNameInformation whether the withdrawal is
     * submitted.
     */
    public void getNameInformation() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.getNameInformation(hashMap, true);
    }

    public void getWithdrawalMonery() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.getWithdrawalMonery(hashMap, true);
    }

    /**
     * Asks for page pageNum with 10 rows. The 10 must match the multiplier in
     * onSucGetWithdrawalRecord, which uses it to judge whether more pages exist.
     */
    public void getWithdrawalRecord() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum",pageNum);
        hashMap.put("pageSize",10);
        mPresenter.getWithdrawalRecord(hashMap, true);
    }

    public void getZfbInformation() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.getZfbInformation(hashMap, true);
    }

    @Override
        public void initData() {
        // Each reply is handled by its own callback and touches only its own views and fields.
        getWithdrawalMonery();
        getWithdrawalRecord();
        getZfbInformation();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more asks for the current pageNum, which the previous reply has already advanced.
        // Refresh restarts at page 1, and that reply clears the list.
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getWithdrawalRecord();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getWithdrawalRecord();
            }
        });
    }

    @Override
    public void initView() {
        mPresenter = new WithdrawalPresenter();
        mPresenter.attachView(this);

        // mData is handed to the adapter and is later changed in place, followed by
        // notifyDataSetChanged.
        mAdapter = new WithdrawalRecordAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }


    @OnClick({R.id.withdrawal_all, R.id.withdrawal_confirm, R.id.withdrawal_zfb_ll})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.withdrawal_all) {
            // Fills in the whole balance text as the amount. For example, "128.5" then passes the
            // upper-bound check exactly, since 128.5 > 128.5 is false.
            withdrawal_monery.setText(canWithdrawMoney);
        } else if (id == R.id.withdrawal_confirm) {
            //判断金额
            if (withdrawal_monery.getText().toString().isEmpty() || withdrawal_monery.getText().toString().equals(".")){
                ToastUtil.getInstance().showToastSimple("请填写提现金额");
                return;
            }
            // The checks run in a fixed order: empty (or a lone decimal point, which is no number),
            // then below the minimum, then above the balance. The text is parsed again for each
            // comparison.
            if (Double.valueOf(withdrawal_monery.getText().toString())<lowestWithdrawAmount){
                ToastUtil.getInstance().showToastSimple("提现金额不能少于"+lowestWithdrawAmount);
                return;
            }
            if (Double.valueOf(withdrawal_monery.getText().toString())>Double.valueOf(canWithdrawMoney)){
                ToastUtil.getInstance().showToastSimple("提现金额不能大于"+canWithdrawMoney);
                return;
            }
            // With a linked account, the real-name check runs first. Otherwise the link flow
            // starts, and this tap submits no amount.
            if (zfb_binding){
                getNameInformation();

            }else{
                openAuth();
            }
        } else if (id == R.id.withdrawal_zfb_ll) {
            // Tapping the account row starts linking even when an account is already linked.
            openAuth();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
    }

    public ConfirmDialog confirmDialog;

    @Override
    public void onSucGetNameInformation(NameInformationEntity entity) {
        // Code 700 shows a dialog whose right button opens NameAddActivity and whose left button
        // does nothing here. Any other code submits the entered amount at once.
        if (entity.getCode()==700){
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentTxt("您还未填写实名信息，是否现在就去填写？");
            confirmDialog.setOnButtonClick(new ConfirmDialog.OnButtonClick() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    Skip.getInstance().toNameAddActivity(WithdrawalActivity.this);
                }
            });
            confirmDialog.show();
        }else {
            setWithdrawal();
        }
    }

    @Override
    public void onSucGetWithdrawalMonery(WithdrawalMoneryEntity entity) {
        // The balance is kept as text for the all button and the upper-bound check. The hint shows
        // both bounds, so a minimum of 10.0 and a balance of 200 read as 10.0 to 200.
        canWithdrawMoney = entity.getCanWithdrawMoney()+"";
        lowestWithdrawAmount = entity.getLowestWithdrawAmount();
        withdrawal_balance.setText("账户余额："+"¥"+entity.getCanWithdrawMoney());
        withdrawal_commission.setText("手续费："+entity.getServiceFee()+"%");
        withdrawal_monery.setHint("最低"+lowestWithdrawAmount+"元起，最高"+canWithdrawMoney+"元");
    }

    @Override
    public void onSucGetWithdrawalRecord(WithdrawalRecordEntity entity) {
        // A page-1 reply replaces the list. The empty view is set only if none is set yet.
        if (entity.getData().getPageNum() == 1) {
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
            mData.clear();
        }
        // A null list ends the refresh and leaves pageNum unchanged; rows a page 1 cleared go too.
        if (entity.getData().getList()==null){
            mAdapter.notifyDataSetChanged();
            overRefresh(smart_layout);
            return;
        }
        mData.addAll(entity.getData().getList());
        mAdapter.notifyDataSetChanged();

        // More pages remain while total exceeds pageNum*10. With 25 rows, page 2 gives 25 > 20, so
        // pageNum becomes 3; page 3 gives 25 > 30, which is false, so load-more is switched off.
        if (entity.getData().getTotal() > entity.getData().getPageNum() * 10) {
            overRefresh(smart_layout);
            pageNum++;
        } else {
            smart_layout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSucGetZfbInformation(BindingEntity entity) {
        // Any code but 700 counts as linked and shows the linked nickname. On 700 the flag and the
        // label stay as they were.
        if (entity.getCode()!=700){
            zfb_binding = true;
            withdrawal_zfb_tv.setText("支付宝已绑定："+entity.getData().getThirdNickName());
        }

    }

    @Override
    public void onSucSetWithdrawal(BaseModel model) {
        ToastUtil.getInstance().showToastSimple("提现申请成功");
        // Resets paging so that the reloaded page 1 replaces the list and includes the new
        // request.
        pageNum = 1;
        getWithdrawalMonery();
        getWithdrawalRecord();
    }

    @Override
    public void onSucWithdrawBind(BindingEntity entity) {
        // After a successful link, the status is fetched again, which sets zfb_binding and the
        // label.
        getZfbInformation();

    }

    /**
     * Starts the OpenAuthTask account-authorization flow with a fixed auth URL. Only a successful
     * result sends its auth_code to withdrawBind.
     */
    private void openAuth() {
        Map<String, String> authInfoMap = new HashMap<String, String>();
        authInfoMap.put("url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        // The weak reference keeps the callback from holding the activity. If the activity is
        // gone, or the sign-in was not granted (no auth_code then), the result is dropped.
        final WeakReference<Context> ctxRef = new WeakReference<Context>(WithdrawalActivity.this);
        final OpenAuthTask.BizType authType = OpenAuthTask.BizType.AccountAuth;
        // 获得授权助手对象
        OpenAuthTask authHelper = new OpenAuthTask(WithdrawalActivity.this);
        OpenAuthTask.Callback callback = new OpenAuthTask.Callback() {

            @Override
            public void onResult(int errCode, String errInfo, Bundle bundle) {
                Context context = ctxRef.get();
                if (context != null && errCode == OpenAuthTask.OK) {
                    String result = bundleToString(bundle);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The request key is "code", and it carries only the auth_code value from the
                    // result bundle.
                    hashMap.put("code",bundle.getString("auth_code"));
                    mPresenter.withdrawBind(hashMap,true);
                }
            }
        };
        // 执行授权操作
        authHelper.execute("com.valmetec.massage", authType, authInfoMap, callback, true);
    }
    /**
     * bundle 转字符串拼接
     * @param bundle bundle
     * @return string
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        // Writes one key=>value line per key, in keySet order. For example, key a holding 1 gives
        // "a=>1\n".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    public void setWithdrawal(){
        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends the amount as the raw field text rather than the parsed number, so "10." is
        // submitted as typed. withdrawType is always 1.
        hashMap.put("withdrawAmount",withdrawal_monery.getText().toString());
        hashMap.put("withdrawType",1);
        mPresenter.setWithdrawal(hashMap,true);
    }

    @Override
    public void onError(String msg) {
        // Only a failed page leaves the list refreshing or loading; other requests fail here too.
        if (smart_layout.getState() != RefreshState.None) overRefresh(smart_layout);
    }
}
