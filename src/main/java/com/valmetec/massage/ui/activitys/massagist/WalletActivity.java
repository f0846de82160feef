/*
 * Shows a massagist's wallet: the withdrawable balance, an income summary for a chosen date range
 * and a paged list of income entries. initData sets a default range and sends three presenter
 * requests, and the answers come back through the WalletContract.View callbacks, which fill the
 * balance text, the summary header and the list. The range tabs and pull-to-refresh reset or keep
 * pageNum and request again with the shared startTime and endTime, so those three fields must hold
 * the wanted values before any request map is built.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.MassagistData2Entity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.massagist.WalletContract;
import com.valmetec.massage.mvp.presenter.massagist.WalletPresenter;
import com.valmetec.massage.ui.adapter.MassagistWalletAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.AppContextHolder;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    /**
     * List adapter with a header view; it is given mData when built, and each later change to
     * mData is followed by notifyDataSetChanged so the rows are redrawn.
     */
    public MassagistWalletAdapter mAdapter;
    public View headView;
    /**
     * Income rows for all pages loaded so far; cleared when a response reports page 1, appended to
     * for any later page.
     */
    public List<massagistIncomeListEntity.ListBean> mData = new ArrayList<>();

    @BindView(R.id.wallet_surplus)
    public TextView wallet_surplus;//可用余额
    @BindView(R.id.wallet_income_bg)
    public ImageView wallet_income_bg; //切换选项卡
    @BindView(R.id.wallet_income_tv)
    public TextView wallet_income_tv;
    @BindView(R.id.wallet_current_period_iv)
    public ImageView wallet_current_period_iv;
    @BindView(R.id.wallet_current_period_tv)
    public TextView wallet_current_period_tv;
    @BindView(R.id.wallet_the_period_iv)
    public ImageView wallet_the_period_iv;
    @BindView(R.id.wallet_the_period_tv)
    public TextView wallet_the_period_tv;
    @BindView(R.id.wallet_this_month_iv)
    public ImageView wallet_this_month_iv;
    @BindView(R.id.wallet_this_month_tv)
    public TextView wallet_this_month_tv;
    @BindView(R.id.wallet_last_month_iv)
    public ImageView wallet_last_month_iv;
    @BindView(R.id.wallet_last_month_tv)
    public TextView wallet_last_month_tv;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smartLayout;
    public LinearLayout head_wallet_income;
    public TextView head_wallet_income_price;
    public TextView head_wallet_income_car;

    /**
     * Next page to request, starting at 1; only onSucGetAccountprofit advances it, and only when
     * the server reports more rows than the pages loaded so far.
     */
    public int pageNum=1;
    /**
     * Date range shared by getDatas2 and getAccountprofit; empty until initData or getTerm fills
     * it.
     */
    public String startTime="";
    public String endTime="";


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // the window's decor view and could not find them earlier.
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // Inflated with no parent; the adapter attaches it as the list header below.
        headView = LayoutInflater.from(this).inflate(R.layout.head_wallet_income, null);
        head_wallet_income = headView.findViewById(R.id.head_wallet_income);
        head_wallet_income_price = headView.findViewById(R.id.head_wallet_income_price);
        head_wallet_income_car = headView.findViewById(R.id.head_wallet_income_car);

        mAdapter = new MassagistWalletAdapter(mData);
        mAdapter.setHeaderView(headView);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);

        // Same range calls as getTerm(0), but getTerm is not called here, so the tab images and
        // text colours are not changed.
        startTime= AppContextHolder.currentPeriodStart();
        endTime=AppContextHolder.periodEnd(1);
        // The three requests do not depend on each other; each answer arrives in its own onSuc
        // callback.
        getWithdrawalMonery();
        getDatas2();
        getAccountprofit();

    }

    @Override
    public void initListener() {
        super.initListener();
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down asks for page 1 again; a response that reports page 1 clears mData
                // before its rows are added, so old rows are not kept twice.
                pageNum=1;
                getDatas2();
                getAccountprofit();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNum as the last successful list response advanced it, and
                // also requests the summary again.
                getDatas2();
                getAccountprofit();
            }
        });
    }

    @Override
    public void initView() {
        // The get* methods all dereference mPresenter, so no request may be built before the
        // presenter is created and attached here.
        mPresenter=new WalletPresenter();
        mPresenter.attachView(this);
    }



    @Override
    public void onError(String msg) {
        // A failed request only hands smartLayout to overRefresh; the list, the header and pageNum
        // are left as they were.
        overRefresh(smartLayout);
    }

    @Override
    public void onSucGetAccountprofit(massagistIncomeListEntity data) {
        // Uses the page number reported in the response, not the pageNum field. Page 1 replaces
        // the list: the empty-view layout is added only once, since the count check stops a second
        // copy, and the old rows are dropped.
        if (data.getData().getPageNum()==1){

            if (mAdapter.getEmptyViewCount() == 0){
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
            mData.clear();
        }
        // A null list still redraws so that rows cleared above disappear, and pageNum is left
        // unchanged.
        if (data.getData().getList()==null){
            mAdapter.notifyDataSetChanged();
            overRefresh(smartLayout);
            return;
        }
        mData.addAll(data.getData().getList());
        mAdapter.notifyDataSetChanged();

        // The 10 must match pageSize in getAccountprofit. Example: total 25, page 2 gives 25 > 20,
        // so pageNum becomes 3; page 3 gives 25 > 30, which is false, so load-more is closed with
        // no more data.
        if (data.getData().getTotal()>data.getData().getPageNum()*10){
            overRefresh(smartLayout);
            pageNum++;
        }else{
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSucGetWithdrawalMonery(WithdrawalMoneryEntity data) {
        // Concatenating with an empty string turns the amount into its text form, whatever numeric
        // type it has.
        wallet_surplus.setText(""+data.getCanWithdrawMoney());
    }

    @Override
    public void onSucGetDatas2(MassagistData2Entity data) {
        // Order price and travel price fill the two header text views; StringBuilder.append gives
        // the text form of each.
        head_wallet_income_price.setText(new StringBuilder().append(data.getData().getOrderPrice()).toString());
        head_wallet_income_car.setText(new StringBuilder().append(data.getData().getTravelPrice()).toString());


    }

    /**
     * Each of the four range tabs selects its range, resets to page 1 and requests both the
     * summary and the list again; the income tab and the withdrawal button request nothing here.
     */
    @OnClick({R.id.wallet_withdrawal, R.id.wallet_income_rl, R.id.wallet_current_period_rl, R.id.wallet_the_period_rl, R.id.wallet_this_month_rl, R.id.wallet_last_month_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_withdrawal:
                Skip.getInstance().toWithdrawalActivity(this);
                break;
            case R.id.wallet_income_rl:
                // Only restyles the income tab and shows the header's income block; nothing in
                // this class hides it again.
                wallet_income_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                wallet_income_bg.setImageResource(R.drawable.wallet_fragment_bg);
                head_wallet_income.setVisibility(View.VISIBLE);
                break;
            case R.id.wallet_current_period_rl:
                getTerm(0);
                pageNum=1;
                getDatas2();
                getAccountprofit();
                break;
            case R.id.wallet_the_period_rl:
                getTerm(1);
                pageNum=1;
                getDatas2();
                getAccountprofit();
                break;
            case R.id.wallet_this_month_rl:
                getTerm(2);
                pageNum=1;
                getDatas2();
                getAccountprofit();
                break;
            case R.id.wallet_last_month_rl:
                getTerm(3);
                pageNum=1;
                getDatas2();
                getAccountprofit();
                break;
        }
    }


    //type参数 0-本周期，1-下周期，2-本月，3-上月，
    public void getTerm(int type){
        // All four tabs are reset to the unselected look first, so that only the chosen one is
        // highlighted afterwards; a type outside 0 to 3 leaves all four unselected and keeps the
        // old startTime and endTime.
        wallet_current_period_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        wallet_current_period_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        wallet_the_period_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        wallet_the_period_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        wallet_this_month_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        wallet_this_month_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        wallet_last_month_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        wallet_last_month_tv.setTextColor(getResources().getColor(R.color.color_0d2750));

        switch (type) {
            case 0:
                wallet_current_period_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                wallet_current_period_tv.setTextColor(getResources().getColor(R.color.white));
                // Cases 0 and 1 share the same end, periodEnd(1), and differ only in the start
                // call.
                startTime=AppContextHolder.currentPeriodStart();
                endTime=AppContextHolder.periodEnd(1);
                break;
            case 1:
                wallet_the_period_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                wallet_the_period_tv.setTextColor(getResources().getColor(R.color.white));
                startTime=AppContextHolder.periodStart();
                endTime=AppContextHolder.periodEnd(1);
                break;
            case 2:
                wallet_this_month_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                wallet_this_month_tv.setTextColor(getResources().getColor(R.color.white));
                // Each month tab passes the same offset to start and end: -1 for
                // wallet_this_month, -2 for wallet_last_month.
                startTime=AppContextHolder.monthStart(-1);
                endTime=AppContextHolder.monthEnd(-1);
                break;
            case 3:
                wallet_last_month_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                wallet_last_month_tv.setTextColor(getResources().getColor(R.color.white));
                startTime=AppContextHolder.monthStart(-2);
                endTime=AppContextHolder.monthEnd(-2);
                break;
            default:
                break;

        }
    }

    /**
     * 提现-可用余额
     */
    public void getWithdrawalMonery(){
        // The balance request sends no parameters and passes false as the presenter flag, while
        // the other two requests pass true.
        HashMap<String, Object> map = new HashMap();
        mPresenter.getWithdrawalMonery(map, false);
    }
    /**
     * 返回 路程费 、我的收益
     */
    public void getDatas2(){

        HashMap<String, Object> map = new HashMap();
        // This request names the start key startTime while getAccountprofit names it beginTime;
        // the two keys differ and stay as they are per request.
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        Log.e("",""+startTime+"--"+endTime);
        mPresenter.getDatas2(map, true);
    }


    /**
     * 返回 明细列表
     */
    public void getAccountprofit(){

        HashMap<String, Object> map = new HashMap();
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        // pageNum is read when this runs, so callers set or keep it first; pageSize 10 is also the
        // number multiplied by the page in onSucGetAccountprofit.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        mPresenter.getAccountprofit(map, true);
    }
}
