/*
 * Shows a paged list of the agent's income entries for a chosen date range, with four tabs that
 * switch the range. initData sets the first range, builds the adapter over mData and asks the
 * presenter for page 1. The presenter answers through onSucGetIncomeList or onError. pageNum,
 * startTime and endTime are shared state read by getAccountprofit: a tab click or pull-to-refresh
 * sets pageNum back to 1, and only a successful response with more rows left advances it for the
 * next load-more. The page size of 10 appears both in the request and in the has-more check, so
 * the two must change together.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentIncomeListContract;
import com.valmetec.massage.mvp.presenter.agent.AgentIncomeListPresenter;
import com.valmetec.massage.ui.adapter.MassagistWalletAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.AppContextHolder;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentIncomeListActivity extends BaseActivity<AgentIncomeListPresenter> implements AgentIncomeListContract.View {

    @BindView(R.id.agent_income_current_period_rl)
    public RelativeLayout agent_income_current_period_rl;
    @BindView(R.id.agent_income_current_period_iv)
    public ImageView agent_income_current_period_iv;
    @BindView(R.id.agent_income_current_period_tv)
    public TextView agent_income_current_period_tv;
    @BindView(R.id.agent_income_the_period_rl)
    public RelativeLayout agent_income_the_period_rl;
    @BindView(R.id.agent_income_the_period_iv)
    public ImageView agent_income_the_period_iv;
    @BindView(R.id.agent_income_the_period_tv)
    public TextView agent_income_the_period_tv;
    @BindView(R.id.agent_income_this_month_rl)
    public RelativeLayout agent_income_this_month_rl;
    @BindView(R.id.agent_income_this_month_iv)
    public ImageView agent_income_this_month_iv;
    @BindView(R.id.agent_income_this_month_tv)
    public TextView agent_income_this_month_tv;
    @BindView(R.id.agent_income_last_month_rl)
    public RelativeLayout agent_income_last_month_rl;
    @BindView(R.id.agent_income_last_month_iv)
    public ImageView agent_income_last_month_iv;
    @BindView(R.id.agent_income_last_month_tv)
    public TextView agent_income_last_month_tv;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smartLayout;

    /**
     * Built in initData over mData; every change to mData below is followed by
     * notifyDataSetChanged.
     */
    public MassagistWalletAdapter mAdapter;
    /**
     * Rows from every page loaded so far for the current range; cleared when a page-1 response
     * arrives.
     */
    public List<massagistIncomeListEntity.ListBean> mData = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and tab clicks, and is raised
     * by one only in onSucGetIncomeList when more rows remain.
     */
    public int pageNum = 1;
    /**
     * The range sent as beginTime and endTime. initData and getTerm set it before each fresh
     * query.
     */
    public String startTime = "";
    public String endTime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the views in the layout
        // just set.
        setContentView(R.layout.activity_agent_income_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The presenter must be attached before any request, since getAccountprofit calls it
        // directly.
        mPresenter = new AgentIncomeListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mAdapter = new MassagistWalletAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);

        // The default range matches tab 0 in getTerm, which uses the same two helpers.
        startTime = AppContextHolder.currentPeriodStart();
        endTime = AppContextHolder.periodEnd(1);
        getAccountprofit();
    }

    @Override
    public void initListener() {
        super.initListener();

        // One listener handles both the refresh and the load-more gesture.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 in the current range; the page-1 response then
                // clears the old rows.
                pageNum = 1;
                getAccountprofit();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more sends the pageNum left by the last successful response, so it asks for
                // the next page not yet shown.
                getAccountprofit();
            }
        });
    }

    /**
     * Builds the query from the current fields each time, so callers must set the range and
     * pageNum first.
     */
    public void getAccountprofit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        // This page size of 10 must equal the multiplier in the has-more check in
        // onSucGetIncomeList.
        map.put("pageSize", 10);
        mPresenter.getIncomeList(map, true);
    }


    @OnClick({R.id.agent_income_current_period_rl, R.id.agent_income_the_period_rl, R.id.agent_income_this_month_rl, R.id.agent_income_last_month_rl})
    public void onClick(View view) {
        // Each tab maps to a term for getTerm: current period 0, the period 1, this month 2, last
        // month 3. getTerm runs first so the new range is in the request. pageNum is reset so the
        // results start at page 1 and replace the old list.
        switch (view.getId()) {
            case R.id.agent_income_last_month_rl:
                getTerm(3);
                pageNum = 1;
                getAccountprofit();
                break;
            case R.id.agent_income_this_month_rl:
                getTerm(2);
                pageNum = 1;
                getAccountprofit();
                break;
            case R.id.agent_income_the_period_rl:
                getTerm(1);
                pageNum = 1;
                getAccountprofit();
                break;
            case R.id.agent_income_current_period_rl:
                getTerm(0);
                pageNum = 1;
                getAccountprofit();
                break;
        }
    }

    // Highlights the chosen period tab and sets the date range for the query.
    public void getTerm(int term) {
        // All four tabs are reset to the unselected look first, so only the chosen tab ends up
        // highlighted. A term outside 0 to 3 leaves no tab highlighted and the range unchanged.
        agent_income_current_period_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        agent_income_current_period_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        agent_income_the_period_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        agent_income_the_period_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        agent_income_this_month_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        agent_income_this_month_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        agent_income_last_month_iv.setImageResource(R.drawable.wallet_fund_bg_no_selected);
        agent_income_last_month_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
        switch (term) {
            case 0:
                agent_income_current_period_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                agent_income_current_period_tv.setTextColor(getResources().getColor(R.color.white));

                startTime = AppContextHolder.currentPeriodStart();
                endTime = AppContextHolder.periodEnd(1);
                break;
            case 1:
                agent_income_the_period_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                agent_income_the_period_tv.setTextColor(getResources().getColor(R.color.white));

                startTime = AppContextHolder.periodStart();
                endTime = AppContextHolder.periodEnd(1);
                break;
            case 2:
                agent_income_this_month_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                agent_income_this_month_tv.setTextColor(getResources().getColor(R.color.white));

                // Tab 2 uses month offset -1 and tab 3 uses offset -2, with start and end taken
                // from the same offset.
                startTime = AppContextHolder.monthStart(-1);
                endTime = AppContextHolder.monthEnd(-1);
                break;
            case 3:
                agent_income_last_month_iv.setImageResource(R.drawable.wallet_fund_bg_selected);
                agent_income_last_month_tv.setTextColor(getResources().getColor(R.color.white));

                startTime = AppContextHolder.monthStart(-2);
                endTime = AppContextHolder.monthEnd(-2);
                break;
        }
    }

    @Override
    public void onError(String error) {
        // Only passes the layout to overRefresh. pageNum and mData are left as they were, so a
        // retry asks for the same page.
        overRefresh(smartLayout);
    }

    @Override
    public void onSucGetIncomeList(massagistIncomeListEntity entity) {
        // Page 1 is judged from the response's page number, not the pageNum field. A page-1
        // response drops the previous rows before the new ones are added.
        if (entity.getData().getPageNum() == 1) {
            // The empty-data layout is installed only once, on the first page-1 response.
            if(mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
            mData.clear();
        }

        // A null list returns here without advancing pageNum, so the next load-more asks for the
        // same page. On page 1 the old rows have already been cleared, so the adapter is told.
        if (entity.getData().getList() == null) {
            mAdapter.notifyDataSetChanged();
            overRefresh(smartLayout);
            return;
        }

        mData.addAll(entity.getData().getList());

        mAdapter.notifyDataSetChanged();
        // More pages remain while the total exceeds pageNum * 10. Example: with a total of 25,
        // page 1 gives 25 > 10 and page 2 gives 25 > 20, so pageNum goes to 2 and then 3. On page
        // 3, 25 > 30 is false and load-more is marked finished. A total of exactly 20 stops after
        // page 2.
        if (entity.getData().getTotal() > (entity.getData().getPageNum() * 10)) {
            overRefresh(smartLayout);
            pageNum += 1;
        } else {
            // pageNum is not advanced here; a later refresh or tab click resets it to 1.
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
