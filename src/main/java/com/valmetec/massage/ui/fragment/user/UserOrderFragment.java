/*
 * Shows a paged list of orders filtered by one of five tabs. A tab click sets payStatus or
 * orderStatus, restyles the tabs through moren, resets pageNum to 1 and calls getOrderList.
 * getOrderList builds the request map and hands it to the presenter, which answers through
 * onSucGetOrderList or onError. Page 1 replaces mData, later pages append to it, and pageNum
 * advances only when the total shows that more rows remain. Pull-to-refresh restarts at page 1,
 * while load-more reuses pageNum.
 */
package com.valmetec.massage.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.commonlib.base.BaseFragment;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderContract;
import com.valmetec.massage.mvp.presenter.user.UserOrderPresenter;
import com.valmetec.massage.ui.adapter.UserOrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单
 */
public class UserOrderFragment extends BaseFragment<UserOrderPresenter> implements UserOrderContract.View {

    @BindView(R.id.user_order_list_all_bg)
    public ImageView user_order_list_all_bg;
    @BindView(R.id.user_order_list_all_tv)
    public TextView user_order_list_all_tv;
    @BindView(R.id.user_order_list_payment_bg)
    public ImageView user_order_list_payment_bg;
    @BindView(R.id.user_order_list_payment_tv)
    public TextView user_order_list_payment_tv;
    @BindView(R.id.user_order_list_progress_bg)
    public ImageView user_order_list_progress_bg;
    @BindView(R.id.user_order_list_progress_tv)
    public TextView user_order_list_progress_tv;
    @BindView(R.id.user_order_list_complete_bg)
    public ImageView user_order_list_complete_bg;
    @BindView(R.id.user_order_list_complete_tv)
    public TextView user_order_list_complete_tv;
    @BindView(R.id.user_order_list_cancel_bg)
    public ImageView user_order_list_cancel_bg;
    @BindView(R.id.user_order_list_cancel_tv)
    public TextView user_order_list_cancel_tv;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Backing list passed to mAdapter and read by the item-click handler; onSucGetOrderList clears
     * it on page 1 and appends otherwise.
     */
    public List<OrderDetailsEntity.DataBean> mData = new ArrayList<>();
    public UserOrderListAdapter mAdapter;
    /**
     * Next page to request, counting from 1; refresh and every tab click set it to 1, and only
     * onSucGetOrderList raises it, by one, when more rows remain.
     */
    public int pageNum = 1;
    /**
     * 订单状态:1.进行中；5.已完成；6.已取消
     */
    public int orderStatus = -1;
    /**
     * 支付状态:0.未支付
     */
    public int payStatus = -1;
    /**
     * When true, getOrderList sends this flag as the only filter and ignores payStatus and
     * orderStatus.
     */
    public boolean tEvaluationBn = false;

    public static UserOrderFragment newInstance() {
        return new UserOrderFragment();
    }

    /**
     * Builds the request map with at most one filter key, in order of precedence: tEvaluationBn,
     * then payStatus when it is 0, then orderStatus when it is not -1. With none of these set, as
     * on the all tab, only paging goes out; after the pending-payment tab the map is payStatus=0,
     * pageNum=1, pageSize=10.
     */
    public void getOrderList() {
        HashMap<String, Object> data = new HashMap<>();
        if (tEvaluationBn) {
            data.put("tEvaluationBn", tEvaluationBn);
        } else if (payStatus == 0) {
            data.put("payStatus", payStatus);
        } else if (orderStatus != -1) {
            data.put("orderStatus", orderStatus);
        }
        data.put("pageNum", pageNum);
        // The page size of 10 is also written into the has-more check in onSucGetOrderList, so
        // changing one without the other misjudges whether more pages exist.
        data.put("pageSize", 10);
        mPresenter.getOrderList(data, true);
    }

    @Override
    public void initData() {
        getOrderList();
    }

    @Override
    public void initListener() {
        super.initListener();

        // position is used as an index into mData, and mAdapter must already exist from initView
        // when this runs.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> Skip.getInstance().toUserOrderDetailsActivity(getActivity(), mData.get(position).getOrderSn())));

        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes the reply clear mData before adding rows, instead of
                // appending a second copy of them.
                pageNum = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends pageNum as the last successful page left it, which already points past
                // that page.
                getOrderList();
            }
        });

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_order;
    }

    @Override
    public void initView() {
        // getOrderList calls mPresenter, so this setup must run before initData makes the first
        // request.
        mPresenter = new UserOrderPresenter();
        mPresenter.attachView(this);
        mAdapter = new UserOrderListAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(mAdapter);
    }

    /**
     * 返回默认
     */
    public void moren() {
        // Resource 0 removes the highlight image, and every tab takes the muted color, so onClick
        // can then highlight just the chosen tab.
        user_order_list_all_bg.setImageResource(0);
        user_order_list_all_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_order_list_payment_bg.setImageResource(0);
        user_order_list_payment_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_order_list_progress_bg.setImageResource(0);
        user_order_list_progress_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_order_list_complete_bg.setImageResource(0);
        user_order_list_complete_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        user_order_list_cancel_bg.setImageResource(0);
        user_order_list_cancel_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
    }

    @OnClick({R.id.user_order_list_all_rl, R.id.user_order_list_payment_rl, R.id.user_order_list_progress_rl, R.id.user_order_list_complete_rl, R.id.user_order_list_cancel_rl})
    public void onClick(View view) {
        // Each case sets both payStatus and orderStatus so the previous tab's filter does not
        // carry over; because getOrderList checks payStatus before orderStatus, a leftover 0 would
        // hide the new orderStatus. pageNum is reset so the new filter's first page replaces the
        // list.
        switch (view.getId()) {
            case R.id.user_order_list_all_rl://全部
                payStatus = -1;
                orderStatus = -1;
                moren();
                user_order_list_all_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_order_list_all_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.user_order_list_payment_rl://待付款
                payStatus = 0;
                orderStatus = -1;
                moren();
                user_order_list_payment_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_order_list_payment_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.user_order_list_progress_rl://进行中
                payStatus = -1;
                orderStatus = 1;
                moren();
                user_order_list_progress_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_order_list_progress_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.user_order_list_complete_rl://已完成
                payStatus = -1;
                orderStatus = 5;
                moren();
                user_order_list_complete_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_order_list_complete_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
            case R.id.user_order_list_cancel_rl://已取消
                payStatus = -1;
                orderStatus = 6;
                moren();
                user_order_list_cancel_bg.setImageResource(R.drawable.wallet_fragment_bg);
                user_order_list_cancel_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                pageNum = 1;
                getOrderList();
                break;
        }
    }

    /**
     * Only ends the refresh or load; pageNum stays put and the next load asks for the same page
     * again.
     */
    @Override
    public void onError(String msg) {
        overRefresh(smart_layout);
    }

    @Override
    public void onSucGetOrderList(UserOrderListEntity entity) {
        // Decides from the page number in the reply, not from the field; the empty view is
        // installed on the first page-1 reply only.
        if (entity.getData().getPageNum() == 1) {
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
            mData.clear();
        }
        // A null list leaves pageNum unchanged, after any page-1 clear above has already run; the
        // adapter is told, so no cleared row stays on screen.
        if (entity.getData().getList() == null) {
            mAdapter.notifyDataSetChanged();
            overRefresh(smart_layout);
            return;
        }
        mData.addAll(entity.getData().getList());
        mAdapter.notifyDataSetChanged();
        // More pages remain when total exceeds the rows covered so far. With total 23, page 2
        // gives 23 > 20, so pageNum becomes 3; page 3 gives 23 > 30, which is false, so load-more
        // is turned off.
        if (entity.getData().getTotal() > entity.getData().getPageNum() * 10) {
            overRefresh(smart_layout);
            pageNum += 1;
        } else {
            smart_layout.finishLoadMoreWithNoMoreData();
        }
    }
}
