/*
 * Drives login, registration, SMS code and profile loading for the login view. Each public method
 * sends the caller's map to a LoginModel call on a fixed server path, runs it through
 * IoTransformer, ties the subscription to the view's lifecycle with bindAutoDispose, and
 * subscribes a LoadingObserver built with the caller's isLoading flag. Results and errors go back
 * to the view through its success callbacks and onError. mView must already be set before any
 * method is called, since it is read as soon as the chain is built.
 */
package com.valmetec.massage.mvp.presenter;

import com.valmetec.massage.entity.LoginEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserInfoEntity;
import com.valmetec.massage.mvp.contract.LoginContract;
import com.valmetec.massage.mvp.model.LoginModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Public and non-final, so outside code can replace it after construction, and every request
     * uses whatever it holds at call time.
     */
    public LoginContract.Model model;

    /**
     * Builds the concrete LoginModel here, so a presenter needs only an attached view before its
     * methods can run.
     */
    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void getLogin(HashMap<String, Object> map, boolean isLoading) {
        // The path is fixed in the presenter, the map supplies all request parameters, and
        // isLoading is handed straight to the observer for this call alone.
        model.getLogin("/login", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<LoginEntity>(isLoading) {
                    // super runs first so LoadingObserver's own error handling happens before the
                    // view is told. The view gets only e.getMessage(), which is null for
                    // exceptions created without a message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginEntity result) {
                        super.onNext(result);
                        mView.onSucGetLogin(result);
                    }
                });
    }

    @Override
    public void getTextCode(HashMap<String, Object> map, boolean isLoading) {
        model.getTextCode("/sms/msgSend", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isLoading) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        super.onNext(result);
                        mView.onSucGetTextCode(result);
                    }
                });
    }

    /**
     * A successful registration is reported through the same onSucGetLogin callback as getLogin,
     * since both yield a LoginEntity, so the view cannot tell the two apart by callback.
     */
    @Override
    public void getRegister(HashMap<String, Object> map, boolean isLoading) {
        model.getRegister("/t/register", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<LoginEntity>(isLoading) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginEntity result) {
                        super.onNext(result);
                        mView.onSucGetLogin(result);
                    }
                });
    }


    @Override
    public void getUserInfo(HashMap<String, Object> map, boolean isLoading) {
        model.getUserInfo("/getInfo", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<UserInfoEntity>(isLoading) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserInfoEntity result) {
                        super.onNext(result);
                        mView.onSucGetUserInfo(result);
                    }
                });
    }

    @Override
    public void getMassagistUser(HashMap<String, Object> map, boolean isLoading) {
        model.getMassagistUser("/p/getProfile", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistUserEntity>(isLoading) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistUserEntity result) {
        super.onNext(result);
                        mView.onSucGetMassagistUser(result);
                    }
                });
    }

    /**
     * Posts to "/login", the same path as getLogin, but expects a plain BaseModel and reports
     * success through onSucGetTextCode, the same callback getTextCode uses.
     */
    @Override
    public void upTextCode(HashMap<String, Object> map, boolean isLoading) {
        model.upTextCode("/login", map)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isLoading) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        super.onNext(result);
                        mView.onSucGetTextCode(result);
                    }
                });
    }

}
