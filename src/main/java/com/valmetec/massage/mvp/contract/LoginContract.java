/*
 * Declares the contract for the login screen. The Model methods take a URL and a parameter map and
 * return an RxJava Observable of the response. Each Presenter method keeps the Model method's
 * name, drops the URL and adds an isShowDialog flag. The View has an error callback plus one onSuc
 * callback per method, and that callback receives the type the Model emits, so getUserInfo yields
 * a UserInfoEntity for onSucGetUserInfo.
 */
package com.valmetec.massage.mvp.contract;

import com.valmetec.massage.entity.LoginEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserInfoEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetTextCode(BaseModel entity);
        void onSucUpTextCode(BaseModel entity);
        void onSucGetUserInfo(UserInfoEntity entity);
        void onSucGetLogin(LoginEntity entity);
        void onSucGetRegister(LoginEntity entity);
        void onSucGetMassagistUser(MassagistUserEntity entity);
    }

    interface Model {
        Observable<BaseModel> upTextCode(String url, HashMap<String, Object> params);
        Observable<BaseModel> getTextCode(String url, HashMap<String, Object> params);
        Observable<LoginEntity> getLogin(String url, HashMap<String, Object> params);
        Observable<UserInfoEntity> getUserInfo(String url, HashMap<String, Object> params);
        /**
         * Registration emits the same LoginEntity type that getLogin does.
         */
        Observable<LoginEntity> getRegister(String url, HashMap<String, Object> params);
        Observable<MassagistUserEntity> getMassagistUser(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void upTextCode(HashMap<String, Object> params,boolean isShowDialog);
        void getTextCode(HashMap<String, Object> params,boolean isShowDialog);
        void getLogin(HashMap<String, Object> params,boolean isShowDialog);
        void getUserInfo(HashMap<String, Object> params,boolean isShowDialog);
        void getRegister(HashMap<String, Object> params,boolean isShowDialog);
        void getMassagistUser(HashMap<String, Object> params,boolean isShowDialog);
    }
}
