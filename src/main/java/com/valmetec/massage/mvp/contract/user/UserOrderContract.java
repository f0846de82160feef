/*
 * Declares the user's order list request. The Model returns an Observable of UserOrderListEntity
 * for a path and body map, and the View receives it through onSucGetOrderList or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.UserOrderListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 订单列表接口
 */

public interface UserOrderContract {

    interface Model {

        Observable<UserOrderListEntity> getOrderList(String url, HashMap<String, Object> body);

    }

    interface  View extends BaseView {

        void onSucGetOrderList(UserOrderListEntity data);

        @Override
        void onError(String str);
    }

    interface Presenter {

        void getOrderList(HashMap<String, Object> params, boolean isShowDialog);
    }

}
