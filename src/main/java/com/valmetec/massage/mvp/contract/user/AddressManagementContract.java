/*
 * Declares address management as five requests on one Model, View and Presenter: add, list,
 * details, update and delete. Each Model method takes a path and request map and returns an
 * Observable. List and details yield their own entities, while add, update and delete yield only a
 * BaseModel. Each Presenter method takes params with an isShowDialog flag, and each result reaches
 * the View's matching onSuc callback or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 地址管理接口
 */

public interface AddressManagementContract {

    interface Model {

        Observable<BaseModel> addAddress(String url, HashMap<String,Object> request);

        Observable<AddressListEntity> getAddressList(String url, HashMap<String,Object> request);

        Observable<AddressDetailsEntity> getAddressDetails(String url, HashMap<String,Object> request);

        Observable<BaseModel> uptAddressList(String url, HashMap<String,Object> request);

        Observable<BaseModel> delAddressList(String url, HashMap<String,Object> request);


    }

    interface View extends BaseView {

        void onSucAddAddress(BaseModel data);

        void onSucGetAddressList(AddressListEntity data);

        void onSucGetAddressDetails(AddressDetailsEntity data);

        void onSucUptAddressList(BaseModel data);

        void onSucDelAddressList(BaseModel data);

        @Override
        void onError(String str);
    }

    interface  Presenter {
        void addAddress(HashMap<String,Object> params,boolean isShowDialog);

        void getAddressList(HashMap<String,Object> params,boolean isShowDialog);

        void getAddressDetails(HashMap<String,Object> params,boolean isShowDialog);

        void uptAddressList(HashMap<String,Object> params,boolean isShowDialog);

        /**
         * Unlike delOrder in UserOrderDetailsContract, this delete takes no position argument.
         */
        void delAddressList(HashMap<String,Object> params,boolean isShowDialog);

    }

}
