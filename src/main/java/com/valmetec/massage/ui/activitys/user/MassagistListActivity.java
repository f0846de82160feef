/*
 * Lists massagists for a region, with a horizontal strip of projects above them. initView reads
 * the region, project id and coordinates from the intent and builds both adapters. initData
 * requests projects and massagists, and pull-to-refresh repeats that. Each success callback
 * replaces its list in place and shows a no-data layout when the response is empty. Row taps hand
 * the tapped massagist and the region to the details screen or the project-selection screen.
 */
package com.valmetec.massage.ui.activitys.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistListContract;
import com.valmetec.massage.mvp.presenter.user.MassagistListPresenter;
import com.valmetec.massage.ui.adapter.ProjectHorizontalAdapter;
import com.valmetec.massage.ui.adapter.UserMassagistAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MassagistListActivity extends BaseActivity<MassagistListPresenter> implements MassagistListContract.View {


    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.massagist_list_city_tv)
    public TextView massagist_list_city_tv;
    @BindView(R.id.massagist_list_name)
    public EditText massagist_list_name;
    @BindView(R.id.recycler_horizontal)
    public RecyclerView recycler_horizontal;

    /**
     * Replaced in initView by the "city" extra, so this value applies only until then.
     */
    public String city = "浙江省|杭州市";
    /**
     * Coordinates default to 0.0 both here and when the intent lacks them; they are sent as they
     * are with each massagist query.
     */
    public double lon = 0;
    public double lat = 0;
    public ProjectHorizontalAdapter horizontalAdapter;
    public List<ProjectListEntity.DataBean> horizontalData = new ArrayList<>();

    public UserMassagistAdapter mAdapter;
    public List<HomeMassagistListEntity.DataBean> mData = new ArrayList<>();

    /**
     * Id of the highlighted project in the strip; it is set from the intent and changed by taps on
     * the strip.
     */
    public String jcid = "";

    /**
     * The name filter is read from the search box at call time, so a search just calls this again
     * with the new text.
     */
    public void getMassagist() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode", city);
        map.put("massagistName", massagist_list_name.getText().toString());
        map.put("lon", lon);
        map.put("lat", lat);
        mPresenter.getMassagistList(map, true);
    }

    public void getProject() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode", city);
        mPresenter.getProjectList(map, true);
    }


    @Override
    public void initData() {
        getProject();
        getMassagist();
    }

    @Override
    public void initListener() {
        super.initListener();
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reruns both requests; overRefresh follows right away, not after the
                // responses arrive.
                initData();
                overRefresh(smart_layout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        horizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // A tap only moves the highlight: the adapter is given the new id and redrawn.
                jcid = horizontalData.get(position).getId();

                horizontalAdapter.setId(jcid);
                horizontalAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                switch (id) {
                    //查看按摩师资料
                    case R.id.item_user_massagist_home:
                        // Passes the whole row item plus its user id, name, distance, order and
                        // score counts and photos, with a fixed "0" in the slot after distance.
                        Skip.getInstance().toMassagistDetailsActivity(MassagistListActivity.this
                                , mData.get(position)
                                , mData.get(position).getUserId()
                                ,city
                                , mData.get(position).getUserName()
                                , mData.get(position).getDistance()
                                , "0"//粉丝数
                                , mData.get(position).getOrderNum()
                                , mData.get(position).getScoreNum()
                                , mData.get(position).getPhotosPic());
                        break;
                    //选择服务按钮
                    case R.id.item_user_massagist_home_btn:
                        // Project selection gets the row item and the current region.
                        Skip.getInstance().toSelectProjectActivity(MassagistListActivity.this
                                , mData.get(position)
                                ,city);
                        break;
                }
            }
        });

    }

    @Override
    public void initView() {
        mPresenter = new MassagistListPresenter();
        mPresenter.attachView(this);

        // Read before the adapters are built, since the strip adapter is given jcid below. The
        // bound views used here require ButterKnife.bind to have run already.
        jcid = getIntent().getStringExtra("jcid");
        city = getIntent().getStringExtra("city");
        lon = getIntent().getDoubleExtra("lon", 0.0);
        lat = getIntent().getDoubleExtra("lat", 0.0);


        horizontalAdapter = new ProjectHorizontalAdapter(horizontalData);
        horizontalAdapter.setId(jcid);
        recycler_horizontal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_horizontal.setAdapter(horizontalAdapter);


        // Permission is checked once here and fixed for this adapter, so granting it later has no
        // effect until the screen is rebuilt.
        mAdapter = new UserMassagistAdapter(mData,checkLocationPermission());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        smart_layout.setEnableLoadMore(false);
    }

    /**
     * True only when both fine and coarse location are granted; either one alone gives false.
     */
    private boolean checkLocationPermission() {
        boolean fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if(fineLocationPermission && coarseLocationPermission) {
            return true;
        }
        return false;
    }
    /**
     * Both views are bound, but only massagist_list_search acts: it reruns the massagist query
     * with the current name.
     */
    @OnClick({R.id.massagist_list_find,
            R.id.massagist_list_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.massagist_list_search) {
            getMassagist();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSucGetMassagistList(HomeMassagistListEntity model) {
        // Clearing first means an empty or null response leaves an empty list, not the old rows.
        mData.clear();
        if (model.getData() != null && model.getData().size()>0) {
            mData.addAll(model.getData());
        } else {
            // getEmptyViewCount keeps the no-data layout from being installed again on every empty
            // response.
            if (mAdapter.getEmptyViewCount() == 0) {
                mAdapter.setEmptyView(R.layout.layout_no_data, recycler);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucGetProect(ProjectListEntity model) {
        // Same pattern as the massagist list: the list is replaced in place and the no-data layout
        // is added once.
        horizontalData.clear();
        if (model.getData() != null && model.getData().size()>0) {
            horizontalData.addAll(model.getData());
        } else {
            if (horizontalAdapter.getEmptyViewCount() == 0) {
                horizontalAdapter.setEmptyView(R.layout.layout_no_data, recycler_horizontal);
            }
        }

        horizontalAdapter.notifyDataSetChanged();
    }
}
