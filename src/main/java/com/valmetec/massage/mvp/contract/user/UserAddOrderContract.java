/*
 * Declares the four requests of the order submission screen: submitting the order, getPayStart,
 * getFare and setZfbPay. Each Model method takes a path and request map and returns an Observable.
 * Submit returns a StringDataIntEntity, getFare a FareEntity, getPayStart a PayStartEntity and
 * setZfbPay a BaseModel. Each Presenter method adds an isShowDialog flag, and results go to the
 * View's matching onSuc callback or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.FareEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.entity.StringDataIntEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 订单提交接口
 */

public interface UserAddOrderContract {

    interface Model {

        Observable<StringDataIntEntity> submitOrder(String url, HashMap<String, Object> request);

        Observable<PayStartEntity> getPayStart(String url, HashMap<String, Object> request);

        Observable<FareEntity> getFare(String url, HashMap<String, Object> request);

        Observable<BaseModel> setZfbPay(String url,HashMap<String, Object> request);

    }

    interface View extends BaseView {

        void onSucSubmitOrder(StringDataIntEntity data);

        void onSucGetPayStart(PayStartEntity data);

        void onSucGetFare(FareEntity data);

        void onSucSetZfbPay(BaseModel data);

        @Override
        void onError(String str);
    }

    interface Presenter {

        void submitOrder(HashMap<String, Object> params, boolean isShowDialog);

        void getPayStart(HashMap<String, Object> params, boolean isShowDialog);

        void getFare(HashMap<String,Object> params, boolean isShowDialog);

        void setZfbPay(HashMap<String,Object> params, boolean isShowDialog);
    }

}
