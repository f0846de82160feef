/*
 * Declares one order list request for the massagist side. The Presenter takes params and an
 * isShowDialog flag, the Model returns an Observable of UserOrderListEntity for a path, and the
 * View receives it or an error.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.UserOrderListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师订单列表接口
 */

public interface MassagistOrderListContract {

    interface Model {
        Observable<UserOrderListEntity> getOrderList(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetOrderList(UserOrderListEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getOrderList(HashMap<String,Object> params,boolean isShowDialog);

    }

}
