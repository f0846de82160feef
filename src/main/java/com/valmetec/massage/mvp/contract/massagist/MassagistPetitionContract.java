/*
 * Declares the massagist application requests: submitting application data, and fetching a
 * CosImgerEntity through getCosSecretId. Each is an Observable from the Model and is delivered to
 * the View's onSuc callback or to onError.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.CosImgerEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师申请接口
 */

public interface MassagistPetitionContract {

    interface Model {

        Observable<BaseModel> addMassagistData(String url, HashMap<String,Object> request);

        Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String,Object> request);

    }

    interface View extends BaseView {

        void onSucAddMassagistData(BaseModel data);

        void onSucCosSecretId(CosImgerEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        /**
         * Besides params and the flag, this call takes an int type that the Model signature does
         * not carry.
         */
        void addMassagistData(HashMap<String,Object> params, int type, boolean isShowDialog);

        /**
         * No isShowDialog flag is passed here.
         */
        void getCosSecretId(HashMap<String,Object> params);

    }

}
