/*
 * Declares picture management for a massagist: reading pictures, saving them, and fetching a
 * CosImgerEntity through getCosSecretId. The read returns a MassagistUserEntity rather than a
 * picture-specific type. Each Model method takes a path and request map and returns an Observable,
 * and each result reaches its onSuc callback on the View, or onError.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.MassagistUserEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师图片管理接口
 */

public interface MassagistPicManageContract {

    interface Model {

        Observable<MassagistUserEntity> getMassagistPic(String url, HashMap<String,Object> request);

        Observable<BaseModel> setMassagistPic(String url, HashMap<String,Object> request);

        Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String,Object> request);

    }

    interface View extends BaseView {

        void onSucGetMassagistPic(MassagistUserEntity data);

        void onSucSetMassagistPic(BaseModel data);

        void onSucCosSecretId(CosImgerEntity data);

        @Override
        void onError(String str);

    }

    interface  Presenter {

        void getMassagistPic(HashMap<String,Object> params, boolean isShowDialog);

        void setMassagistPic(HashMap<String,Object> params, boolean isShowDialog);

        void getCosSecretId(HashMap<String,Object> params);


    }

}
