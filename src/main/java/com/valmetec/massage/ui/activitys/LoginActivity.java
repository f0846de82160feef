/*
 * Signs a user in with a phone number and an SMS code, then routes them by role. The code button
 * calls getCode(12). A 700 response marks a new user, sets logCode and requests code type 13. Any
 * other response starts a 60-second countdown on the button. The login button checks the agreement
 * box and the inputs before Login() sends getLogin, or getRegister after a 700. Either success
 * stores the token, fetches user info, saves the profile and branches on role; role 4 first loads
 * the massagist record. The presenter is created in initView, before any click can use it.
 */
package com.valmetec.massage.ui.activitys;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.LoginEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserInfoEntity;
import com.valmetec.massage.mvp.contract.LoginContract;
import com.valmetec.massage.mvp.presenter.LoginPresenter;
import com.valmetec.massage.ui.activitys.agent.AgentHomeActivity;
import com.valmetec.massage.ui.activitys.massagist.MassagistHomeActivity;
import com.valmetec.massage.ui.activitys.user.UserHomeActivity;

import app.base.BaseActivity;
import app.base.AppConstants;
import app.user.BaseModel;
import app.user.UserProfile;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;
import app.common.AppContextHolder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
	@BindView(R.id.login_phone)
	public EditText login_phone;
	@BindView(R.id.login_code)
	public EditText login_code;

	@BindView(R.id.login_getcode)
	public TextView login_getcode; //获取验证码

	@BindView(R.id.login_agreement_select)
	public CheckBox login_agreement_select;// 协议是否勾选

	public Disposable disposable; //获取验证码计时器
	/**
	 * Starts at 200 so Login() uses getLogin; within this class only onSucGetTextCode changes it,
	 * and nothing sets it back.
	 */
	public int logCode = 200;//700 表示新用户，需走注册接口

	/**
	 * "sex" is always 0, and login and register receive the same map.
	 */
	public void Login() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("phoneNumber", login_phone.getText().toString());
		map.put("code", login_code.getText().toString());
		map.put("sex", 0);
		if (logCode == 700) {
			mPresenter.getRegister(map, true);
		} else {
			mPresenter.getLogin(map, true);
		}
	}

	//获取验证码接口
	public void getCode(int type) {
		// msgType is 12 from the code button, or 13 when the server answered 700.
		HashMap<String, Object> map = new HashMap<>();
		map.put("mobile", login_phone.getText().toString());
		map.put("msgType", type);
		mPresenter.getTextCode(map, true);
	}

	/**
	 * mPresenter is created here, so Login() and getCode() need this to have run; the agreement
	 * box is restored from preferences and stays unchecked if no value was saved.
	 */
	@Override
	public void initView() {
		mPresenter = new LoginPresenter();
		mPresenter.attachView(this);
		if (PhoneUtil.getPreferences().getBoolean(AppConstants.AGREEMENT_KEY, false)) {
			login_agreement_select.setChecked(true);
		}
	}

	@OnClick({R.id.login_getcode, R.id.login_btn, R.id.login_agreement_select_ll, R.id.login_agreement_select_tv, R.id.login_agreement_text1, R.id.login_agreement_text2, R.id.login_wx, R.id.login_zfb})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_getcode://获取验证码
				// While a countdown is live, meaning disposable is set and not yet disposed,
				// another request is refused; before the first request or after the tick-59
				// dispose, the guard lets it through.
				if (disposable != null && !disposable.isDisposed()) {
					ToastUtil.getInstance().showToastSimple("请稍后获取");
					break;
				}
				if (!PhoneUtil.isValidPhone(login_phone.getText().toString())) {
					ToastUtil.getInstance().showToastSimple("请输入正确的手机号！");
				} else {
					getCode(12);
				}
				break;
			case R.id.login_agreement_select_tv:
			case R.id.login_agreement_select_ll:
				// The label and its container both flip the box and save the new state under
				// AGREEMENT_KEY, which initView reads back.
				if (login_agreement_select.isChecked()) {
					login_agreement_select.setChecked(false);
					PhoneUtil.putBoolean(AppConstants.AGREEMENT_KEY, false);
				} else {
					login_agreement_select.setChecked(true);
					PhoneUtil.putBoolean(AppConstants.AGREEMENT_KEY, true);
				}
				break;

			case R.id.login_btn:
				// Checks run in this order and only the first failure is shown; for example, an
				// empty phone with the box unchecked shows only the agreement message.
				if (!login_agreement_select.isChecked()) {
					ToastUtil.getInstance().showToastSimple("请先阅读并同意《用户协议》以及《隐私协议》");
				} else if (login_phone.getText().toString().equals("")) {
					ToastUtil.getInstance().showToastSimple("请输入您的真实手机号");
				} else if (!PhoneUtil.isValidPhone(login_phone.getText().toString())) {
					ToastUtil.getInstance().showToastSimple("请输入您正确的手机号！");
				} else if (login_code.getText().toString().equals("")) {
					ToastUtil.getInstance().showToastSimple("请输入验证码");
				} else {
					Login();
				}
				break;
			case R.id.login_agreement_text1://服务协议
				Skip.getInstance().toWebViewActivity(LoginActivity.this, "xuke", "");
				break;
			case R.id.login_agreement_text2://隐私协议
				Skip.getInstance().toWebViewActivity(LoginActivity.this, "yinsi", "");
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
	}

	@Override
	public void onDestroy() {
		// Stops the countdown before teardown, so no later tick writes to the button.
		if (disposable != null) disposable.dispose();
		super.onDestroy();
	}

	@Override
	public void initData() {

	}

	/**
	 * The countdown is kept in disposable and ends through the dispose call at tick 59, or in
	 * onDestroy when the screen closes first.
	 */
	@Override
	@SuppressLint("AutoDispose")
	public void onSucGetTextCode(BaseModel baseModel) {
		int code = baseModel.getCode();
		// 700 is checked before any timer starts, so a new user's type 12 answer starts no
		// countdown; the type 13 request sent here comes back to this method and starts it if its
		// code is not 700.
		if (code == 700) {
			logCode = 700; //新用户
			getCode(13);//获取注册验证码
		} else {
			login_getcode.setText("60S"); //设置文本
			//每秒刷新一次倒计时，60 秒后结束
			disposable = Observable.interval(1L, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Long>() {
						@Override
						public void accept(Long aLong) throws Throwable {
							if (login_getcode != null) {
								if (aLong < 59) {
									// interval first emits 0 after one second, so the label goes
									// from 60S to 59S; aLong 10 shows 49S and aLong 58 shows 1S.
									// 59 - aLong is computed as a long before "S" is appended.
									login_getcode.setText(59 - aLong + "S");
								} else {
									disposable.dispose();
									login_getcode.setText("发送验证码");
								}
							}
						}
					});
		}
	}

	@Override
	public void onSucUpTextCode(BaseModel baseModel) {

	}

	@Override
	public void onSucGetLogin(LoginEntity loginEntity) {
		// commit writes the token synchronously before getUserInfo is sent; onSucGetRegister
		// repeats these steps, so both paths end in onSucGetUserInfo.
		String token = loginEntity.getToken();
		UserManager.Holder.INSTANCE.token = token;
		SharedPreferences.Editor editor = PhoneUtil.getPreferences().edit();
		editor.putString(AppConstants.TOKEN_KEY, token);
		editor.commit();
		HashMap<String, Object> map = new HashMap<>();
		mPresenter.getUserInfo(map, true);
	}

	@Override
	public void onSucGetRegister(LoginEntity loginEntity) {
		String token = loginEntity.getToken();
		UserManager.Holder.INSTANCE.token = token;
		SharedPreferences.Editor editor = PhoneUtil.getPreferences().edit();
		editor.putString(AppConstants.TOKEN_KEY, token);
		editor.commit();
		HashMap<String, Object> map = new HashMap<>();
		mPresenter.getUserInfo(map, true);
	}

	@Override
	public void onSucGetUserInfo(UserInfoEntity userInfoEntity) {
		Log.e("获取个人信息接口回调参数", java.util.Arrays.toString(userInfoEntity.getRolesStr()));

		// The profile is saved both as JSON under USER_KEY and through profile.link() into
		// UserManager; onSucGetMassagistUser reads name and type back from UserManager, so this
		// must be done first.
		UserInfoEntity.UserEntity userEntity = userInfoEntity.getUser();
		UserProfile profile = new UserProfile();
		profile.roleNames = userInfoEntity.getRolesStr();
		profile.contact =
				new UserProfile.ContactInfo(userEntity.getCreateTime(), userEntity.getUserId(), userEntity.getUserName(),
						userEntity.getPhonenumber(), userEntity.getSex(), userEntity.getAvatar(), userEntity.getRegionalCode());
		UserManager userManager = UserManager.Holder.INSTANCE;
		String profileText = AppContextHolder.toJson(profile);
		SharedPreferences.Editor editor = PhoneUtil.getPreferences().edit();
		editor.putString(AppConstants.USER_KEY, profileText);
		editor.commit();
		userManager.user = profile.link();
		// Any roles value other than 4 or 5 takes the agent branch.
		if (userInfoEntity.getRoles() == 4) {  //按摩师
			HashMap<String, Object> map = new HashMap<>();
			mPresenter.getMassagistUser(map, true);
		} else if (userInfoEntity.getRoles() == 5) {  //用户
			Skip.getInstance().toUserHomeActivity(this);
			ActivityStack.getInstance().finishAllExcept(UserHomeActivity.class);
		} else { //代理商
			Log.e("获取个人信息接口回调", "是代理");
			Skip.getInstance().toAgentHomeActivity(this);
			ActivityStack.getInstance().finishAllExcept(AgentHomeActivity.class);
		}
	}

	@Override
	public void onSucGetMassagistUser(MassagistUserEntity entity) {
		// A missing record opens the petition screen with name and type only; status 1 opens the
		// massagist home; any other status opens the petition screen with the record as well.
		if (entity.getData() == null) {
			Skip.getInstance().toMassagistPetitionActivity(this,
					UserManager.Holder.INSTANCE.getUser().contact.getName(),
					UserManager.Holder.INSTANCE.getUser().contact.getType());
		} else if (entity.getData().getStatus() == 1) {
			// MASSAGIST_FROM is written here only for status 1.
			SharedPreferences.Editor editor = PhoneUtil.getPreferences().edit();
			editor.putInt(AppConstants.MASSAGIST_FROM, 1);
			editor.commit();
			Skip.getInstance().toMassagistHomeActivity(this);
			ActivityStack.getInstance().finishAllExcept(MassagistHomeActivity.class);
		} else {
			Skip.getInstance().toMassagistPetitionActivity(this,
					UserManager.Holder.INSTANCE.getUser().contact.getName(),
					UserManager.Holder.INSTANCE.getUser().contact.getType(),
					entity.getData());
		}
	}

	/**
	 * Every request's error ends here and shows nothing, so a failed code or login request leaves
	 * the form unchanged.
	 */
	@Override
	public void onError(String message) {
	}

}
