/*
 * Declares the five requests of the user order details screen: details, endOrderComplete,
 * getPayStart, delOrder and setZfbPay. Each Model method takes a path and body map and returns an
 * Observable. Only details and getPayStart return their own entities, and the rest return a
 * BaseModel. Each Presenter call carries params and an isShowDialog flag, and results reach the
 * View's matching onSuc callback or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.PayStartEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 订单详情接口
 */

public interface UserOrderDetailsContract {

    interface Model {

        Observable<OrderDetailsEntity> getOrderDetails(String url, HashMap<String, Object> body);

        Observable<BaseModel> endOrderComplete(String url, HashMap<String, Object> body);

        Observable<PayStartEntity> getPayStart(String url, HashMap<String, Object> body);

        Observable<BaseModel> delOrder(String url, HashMap<String, Object> body);

        Observable<BaseModel> setZfbPay(String url, HashMap<String, Object> body);

    }

    interface  View extends BaseView {

        void onSucGetOrderDetails(OrderDetailsEntity data);

        void onSucEndOrderComplete(BaseModel data);

        void onSucGetPayStart(PayStartEntity data);

        void onSucDelOrder(BaseModel data);

        void onSucSetZfbPay(BaseModel data);

        @Override
        void onError(String str);
    }

    interface Presenter {

        void getOrderDetails(HashMap<String, Object> params, boolean isShowDialog);

        void endOrderComplete(HashMap<String, Object> params, boolean isShowDialog);

        void getPayStart(HashMap<String, Object> params, boolean isShowDialog);

        /**
         * delOrder also takes a list position, but the onSucDelOrder signature carries only the
         * BaseModel, not that position.
         */
        void delOrder(HashMap<String, Object> params, boolean isShowDialog, int position);

        void setZfbPay(HashMap<String, Object> params, boolean isShowDialog);
    }

}
