/*
 * Shows one massagist's details with a picture banner and a list of bookable projects, and lets
 * the user pick a quantity of one project before going on to the order screen. initView inflates a
 * header layout, keeps its views and installs it above the project adapter. initData fills the
 * header from intent extras and requests projects for the region, and onSucGetProect replaces the
 * list. select_num and each item's select count are shared by the plus/minus handler and the
 * submit button.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistDetailsContract;
import com.valmetec.massage.mvp.presenter.user.MassagistDetailsPresenter;
import com.valmetec.massage.ui.adapter.MassagistDetailsAdapter;
import com.valmetec.massage.utils.BannerPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.example.app.util.ToastUtil;

import app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按摩师给详情
 * */
public class MassagistDetailsActivity extends BaseActivity<MassagistDetailsPresenter> implements MassagistDetailsContract.View {

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.smart_layout)
    public SmartRefreshLayout smart_layout;
    @BindView(R.id.massagist_details_num)
    public TextView massagist_details_num;

    public MassagistDetailsAdapter mAdapter;
    /**
     * Backing list of the adapter; it is changed in place so the adapter sees new contents after a
     * notify call.
     */
    public List<ProjectListEntity.DataBean> mData = new ArrayList<>();

    public String city = "";

    /**
     * Requests the project list for the region read in initData; the answer arrives in
     * onSucGetProect.
     */
    public void getProjectList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode", city);
        mPresenter.getProjectList(map, true);
    }

    public ViewPager view_pager;
    public View headView;
    public TextView head_massage_details_name;
    public TextView head_massage_details_attention;
    public TextView head_massage_details_serve;
    public TextView head_massage_details_evaluate;
    public TextView head_massage_details_distance;
    public LinearLayout head_massage_details_qualifications;

    @Override
    public void initData() {
        // Header views are written here, so initView must have inflated them first. Distance gets
        // a km suffix, so an extra of 3.2 shows as 3.2km.
        massageId = getIntent().getStringExtra("massageId");//从上级传来的id
        city = getIntent().getStringExtra("city");
        head_massage_details_name.setText(getIntent().getStringExtra("name"));
        head_massage_details_distance.setText(getIntent().getStringExtra("distance") + "km");
        head_massage_details_attention.setText(getIntent().getStringExtra("attention"));
        head_massage_details_serve.setText(getIntent().getStringExtra("serve"));
        head_massage_details_evaluate.setText(getIntent().getStringExtra("evaluate"));

        // pic is a comma-separated list of image URLs, one banner page each: "a.jpg,b.jpg" gives
        // two pages. Null or empty hides the pager.
        String pic = getIntent().getStringExtra("pic");
        if (pic == null || pic.equals("")) {
            view_pager.setVisibility(View.GONE);
        } else {
            view_pager.setVisibility(View.VISIBLE);
            //请求的图片地址列表
            String[] picArray = pic.split(",");
            //可显示的图片列表
            ArrayList<String> picList = new ArrayList<>();
            for (int i = 0; i<picArray.length; i++) {
                picList.add(picArray[i]);
            }
            // Needed because split can return no entries for a non-empty string: "," splits to an
            // empty array, so the pager is hidden instead of being given an empty adapter.
            if (picList.size() > 0) {
                BannerPagerAdapter adapter = new BannerPagerAdapter(getSupportFragmentManager(), picList);
                view_pager.setAdapter(adapter);
            } else {
                view_pager.setVisibility(View.GONE);
            }
        }

        // Only pull-to-refresh is offered; each response replaces the whole list.
        smart_layout.setEnableLoadMore(false);
        getProjectList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull reissues the project request, and overRefresh is called right away, not when the
        // response arrives.
        smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getProjectList();
                overRefresh(smart_layout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Opens the qualifications screen for this massagist's id and region code.
        head_massage_details_qualifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传入id类型为字符串
                Log.e("城市", city);
                Skip.getInstance().toMassageQualificationsActivity(MassagistDetailsActivity.this, massageId,city);
            }
        });

        // Child positions count data items only, while the adapter also holds the header at row 0,
        // so every notifyItemChanged adds 1. At most one item has a non-zero count, and select_num
        // points to it or is -1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.item_project_select_add:

                        // Tapping plus on a different project resets the old one to 0 first.
                        // Example: item 2 is at count 2, then plus on item 0 sets item 2 to 0 and
                        // item 0 to 1, and the counter shows 1.
                        if (select_num != -1 && select_num != position) {
                            mData.get(select_num).setSelect(0);
                            mAdapter.notifyItemChanged(select_num + 1);
                        }

                        select_num = position;
                        int num = mData.get(position).getSelect() + 1;
                        mData.get(position).setSelect(num);
                        mAdapter.notifyItemChanged(position + 1);
                        massagist_details_num.setText("" + (mData.get(position).getSelect()));
                        break;
                    case R.id.item_project_select_minus:
                        // The count cannot go below 0; minus on an item at 0 only shows a toast
                        // and leaves all state unchanged.
                        if (mData.get(position).getSelect() <= 0) {
                            ToastUtil.getInstance().showToastSimple("选择数量不可小于0");
                            return;
                        }
                        mData.get(position).setSelect(mData.get(position).getSelect() - 1);
                        // Taken back to 0, the project is no longer chosen.
                        if (mData.get(position).getSelect() == 0) {
                            select_num = -1;
                        }
                        mAdapter.notifyItemChanged(position + 1);
                        // The bottom counter mirrors the count of the item just changed, which is
                        // the single selected item.
                        massagist_details_num.setText("" + (mData.get(position).getSelect()));
                        break;
                }
            }
        });
    }

    public String massageId = "";
    public int select_num = -1;

    @Override
    public void initView() {
        mPresenter = new MassagistDetailsPresenter();
        mPresenter.attachView(this);

        // The header is inflated without a parent and handed to the adapter, so its views are
        // looked up on headView rather than through the activity's findViewById.
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_massage_details, null);
        view_pager = headView.getRootView().findViewById(R.id.view_pager);
        head_massage_details_qualifications = headView.findViewById(R.id.head_massage_details_qualifications);
        head_massage_details_name = headView.findViewById(R.id.head_massage_details_name);
        head_massage_details_distance = headView.findViewById(R.id.head_massage_details_distance);
        head_massage_details_attention = headView.findViewById(R.id.head_massage_details_attention);
        head_massage_details_serve = headView.findViewById(R.id.head_massage_details_serve);
        head_massage_details_evaluate = headView.findViewById(R.id.head_massage_details_evaluate);

        mAdapter = new MassagistDetailsAdapter(mData);
        mAdapter.setHeaderView(headView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    /**
     * Submit needs a selected project. It passes that item's id, pictures, title, duration, price
     * and chosen count to the order screen, together with the raw "massageData" extra.
     */
    @OnClick({R.id.massagist_details_submit_order})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.massagist_details_submit_order) {
            //提交
            if (select_num == -1) {
                ToastUtil.getInstance().showToastSimple("最少需要选择一个项目");
                return;
            } else {
                Skip.getInstance().toUserAddOrderActivity(MassagistDetailsActivity.this
                        , mData.get(select_num).getId()
                        , mData.get(select_num).getPics()
                        , mData.get(select_num).getTitle1()
                        , mData.get(select_num).getServiceDuration()
                        , mData.get(select_num).getPrice()
                        , mData.get(select_num).getSelect()
                        ,getIntent().getStringExtra("massageData"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_details);
        // Binding after setContentView lets the generated binder find recycler, smart_layout and
        // the counter, which initView and initData use.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSucGetProect(ProjectListEntity model) {
        // The old items are dropped before the new ones are added, so the list shows only the
        // latest response; the choice made on the old items goes with them.
        select_num = -1;
        massagist_details_num.setText("0");
        mData.clear();
        mData.addAll(model.getData());
        mAdapter.notifyDataSetChanged();
    }
}
