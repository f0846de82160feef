/*
 * Declares the requests for setting a massagist's head picture. The Model returns RxJava
 * Observables for a path and request map, the Presenter takes only params, and the View receives
 * each result or an error string.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.CosImgerEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师设置头像接口
 */

public interface MassagistHeadSetContract {

    interface Model {

        Observable<BaseModel> setHeadPic(String url, HashMap<String, Object> request);

        Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> request);
    }

    interface View extends BaseView {

        void onSucSetHeadPic(BaseModel data);

        void onSucCosSecretId(CosImgerEntity data);

        @Override
        void onError(String str);

    }

    interface Presenter {

        void setHeadPic(HashMap<String, Object> params, boolean isShowDialog);

        /**
         * Unlike setHeadPic, this call takes no isShowDialog flag.
         */
        void getCosSecretId(HashMap<String, Object> params);
    }

}
