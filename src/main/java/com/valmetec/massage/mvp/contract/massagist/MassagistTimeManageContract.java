/*
 * Declares reading and saving a massagist's time settings. The read returns a MassagistUserEntity
 * and the save a BaseModel, both as Observables from a path and request map, with results passed
 * to the View's onSuc callbacks or to onError.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.MassagistUserEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师时间管理接口
 */

public interface MassagistTimeManageContract {

    interface Model {

        Observable<MassagistUserEntity> getMassagistTime(String url, HashMap<String,Object> request);

        /**
         * Has the same request name and BaseModel result as setMassagistTime in
         * MassagistHomeContract.
         */
        Observable<BaseModel> setMassagistTime(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetMassagistTime(MassagistUserEntity data);

        void onSucSetMassagistTime(BaseModel data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getMassagistTime(HashMap<String,Object> params, boolean isShowDialog);

        void setMassagistTime(HashMap<String,Object> params, boolean isShowDialog);

    }

}
