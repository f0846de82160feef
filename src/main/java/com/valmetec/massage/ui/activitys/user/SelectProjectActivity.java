/*
 * Lets the user pick one project, with a count, from the list for a city, then starts the order
 * screen with that choice. initData parses the technician JSON passed in the intent, reads the
 * city, sets up the list and calls getProjectList. The result arrives in onSucGetProect and
 * replaces mData. Each row's plus and minus buttons change that row's select count, and select_num
 * holds the row index being ordered, or -1 when none. The submit click reads that row, while
 * tapping the background simply closes the screen.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistDetailsContract;
import com.valmetec.massage.mvp.presenter.user.MassagistDetailsPresenter;
import com.valmetec.massage.ui.adapter.MassagistDetailsAdapter;

import app.common.AppContextHolder;

import app.base.BaseActivity;
import com.example.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectProjectActivity extends BaseActivity<MassagistDetailsPresenter> implements MassagistDetailsContract.View {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.select_project_num)
    public TextView select_project_num;
    public MassagistDetailsAdapter mAdapter;
    /**
     * mData is the same list the adapter displays, so it is cleared and refilled in place rather
     * than replaced, and every change is followed by a notify call.
     */
    public List<ProjectListEntity.DataBean> mData = new ArrayList<>();
    /**
     * Index into mData of the row whose count will be submitted, or -1 when no row is chosen.
     */
    public int select_num = -1;
    public String city = "";
    public String massgageData = "";
    public String massageId = "";

    public void getProjectList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode",city);
        mPresenter.getProjectList(map,true);
    }


    @OnClick({R.id.select_project_submit_order,R.id.select_project_bg})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.select_project_bg:
                finish();
                break;
            case R.id.select_project_submit_order:
                // With no row chosen, a toast is shown and the screen stays open.
                if(select_num == -1){
                    ToastUtil.getInstance().showToastSimple("");
                }else{
                    // The chosen row's id, picture, title, duration, price and count are passed on
                    // together with the raw technician JSON this screen received. finish then
                    // closes the picker so going back skips it.
                    Skip.getInstance().toUserAddOrderActivity(this,mData.get(select_num).getId(),mData.get(select_num).getPics(),mData.get(select_num).getTitle1(),mData.get(select_num).getServiceDuration(),
                            mData.get(select_num).getPrice(),mData.get(select_num).getSelect(),massgageData);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_project);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mPresenter = new MassagistDetailsPresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void initData() {
        // The technician arrives as a JSON string under the key massageData. It is parsed here to
        // read its userId, and the string itself is kept for forwarding on submit.
        massgageData = getIntent().getStringExtra("massageData");
        Log.e("",massgageData);
        HomeMassagistListEntity.DataBean dataBean = AppContextHolder.fromJson(massgageData,HomeMassagistListEntity.DataBean.class);
        massageId = dataBean.getUserId();
        city = getIntent().getStringExtra("city");
        // initListener dereferences mAdapter, so it relies on this assignment having run first.
        mAdapter = new MassagistDetailsAdapter(mData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);

        getProjectList();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_project_select_minus:
                        // Minus on a row that is already at 0 only shows a toast, so counts never
                        // drop below zero.
                        if(mData.get(position).getSelect() <= 0){
                            ToastUtil.getInstance().showToastSimple("选择数量不可小于0");
                        }else{
                            mData.get(position).setSelect(mData.get(position).getSelect() - 1);
                            // Example: select_num is 2 and row 2 holds 1. Minus makes row 2 equal
                            // 0 and sets select_num to -1, so submit then refuses.
                            if(mData.get(position).getSelect() == 0){
                                select_num = -1;// taken back to 0: no project chosen
                            }
                            mAdapter.notifyItemChanged(position);
                            // The counter label shows the count of the row that was just tapped,
                            // not a total.
                            select_project_num.setText("" + mData.get(position).getSelect());
                        }
                        break;
                    case R.id.item_project_select_add:
                        // only one project can be selected: reset the previously selected one
                        if(select_num != -1 ){
                            // Example: row 1 holds 2 and is selected. Plus on row 3 sets row 1 to
                            // 0, selects row 3 and makes it 1; plus on row 3 again skips the reset
                            // and makes it 2.
                            if(select_num != position){
                                mData.get(select_num).setSelect(0);
                                mAdapter.notifyItemChanged(select_num);
                            }
                        }
                        select_num = position;
                        int select = mData.get(position).getSelect() + 1;
                        mData.get(position).setSelect(select);
                        mAdapter.notifyItemChanged(position);
                        select_project_num.setText("" + mData.get(position).getSelect());
                        break;
                }
            }
        });
    }

    @Override
    public void onSucGetProect(ProjectListEntity projectListEntity) {
        // Clearing before addAll keeps a repeated load from appending duplicate rows.
        mData.clear();
        mData.addAll(projectListEntity.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {

    }
}
