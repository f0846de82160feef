/*
 * Declares the four requests of the massagist home screen: user, data, order list and setting
 * time. Each Model method maps a path and request map to an Observable of a typed entity. Each
 * Presenter method takes params and an isShowDialog flag. Its result arrives at the View's
 * matching onSuc callback, and failures go to onError.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserOrderListEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 推拿师首页接口
 */

public interface MassagistHomeContract {

    interface Model {
        Observable<MassagistUserEntity> getMassagistUser(String url, HashMap<String,Object> request);

        Observable<MassagistDataEntity> getMassagistData(String url, HashMap<String,Object> request);

        Observable<UserOrderListEntity> getOrderList(String url, HashMap<String,Object> request);

        Observable<BaseModel> setMassagistTime(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetMassagistUser(MassagistUserEntity data);

        /**
         * Shares MassagistDataEntity with MassagistDataContract, so both screens handle the same
         * data type.
         */
        void onSucGetMassagistData(MassagistDataEntity data);

        void onSucGetOrderList(UserOrderListEntity data);

        /**
         * Setting time yields only a BaseModel, so the onSucSetMassagistTime signature carries no
         * user or time entity.
         */
        void onSucSetMassagistTime(BaseModel data);

        @Override
        void onError(String str);
    }

    /**
     * Presenter calls take params without a path; each presenter method supplies its own path when
     * it calls the Model.
     */
    interface  Presenter {

        void getMassagistUser(HashMap<String,Object> params, boolean isShowDialog);

        void getMassagistData(HashMap<String,Object> params, boolean isShowDialog);

        void getOrderList(HashMap<String,Object> params, boolean isShowDialog);

        void setMassagistTime(HashMap<String,Object> params, boolean isShowDialog);
    }

}
