/*
 * Shows one project's details and lets the user move on to a technician list for that project.
 * initData reads jcid, city and coordinates from the launching intent, then calls
 * getProjectDetails. getProjectDetails sends the city and jcid to the presenter, and the presenter
 * reports back through onSucGetProjectDetails, which fills the bound views. mPresenter is created
 * and attached in initView and is used in getProjectDetails, so it must exist before initData
 * runs.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.ProjectDetailsEntity;
import com.valmetec.massage.mvp.contract.user.ProjectDetailsContract;
import com.valmetec.massage.mvp.presenter.user.ProjectDetailsPresenter;
import com.valmetec.massage.utils.ImageUtil;

import app.base.BaseActivity;

import java.util.HashMap;

public class ProjectDetailsActivity extends BaseActivity<ProjectDetailsPresenter> implements ProjectDetailsContract.View{
    /**
     * These defaults are overwritten in initData. getStringExtra returns null when an extra is
     * absent, so city and jcid can become null even though they start as empty strings.
     */
    public String city = "";
    public double lon = 0;
    public double lat = 0;
    public String jcid = "";

    @BindView(R.id.project_details_pic)
    public ImageView project_details_pic;
    @BindView(R.id.project_details_name)
    public TextView project_details_name;
    @BindView(R.id.project_details_time)
    public TextView project_details_time;
    @BindView(R.id.project_details_order_num)
    public TextView project_details_order_num;
    @BindView(R.id.project_details_price)
    public TextView project_details_price;
    @BindView(R.id.project_details_project1)
    public TextView project_details_project1;
    @BindView(R.id.project_details_project2)
    public TextView project_details_project2;
    @BindView(R.id.project_details_taboo1)
    public TextView project_details_taboo1;
    @BindView(R.id.project_details_order1)
    public TextView project_details_order1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        // ButterKnife.bind fills the @BindView fields and wires onCilck. It has to follow
        // setContentView because its lookups search the inflated view tree.
        ButterKnife.bind(this);
    }

    public void getProjectDetails(){
        // The request sends the city under the key regionalCode and the project id under jcid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode",city);
        map.put("jcid",jcid);
        mPresenter.getProjectDetails(map,true);
    }

    @OnClick({R.id.project_details_btn})
    public void onCilck(View v){
        switch (v.getId()){
            case R.id.project_details_btn:
                // Forwards the same jcid, city and coordinates this screen received, so the
                // technician list is tied to this project and location.
                Skip.getInstance().toMassagistListActivity(this,jcid,city,lon,lat);//推荐技师
                break;
        }
    }

    @Override
    public void initView() {
        mPresenter = new ProjectDetailsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        jcid = getIntent().getStringExtra("jcid");
        city = getIntent().getStringExtra("city");
        // Coordinates that are missing from the intent fall back to 0.0.
        lon = getIntent().getDoubleExtra("lon",0.0);
        lat = getIntent().getDoubleExtra("lat",0.0);
        getProjectDetails();
    }

    @Override
    public void onSucGetProjectDetails(ProjectDetailsEntity projectDetailsEntity) {
        // Every value comes from getData() on the response; the picture is loaded through
        // ImageUtil and the remaining fields go straight into their text views.
        ImageUtil.getInstance().setImgUrl(this,projectDetailsEntity.getData().getPics(),project_details_pic);
        project_details_name.setText(projectDetailsEntity.getData().getTitle1());
        // Concatenating with empty strings turns the duration and the choice count into text
        // whatever their type. Passing a bare int to setText would select the resource-id overload
        // instead.
        project_details_time.setText("" + projectDetailsEntity.getData().getServiceDuration() + "");
        project_details_order_num.setText("" + projectDetailsEntity.getData().getChoiceNum() + "");
        project_details_price.setText(projectDetailsEntity.getData().getPrice());
        project_details_project1.setText(projectDetailsEntity.getData().getProject1());
        project_details_project2.setText(projectDetailsEntity.getData().getProject2());
        project_details_taboo1.setText(projectDetailsEntity.getData().getTaboo1());
        project_details_order1.setText(projectDetailsEntity.getData().getOrder1());
    }

    @Override
    public void onError(String error) {

    }
}
