/*
 * Edits the massagist's profile. It shows the avatar, phone, city and sex from the cached user,
 * lets the user pick a city from CityUnionDialog and set sex with radio buttons, and sends the
 * result through the presenter. Save collects phone, regionalCode, sex and userId into one
 * request. On success, the cached user takes the saved sex and city and the screen closes. The
 * avatar is reloaded in onResume, so a change made on the avatar screen shows up on return.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.mvp.contract.massagist.MassagistInformationContract;
import com.valmetec.massage.mvp.presenter.massagist.MassagistInformationPresenter;
import com.valmetec.massage.ui.dialog.CityUnionDialog;
import com.valmetec.massage.utils.ImageUtil;

import app.base.BaseActivity;
import com.example.app.manager.UserManager;
import app.user.BaseModel;
import com.example.app.util.ToastUtil;

import java.util.HashMap;

public class MassagistInformationActivity extends BaseActivity<MassagistInformationPresenter> implements MassagistInformationContract.View {

    @BindView(R.id.massagist_information_head_pic)
    public ImageView massagist_information_head_pic;
    @BindView(R.id.massagist_information_phone)
    public TextView massagist_information_phone;
    @BindView(R.id.massagist_information_city)
    public TextView massagist_information_city;
    @BindView(R.id.massagist_information_sex_man)
    public RadioButton massagist_information_sex_man;
    @BindView(R.id.massagist_information_sex_woman)
    public RadioButton massagist_information_sex_woman;
    @BindView(R.id.massagist_information_sex)
    public RadioGroup massagist_information_sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massagist_information);
        ButterKnife.bind(this);
    }

    @Override
    public void onSucSetMassagistUser(BaseModel baseModel) {
        // The screens read the cached user, so it takes the saved values as the avatar screen does.
        UserManager.Holder.INSTANCE.getUser().user.sex = sex + "";
        // address stays null unless a city was picked during this visit, so the cached
        // regionalCode changes only after a pick.
        if (address != null) UserManager.Holder.INSTANCE.getUser().user.regionalCode = address;
        ToastUtil.getInstance().showToastSimple("保存成功");
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void initView() {
        mPresenter = new MassagistInformationPresenter();
        mPresenter.attachView(this);
        dialog = new CityUnionDialog(this);
        // Sex 0 checks the man button, and any other value checks woman and sets the field to 1.
        // For example, a cached 2 shows woman and saves as 1 unless it is changed.
        if (UserManager.Holder.INSTANCE.getUser().user.getSex() == 0) {
            sex = 0;
            massagist_information_sex_man.setChecked(true);
            massagist_information_sex_woman.setChecked(false);
        } else {
            sex = 1;
            massagist_information_sex_man.setChecked(false);
            massagist_information_sex_woman.setChecked(true);
        }
        ImageUtil.setRoundedImgUrl(this, UserManager.Holder.INSTANCE.getUser().user.getAvatar(), massagist_information_head_pic);
        massagist_information_phone.setText(UserManager.Holder.INSTANCE.getUser().user.getPhone());
        massagist_information_city.setText(UserManager.Holder.INSTANCE.getUser().user.getCity());
    }

    /**
     * Set from the cached user in initView and from the checked button on save.
     */
    public int sex = 0;

    @Override
    public void initData() {
        // The picked text goes to the city label and to address, which save sends as regionalCode.
        // cityCode is stored alongside it.
        dialog.setOnItemClick((address, cityCode) -> {
            this.address = address;
            this.cityCode = cityCode;
            massagist_information_city.setText(address);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    public CityUnionDialog dialog;
    public String address;
    public String cityCode;

    public static final String[] PERMISSION_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    public static final int REQUEST_CAMERA_CODE = 100;

    /**
     * The man button is in the list but has no case, so clicking it only toggles the radio. Its
     * state is read at save.
     */
    @OnClick({R.id.massagist_information_head_ll,
            R.id.massagist_information_save,
            R.id.massagist_information_city_ll,
            R.id.massagist_information_sex_man,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.massagist_information_head_ll:
                Skip.getInstance().toMassagistHeadSetActivity(this);
                break;
            case R.id.massagist_information_save:
                setMassagistUser();
                break;
            case R.id.massagist_information_city_ll:
                dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initView and again on each return, so the avatar follows the cached user
        // after the avatar screen edits it.
        ImageUtil.setRoundedImgUrl(this, UserManager.Holder.INSTANCE.getUser().user.getAvatar(), massagist_information_head_pic);
    }

    public void setMassagistUser() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The phone is sent as currently shown, and this screen offers no way to edit it.
        hashMap.put("phonenumber", massagist_information_phone.getText().toString());
        hashMap.put("regionalCode", address);
        // The man button being checked gives 0, and anything else gives 1. This value goes to the
        // request and, on success, to the cache.
        sex = massagist_information_sex_man.isChecked() ? 0 : 1;
        hashMap.put("sex", sex);
        hashMap.put("userId", UserManager.Holder.INSTANCE.getUser().user.getUserId());
        mPresenter.setMassagistUser(hashMap, true);
    }
}
