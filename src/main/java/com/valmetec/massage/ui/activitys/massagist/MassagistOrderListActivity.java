/*
 * Shows a paged list of orders filtered by a status chosen from five tabs, requesting pages
 * through the presenter and appending each result to the list the adapter displays. A tab click or
 * pull-to-refresh resets pageNum to 1 and requests again, while load-more requests the current
 * pageNum. onSucGetOrderList clears the rows when the response is page 1 and advances pageNum only
 * when more orders remain. getOrderList reads the shared state orderStatus and pageNum, so both
 * must be set before each request. Tapping a row opens the details screen for that row's order
 * number.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderListContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistOrderListPresenter;
import com.valmetec.massage.ui.adapter.UserOrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives request results through onSucGetOrderList and onError, the
 * MassagistOrderListContract.View callbacks.
 */
public class MassagistOrderListActivity extends BaseActivity<MassagistOrderListPresenter> implements MassagistOrderListContract.View{


    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;

    /**
     * Each status tab has an image background and a label; the selected tab shows the
     * wallet_fragment_bg drawable and color_0d2750, while the others have no image and the colour
     * that moren sets.
     */
    @BindView(R.id.massagist_order_list_all_bg)
    public ImageView massagist_order_list_all_bg;
    @BindView(R.id.massagist_order_list_all_tv)
    public TextView massagist_order_list_all_tv;
    @BindView(R.id.massagist_order_list_wait_bg)
    public ImageView massagist_order_list_wait_bg;
    @BindView(R.id.massagist_order_list_wait_tv)
    public TextView massagist_order_list_wait_tv;
    @BindView(R.id.massagist_order_list_progress_bg)
    public ImageView massagist_order_list_progress_bg;
    @BindView(R.id.massagist_order_list_progress_tv)
    public TextView massagist_order_list_progress_tv;
    @BindView(R.id.massagist_order_list_complete_bg)
    public ImageView massagist_order_list_complete_bg;
    @BindView(R.id.massagist_order_list_complete_tv)
    public TextView massagist_order_list_complete_tv;
    @BindView(R.id.massagist_order_list_cancel_bg)
    public ImageView massagist_order_list_cancel_bg;
    @BindView(R.id.massagist_order_list_cancel_tv)
    public TextView massagist_order_list_cancel_tv;


    public UserOrderListAdapter mAdapter;

    /**
     * Rows shown by the adapter; the item click reads it by adapter position, so it must hold the
     * rows in display order.
     */
    public List<OrderDetailsEntity.DataBean> mData = new ArrayList<>();
    /**
     * Page to request next, starting at 1; it advances only after a successful page that leaves
     * orders remaining.
     */
    public int pageNum = 1;
    /**
     * Status filter sent with each request; -1 selects the all tab and omits the parameter.
     */
    public int orderStatus = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_order_list);
        ButterKnife.bind(this);
    }



    @Override
    public void initView() {
        // The presenter and adapter are created here, and both getOrderList and initListener
        // dereference them, so this must run before either.
        mPresenter = new MassagistOrderListPresenter();
        mPresenter.attachView(this);
        mAdapter = new UserOrderListAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getOrderList();
    }

    public void getOrderList() {
        HashMap<String, Object> map = new HashMap<>();
        // -1 means all orders, so no status filter is sent
        if (orderStatus != -1) {
            map.put("orderStatus",orderStatus);
        }
        map.put("pageNum", pageNum);
        // Page size 10 must match the 10 that onSucGetOrderList uses to decide whether another
        // page exists.
        map.put("pageSize", 10);
        mPresenter.getOrderList(map, true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's order number is passed to the details screen; position indexes
                // mData directly.
                Skip.getInstance().toMassagistOrderDetailsActivity(MassagistOrderListActivity.this,mData.get(position).getOrderSn());
            }
        });
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that the response clears the current rows;
                // load-more leaves pageNum as the last successful page advanced it.
                pageNum = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }
        });
    }



    /**
     * Each tab handler follows one order: set orderStatus, call moren to reset all tabs, highlight
     * the chosen tab, reset pageNum to 1, then request, so the page-1 response replaces the
     * previous tab's rows. Example: tapping the complete tab sends orderStatus 5 with pageNum 1.
     */
    @OnClick({R.id.goBack, R.id.massagist_order_list_all_rl, R.id.massagist_order_list_wait_rl, R.id.massagist_order_list_progress_rl, R.id.massagist_order_list_complete_rl, R.id.massagist_order_list_cancel_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.massagist_order_list_all_rl:
                orderStatus = -1;
                moren();
                massagist_order_list_all_bg.setImageResource(R.drawable.wallet_fragment_bg);
                massagist_order_list_all_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.massagist_order_list_wait_rl:
                orderStatus = 0;
                moren();
                massagist_order_list_wait_bg.setImageResource(R.drawable.wallet_fragment_bg);
                massagist_order_list_wait_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.massagist_order_list_progress_rl:
                orderStatus = 1;
                moren();
                massagist_order_list_progress_bg.setImageResource(R.drawable.wallet_fragment_bg);
                massagist_order_list_progress_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.massagist_order_list_complete_rl:
                orderStatus = 5;
                moren();
                massagist_order_list_complete_bg.setImageResource(R.drawable.wallet_fragment_bg);
                massagist_order_list_complete_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.massagist_order_list_cancel_rl:
                orderStatus = 6;
                moren();
                massagist_order_list_cancel_bg.setImageResource(R.drawable.wallet_fragment_bg);
                massagist_order_list_cancel_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
        }
    }

    /**
     * Clears the image and applies color_640d2750 to the label on all five tabs; callers highlight
     * the selected tab afterwards, because calling this after the highlight would undo it.
     */
    public void moren() {
        massagist_order_list_all_bg.setImageResource(0);
        massagist_order_list_all_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        massagist_order_list_wait_bg.setImageResource(0);
        massagist_order_list_wait_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        massagist_order_list_progress_bg.setImageResource(0);
        massagist_order_list_progress_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        massagist_order_list_complete_bg.setImageResource(0);
        massagist_order_list_complete_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        massagist_order_list_cancel_bg.setImageResource(0);
        massagist_order_list_cancel_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
    }

    @Override
    public void onSucGetOrderList(UserOrderListEntity entity) {
        // The page number echoed in the response, not pageNum, decides whether to clear; the empty
        // view is set only once, on the first page-1 response.
        if (entity.getData().getPageNum() == 1) {
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
            mData.clear();
        }
        // A null list still ends the refresh through overRefresh but leaves pageNum unchanged, so
        // the next load-more asks for the same page.
        if (entity.getData().getList() == null) {
            mAdapter.notifyDataSetChanged();
            overRefresh(smart_layout);
            return;
        } else {
            mData.addAll(entity.getData().getList());
            mAdapter.notifyDataSetChanged();
            // Example: with 25 total, page 2 gives 25 > 20, so pageNum becomes 3. Page 3 gives 25
            // > 30, which is false, so smart_layout.finishLoadMoreWithNoMoreData() is called instead.
            if (entity.getData().getTotal()>entity.getData().getPageNum()*10){
                overRefresh(smart_layout);
                pageNum++;
            }else {
                smart_layout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onError(String error) {
        overRefresh(smart_layout);
    }
}
