/*
 * Shows a massagist's two qualification images. initView attaches the presenter and reads the
 * region code and massagist id from the launching intent. initData sends both to the presenter.
 * The success callback loads the returned business licence and practising picture URLs into the
 * two bound image views.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.MassageQualificationsEntity;
import com.valmetec.massage.mvp.contract.user.MassageQualificationsContract;
import com.valmetec.massage.mvp.presenter.user.MassageQualificationsPresenter;
import com.valmetec.massage.utils.ImageUtil;

import app.base.BaseActivity;

import java.util.HashMap;

public class MassageQualificationsActivity extends BaseActivity<MassageQualificationsPresenter> implements MassageQualificationsContract.View {


    @BindView(R.id.massagist_qualifications_1)
    public ImageView massagist_qualifications_1;
    @BindView(R.id.massagist_qualifications_2)
    public ImageView massagist_qualifications_2;

    public String city = "";
    public String massagistId = "";

    /**
     * Builds the request from the fields set in initView, so it depends on initView having run
     * first; an extra absent from the intent puts null into the map.
     */
    public void getMassagistQualifications() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionalCode", city);
        map.put("massagistId", massagistId);
        mPresenter.getMassagistQualifications(map, true);
    }


    @Override
    public void initData() {
        getMassagistQualifications();
    }

    @Override
    public void initView() {
        mPresenter = new MassageQualificationsPresenter();
        mPresenter.attachView(this);

        city = getIntent().getStringExtra("city");
        massagistId = getIntent().getStringExtra("massagistId");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_qualifications);
        // Binding comes after setContentView because the generated binder looks the image views up
        // in this layout and fails if they are absent.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSucGetMassagistQualifications(MassageQualificationsEntity model) {
        ImageUtil.getInstance().setImgUrl(this, model.getData().getBusinessLicensePic(), massagist_qualifications_1);
        ImageUtil.getInstance().setImgUrl(this, model.getData().getPracticingPic(), massagist_qualifications_2);

    }
}
