/*
 * Shows a paged list of massagist examine entries with status 0, fetched 20 at a time through the
 * presenter and shown in a RecyclerView inside a SmartRefreshLayout. initView creates the
 * presenter and the adapter, and both initListener and initData use them, so initView must run
 * before either. Each request reads the shared pageNum field. onSucGetMassagistExamineList empties
 * the list when page 1 arrives, appends the rows, and then either advances pageNum or marks the
 * list as finished. Tapping an item's next control opens the examine screen, passing that entry as
 * JSON.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.mvp.contract.agent.AgentMassagistExamineListContract;
import com.valmetec.massage.mvp.presenter.agent.AgentMassagistExamineListPresenter;
import com.valmetec.massage.ui.adapter.AgentMassagistExamineListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseActivity;
import app.common.AppContextHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentMassagistExamineListActivity extends BaseActivity<AgentMassagistExamineListPresenter> implements AgentMassagistExamineListContract.View {

    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public AgentMassagistExamineListAdapter mAdapter;
    /**
     * The adapter is built on this list, so any change here must be followed by a notify call
     * before it shows.
     */
    public List<MassagistExamineEntity.ListBean> mData = new ArrayList<>();
    /**
     * The page the next request asks for: pull-to-refresh and onRestart reset it to 1, and it only
     * grows after a successful page that leaves more rows.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_massagist_examine_list);
        ButterKnife.bind(this);
    }

    /**
     * Load-more sends whatever pageNum the last success left, so after a failed request the same
     * page is asked for again.
     */
    public void getMassagistExamineList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 0);
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        mPresenter.getMassagistExamineList(map,true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen always reloads from page 1, and the page-1 reply clears the
        // old rows.
        pageNum = 1;
        getMassagistExamineList();
    }

    @Override
    public void initData() {
        getMassagistExamineList();
    }

    @Override
    public void initListener() {
        super.initListener();
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMassagistExamineList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getMassagistExamineList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_massagist_examine_next:
                        // The position indexes mData directly, which holds because the adapter
                        // shows this same list.
                        Skip.getInstance().toMassagistExamineActivity(AgentMassagistExamineListActivity.this, AppContextHolder.toJson(mData.get(position)));
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        mPresenter = new AgentMassagistExamineListPresenter();
        mPresenter.attachView(this);

        mAdapter = new AgentMassagistExamineListAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(AgentMassagistExamineListActivity.this));
        recycler.setAdapter(mAdapter);
    }


    @Override
    public void onSucGetMassagistExamineList(MassagistExamineEntity entity) {
        // The reset depends on the page number in the reply, not on the pageNum field, so the
        // empty view is set up once and old rows are dropped only when page 1 comes back.
        if (entity.getData().getPageNum() == 1) {
            if (mAdapter.getEmptyViewCount() == 0)
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            mData.clear();
        }

        if (entity.getData().getList() == null) {
            mAdapter.notifyDataSetChanged();
            overRefresh(smart_layout);
            return;
        }

        mData.addAll(entity.getData().getList());

        mAdapter.notifyDataSetChanged();

        // For example, with total 45 and page 2, 45 > 40, so pageNum becomes 3; on page 3, 45 > 60
        // is false and load-more stops. With total 40, page 2 already ends it.
        if (entity.getData().getTotal() > entity.getData().getPageNum() * 20) {
            overRefresh(smart_layout);
            pageNum++;
        } else {
            // last page reached
            smart_layout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String msg) {
        // A failure only stops the refresh indicator and leaves pageNum and the rows as they were.
        overRefresh(smart_layout);
    }
}
