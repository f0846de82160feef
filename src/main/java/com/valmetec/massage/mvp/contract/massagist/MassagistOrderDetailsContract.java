/*
 * Declares two massagist order requests, one fetching details and one updating the order start.
 * Both Model methods take a path and request map and return Observables. The View gets
 * OrderDetailsEntity or BaseModel through its matching onSuc callback, or an error string.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.OrderDetailsEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师订单详情接口
 */

public interface MassagistOrderDetailsContract {

    interface Model {
        Observable<OrderDetailsEntity> getOrderDetails(String url, HashMap<String,Object> request);

        Observable<BaseModel> uptOrderStart(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetOrderDetails(OrderDetailsEntity data);

        void onSucUptOrderStart(BaseModel data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getOrderDetails(HashMap<String,Object> params,boolean isShowDialog);

        void uptOrderStart(HashMap<String,Object> params,boolean isShowDialog);

    }

}
