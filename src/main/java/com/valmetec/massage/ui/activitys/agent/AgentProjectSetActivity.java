/*
 * Loads the project list, lets the user pick a service duration for each row from a bottom popup,
 * and saves changed rows one at a time. mData holds the rows the adapter shows and edits. mDatas
 * holds a separate copy of the loaded rows for comparison. Pressing next resets index and calls
 * setProject, which skips rows whose entered price and duration match the copy. For a changed row
 * with a valid price it sends one upload, and onSucUpProject advances index and calls setProject
 * again. The walk stops with a toast on a bad price, and ends with a success toast once index
 * passes the last row.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.massage.R;
import com.valmetec.massage.entity.ProjectSetListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentProjectSetContract;
import com.valmetec.massage.mvp.presenter.agent.AgentProjectSetPresenter;
import com.valmetec.massage.ui.adapter.AgentProjectSetAdapter;
import com.valmetec.massage.ui.dialog.CommonPopup;

import app.base.BaseActivity;
import app.common.AppContextHolder;
import com.example.app.listener.ItemClickListener;
import app.user.BaseModel;
import com.example.app.util.DimenUtil;
import com.example.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目设置
 */
public class AgentProjectSetActivity extends BaseActivity<AgentProjectSetPresenter>
        implements AgentProjectSetContract.View {
    public AgentProjectSetAdapter mAdapter;
    /**
     * Rows bound to the adapter; the duration popup writes into these, so they no longer match
     * what was loaded.
     */
    public List<ProjectSetListEntity.ListBean> mData = new ArrayList<>();
    public List<ProjectSetListEntity.ListBean> mDatas = new ArrayList<>();
    /**
     * Row the save walk is at: set to 0 on each next press, and raised by setProject on a skip and
     * by onSucUpProject after an upload.
     */
    public int index = 0;
    public CommonPopup commonPopup;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Asks for page 1 of size 100 in a single request, so at most one page of rows is loaded.
     */
    public void getProject() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        mPresenter.getProjectList(map, true);
    }

    @Override
    public void initData() {
        getProject();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A new popup per click; the final position is captured so the chosen duration
                // goes to the row that was tapped.
                commonPopup = new CommonPopup(mContext, Gravity.BOTTOM);
                final List<String> popupData = new ArrayList<>();
                popupData.add("30分钟");
                popupData.add("45分钟");
                popupData.add("60分钟");
                popupData.add("70分钟");
                popupData.add("80分钟");
                popupData.add("90分钟");
                popupData.add("100分钟");
                popupData.add("120分钟");
                commonPopup.setData(popupData);
                commonPopup.showAtLocation(view, Gravity.BOTTOM, -DimenUtil.dpToPx(mContext, 40), DimenUtil.dpToPx(mContext, 5));
                commonPopup.setOnDataClick(new ItemClickListener<Integer>() {
                    @Override
                    public void itemClick(Integer data) {
                        // Drops the last two characters, which hold the unit, so only the number
                        // is stored: "45分钟" (length 4) gives "45", and "100分钟" gives "100".
                        mData.get(position).setServiceDuration(popupData.get(data).substring(0, popupData.get(data).length() - 2));
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // Presenter and adapter are created here; getProject, initListener and the save walk all
        // use them.
        mPresenter = new AgentProjectSetPresenter();
        mPresenter.attachView(this);
        mAdapter = new AgentProjectSetAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.agent_project_set_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agent_project_set_next:
                // Each press restarts from the first row, so rows already saved are checked again
                // and skipped if they still match the copy.
                index = 0;
                setProject();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_project_set);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSucGetProjectList(ProjectSetListEntity bean) {
        // A non-empty list replaces both lists. A null or empty list keeps the old rows and adds
        // the empty view only if none is set yet.
        if (bean.getData().getList() != null && bean.getData().getList().size() >= 1) {
            mData.clear();
            mDatas.clear();
            mData.addAll(bean.getData().getList());
            // Copies: the duration picker changes mData's rows, and these keep what was loaded.
            mDatas.addAll(AppContextHolder.fromJson(AppContextHolder.toJson(bean), ProjectSetListEntity.class).getData().getList());
        } else {
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucUpProject(BaseModel bean) {
        // Only a successful upload moves on; onError does nothing, so a failed upload leaves the
        // walk stopped at that row.
        index++;
        setProject();
    }

    public void setProject() {
        // Skipped rows recurse instead of looping, one call per unchanged row.
        if (index < mData.size()) {
            if (mAdapter.getEt(index).equals(mDatas.get(index).getPrice())
                    && mData.get(index).getServiceDuration().equals(mDatas.get(index).getServiceDuration())) {
                index++;
                setProject();
            } else {
                // An empty entry or a lone "." is rejected here, before Double.valueOf would have
                // to parse it.
                if (mAdapter.getEt(index).isEmpty() || mAdapter.getEt(index).equals(".")) {
                    ToastUtil.getInstance().showToastSimple(new StringBuilder("【").append(mData.get(index).getTitle1()).append("】保存失败，请填写价格").toString());
                } else if (Double.valueOf(mAdapter.getEt(index)) < 500) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", mData.get(index).getId());
                    map.put("price", mAdapter.getEt(index));
                    map.put("serviceDuration", mData.get(index).getServiceDuration());
                    mPresenter.upProject(map, true);
                } else {
                    ToastUtil.getInstance().showToastSimple(new StringBuilder("【").append(mData.get(index).getTitle1()).append("】保存失败，价格必须小于500").toString());
                }
            }
        } else {
            // Reached when index equals the row count, including at once when no rows were loaded.
            ToastUtil.getInstance().showToastSimple("项目设置成功");
        }
    }
}
