/*
 * Declares the user's head picture requests, which mirror MassagistHeadSetContract. Setting the
 * head picture returns a BaseModel and getCosSecretId returns a CosImgerEntity, both as
 * Observables for a path and body map. Results go to the View's onSuc callbacks or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.CosImgerEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 个人头像接口
 */

public interface UserMineContract {

    interface Model {

        Observable<BaseModel> setHeadPic(String url, HashMap<String, Object> body);

        Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> body);
    }

    interface  View extends BaseView {

        void onSucSetHeadPic(BaseModel data);

        void onSucCosSecretId(CosImgerEntity data);


        @Override
        void onError(String str);
    }

    interface Presenter {

        void setHeadPic(HashMap<String, Object> params, boolean isShowDialog);

        void getCosSecretId(HashMap<String, Object> params);
    }

}
