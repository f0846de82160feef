/*
 * Lists agent orders 10 per page, filtered by the order number typed in the search box, and opens
 * an order's details when its row is tapped. Every request goes through getOrderList, which reads
 * the current search text and the shared pageNum. Search and pull-to-refresh reset pageNum to 1,
 * while load-more keeps it. onSucGetAgentOrderList clears the rows on page 1, appends the new
 * rows, and then either advances pageNum or stops load-more. initView must run before initListener
 * and initData, because both use the adapter and the presenter it creates.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderListContract;
import com.valmetec.massage.mvp.presenter.agent.AgentOrderListPresenter;
import com.valmetec.massage.ui.adapter.UserOrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentOrderListActivity extends BaseActivity<AgentOrderListPresenter> implements AgentOrderListContract.View {

    @BindView(R.id.agent_order_list_et)
    public EditText agent_order_list_et;
    @BindView(R.id.agent_order_list_search)
    public LinearLayout agent_order_list_search;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public UserOrderListAdapter mAdapter;

    /**
     * The order rows shown by the adapter; the adapter is built on this list, so the tap position
     * indexes it directly.
     */
    public List<OrderDetailsEntity.DataBean> mData = new ArrayList<>();

    /**
     * The next page to request, advanced only after a page that leaves more rows.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_order_list);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.agent_order_list_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agent_order_list_search:
                // A new search starts from page 1, and the page-1 reply replaces the old rows.
                pageNum = 1;
                getOrderList();
                break;
        }
    }

    public void getOrderList() {
        HashMap<String, Object> map = new HashMap<>();
        // The box text is read on every request, load-more included, so text edited after a search
        // changes the filter partway through paging. An empty box is sent as an empty string.
        map.put("orderSn", agent_order_list_et.getText().toString());
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        mPresenter.getAgentOrderList(map, true);
    }

    @Override
    public void initData() {
        getOrderList();
    }

    @Override
    public void initListener() {
        super.initListener();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the tapped row's order serial number.
                Skip.getInstance().toAgentOrderDetailsActivity(AgentOrderListActivity.this, mData.get(position).getOrderSn());
            }
        });

        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getOrderList();
            }
        });
    }

    @Override
    public void initView() {
        mPresenter = new AgentOrderListPresenter();
        mPresenter.attachView(this);

        mAdapter = new UserOrderListAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(AgentOrderListActivity.this));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void onError(String msg) {
        // A failure only stops the refresh indicator; pageNum and the rows stay as they were.
        overRefresh(smart_layout);
    }

    @Override
    public void onSucGetAgentOrderList(UserOrderListEntity entity) {
        if (entity.getData().getPageNum() == 1) {
            if (mAdapter.getEmptyViewCount() == 0)
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            mData.clear();
        }

        // A null list ends the refresh without advancing pageNum; rows a page 1 cleared go too.
        if (entity.getData().getList() == null) {
            mAdapter.notifyDataSetChanged();
            overRefresh(smart_layout);
            return;
        }

        mData.addAll(entity.getData().getList());

        mAdapter.notifyDataSetChanged();

        // For example, with total 25 and page 2, 25 > 20, so pageNum becomes 3; on page 3, 25 > 30
        // is false and no more data is requested.
        if (entity.getData().getTotal() > entity.getData().getPageNum() * 10) {
            overRefresh(smart_layout);
            pageNum++;
        } else {
            // last page reached
            smart_layout.finishLoadMoreWithNoMoreData();
        }
    }
}
