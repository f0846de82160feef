/*
 * Shows the technician's statistics: it requests them once through MassagistDataPresenter when the
 * screen opens and copies eleven values from the reply into eleven text views. There is no refresh
 * or user action. A reply without data leaves the views as they are.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistDataContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistDataPresenter;

import app.base.BaseActivity;

import java.util.HashMap;

/**
 * 技师端 数据统计: the figures of /m/dataStatis for today, the previous day and in total.
 */
public class MassagistDataActivity extends BaseActivity<MassagistDataPresenter> implements MassagistDataContract.View {

    /**
     * The "today" group has four figures: the total, the number of orders, the project amount and
     * the travel amount.
     */
    @BindView(R.id.massagist_data_today_sum)
    public TextView massagist_data_today_sum;
    @BindView(R.id.massagist_data_today_order)
    public TextView massagist_data_today_order;
    @BindView(R.id.massagist_data_today_project)
    public TextView massagist_data_today_project;
    @BindView(R.id.massagist_data_today_travel)
    public TextView massagist_data_today_travel;
    /**
     * The "last" group holds the same four figures as today, for the previous day.
     */
    @BindView(R.id.massagist_data_last_sum)
    public TextView massagist_data_last_sum;
    @BindView(R.id.massagist_data_last_order)
    public TextView massagist_data_last_order;
    @BindView(R.id.massagist_data_last_project)
    public TextView massagist_data_last_project;
    @BindView(R.id.massagist_data_last_travel)
    public TextView massagist_data_last_travel;
    /**
     * The last three views are totals and have no per-day split.
     */
    @BindView(R.id.massagist_data_now_sum)
    public TextView massagist_data_now_sum;
    @BindView(R.id.massagist_data_project_sum)
    public TextView massagist_data_project_sum;
    @BindView(R.id.massagist_data_travel_sum)
    public TextView massagist_data_travel_sum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_data);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mPresenter = new MassagistDataPresenter();
        // initData calls mPresenter, so this setup has to run before it.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Sends an empty parameter map, so the request carries no filter and no date.
        mPresenter.getMassagistData(new HashMap<>(), true);
    }

    @Override
    public void onSucGetMassagistData(MassagistDataEntity entity) {
        // When the reply has no data, the method returns before touching any view, so the previous
        // text stays.
        MassagistDataEntity.DataBean data = entity.getData();
        if (data == null) return;
        // Each getter goes to the view with the same name, so a new figure needs a field, a
        // binding line and a line here.
        massagist_data_today_sum.setText(data.getTodayDataSum());
        massagist_data_today_order.setText(data.getTodayOrderNum());
        massagist_data_today_project.setText(data.getTodayProjectSum());
        massagist_data_today_travel.setText(data.getTodayTravelSum());
        massagist_data_last_sum.setText(data.getLastDataSum());
        massagist_data_last_order.setText(data.getLastOrderNum());
        massagist_data_last_project.setText(data.getLastProjectSum());
        massagist_data_last_travel.setText(data.getLastTravelSum());
        massagist_data_now_sum.setText(data.getNowDataSum());
        massagist_data_project_sum.setText(data.getProjectSum());
        massagist_data_travel_sum.setText(data.getTravelSum());
    }

    /**
     * Errors are not shown here; the views keep their layout text or the last values loaded.
     */
    @Override
    public void onError(String str) {
    }
}
