/*
 * Shows one massagist application and lets an agent approve or refuse it. The row is read in
 * initData from the "data" extra into data, which fills the text fields and the four pictures.
 * Both buttons lead to setExamine. setExamine sends userId and a status through the presenter, and
 * the submitting flag blocks repeats. The presenter answers through the contract:
 * onSucSetMassagistExamine shows a toast and closes the screen, and onError clears the flag so the
 * decision can be sent again.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.mvp.contract.agent.MassagistExamineContract;
import com.valmetec.massage.mvp.presenter.agent.MassagistExaminePresenter;

import app.base.BaseActivity;
import app.common.AppContextHolder;
import app.user.BaseModel;
import com.example.app.util.GlideHelper;
import com.example.app.util.ToastUtil;

import java.util.HashMap;

/**
 * 入驻审请 详情: one massagist application (extra "data", the list row as JSON) and its approval or
 * refusal through POST form /p/checkMassagistProfile with userId and status (1 approve, 2 refuse).
 */
public class MassagistExamineActivity extends BaseActivity<MassagistExaminePresenter> implements MassagistExamineContract.View {
    /**
     * Values sent as "status" for an approval or a refusal.
     */
    public static final int STATUS_PASS = 1;
    public static final int STATUS_REFUSE = 2;

    @BindView(R.id.massagist_examine_name)
    public TextView massagist_examine_name;
    @BindView(R.id.massagist_examine_card)
    public TextView massagist_examine_card;
    @BindView(R.id.massagist_examine_age)
    public TextView massagist_examine_age;
    @BindView(R.id.massagist_examine_address)
    public TextView massagist_examine_address;
    @BindView(R.id.massagist_examine_phone)
    public TextView massagist_examine_phone;
    @BindView(R.id.massagist_examine_idcard_up)
    public ImageView massagist_examine_idcard_up;
    @BindView(R.id.massagist_examine_idcard_down)
    public ImageView massagist_examine_idcard_down;
    @BindView(R.id.massagist_examine_healthy)
    public ImageView massagist_examine_healthy;
    @BindView(R.id.massagist_examine_practicing)
    public ImageView massagist_examine_practicing;

    /**
     * null until initData parses the extra; while null, the buttons send nothing.
     */
    public MassagistExamineEntity.ListBean data;
    /**
     * Set while a decision is on its way, so a second tap sends nothing.
     */
    public boolean submitting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_examine);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The presenter is attached to this view so that its replies reach the contract callbacks
        // below.
        mPresenter = new MassagistExaminePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // A missing or empty extra leaves data null, so the screen stays blank rather than
        // failing.
        String json = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(json)) {
            data = AppContextHolder.fromJson(json, MassagistExamineEntity.ListBean.class);
        }
        // A JSON text that parses to null also stops here, before any field is filled.
        if (data == null) return;
        massagist_examine_name.setText(data.getRealName());
        massagist_examine_card.setText(data.getIdCardNo());
        massagist_examine_age.setText(data.getAge());
        massagist_examine_address.setText(data.getAddress());
        massagist_examine_phone.setText(data.getPhonenumber());
        // Each picture is loaded by URL from the row into its own ImageView.
        GlideHelper.Holder.INSTANCE.loadImage(this, data.getIdcardUpPic(), massagist_examine_idcard_up);
        GlideHelper.Holder.INSTANCE.loadImage(this, data.getIdcardDownPic(), massagist_examine_idcard_down);
        GlideHelper.Holder.INSTANCE.loadImage(this, data.getHealthyPic(), massagist_examine_healthy);
        GlideHelper.Holder.INSTANCE.loadImage(this, data.getPracticingPic(), massagist_examine_practicing);
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.massagist_examine_pass, R.id.massagist_examine_refuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.massagist_examine_pass:
                setExamine(STATUS_PASS);
                break;
            case R.id.massagist_examine_refuse:
                setExamine(STATUS_REFUSE);
                break;
        }
    }

    public void setExamine(int status) {
        // The flag is set before the request goes out, so a quick second tap on either button is
        // ignored.
        if (data == null || submitting) return;
        submitting = true;
        HashMap<String, Object> map = new HashMap<>();
        // The application is identified by the applicant's userId from the row.
        map.put("userId", data.getUserId());
        map.put("status", status);
        mPresenter.setMassagistExamine(map, true);
    }

    @Override
    public void onSucSetMassagistExamine(BaseModel model) {
        ToastUtil.getInstance().showToastSimple("审核已提交");
        finish();
    }

    /**
     * Clearing the flag lets either button send a decision again.
     */
    @Override
    public void onError(String msg) {
        // the observer has shown the message; the decision may be sent again
        submitting = false;
    }
}
