/*
 * Collects a name and an ID card number, checks them when the submit button is tapped, and hands
 * them to NameAddPresenter as a request map. onCreate inflates the layout and binds the two fields
 * and the click handler. initView creates the presenter and attaches this view; that has to happen
 * before any submit reaches addName. A successful upload comes back in onSucAddName, which shows a
 * toast and closes the screen.
 */
package com.valmetec.massage.ui.activitys.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.app.util.ToastUtil;
import com.valmetec.massage.R;
import com.valmetec.massage.mvp.contract.withdrawal.NameAddContract;
import com.valmetec.massage.mvp.presenter.withdrawal.NameAddPresenter;

import app.base.BaseActivity;
import app.user.BaseModel;

import java.util.HashMap;

public class NameAddActivity extends BaseActivity<NameAddPresenter> implements NameAddContract.View {


    @BindView(R.id.name_add_name)
    public EditText name_add_name;
    @BindView(R.id.name_add_idCardNo)
    public EditText name_add_idCardNo;

    /**
     * Builds the request from the field texts exactly as typed, with no trimming, and forwards the
     * flag unchanged to the presenter.
     */
    public void addName() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userName",name_add_name.getText().toString());
        hashMap.put("idCardNo",name_add_idCardNo.getText().toString());
        hashMap.put("idCardType",0);
        mPresenter.addName(hashMap, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mPresenter = new NameAddPresenter();
        mPresenter.attachView(this);

    }


    @OnClick({R.id.name_add_render})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.name_add_render) {
            // Checks stop at the first failure and show a toast: an empty name, then an empty
            // number, then a number that is not exactly 18 characters long. For example, a
            // 17-character entry gets the third message and sends no request.
            if (name_add_name.getText().toString().isEmpty()){
                ToastUtil.getInstance().showToastSimple("请填写姓名");
                return;
            }
            if (name_add_idCardNo.getText().toString().isEmpty()){
                ToastUtil.getInstance().showToastSimple("请填写身份证号");
                return;
            }

            if (name_add_idCardNo.getText().toString().length() != 18){
                ToastUtil.getInstance().showToastSimple("请填写正确的身份证号");
                return;
            }
            addName();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before binding because ButterKnife looks the views up in it.
        setContentView(R.layout.activity_name_add);
        ButterKnife.bind(this);
    }


    @Override
    public void onSucAddName(BaseModel model) {
        ToastUtil.getInstance().showToastSimple("身份信息上传成功");
        finish();
    }

    @Override
    public void onError(String msg) {

    }
}
