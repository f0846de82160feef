/*
 * Declares one request for massagist qualifications. The Presenter takes params and an
 * isShowDialog flag, the Model returns an Observable of MassageQualificationsEntity for a path and
 * request map, and the View receives that entity or an error string.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.MassageQualificationsEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师资质接口
 */

public interface MassageQualificationsContract {

    interface Model {
        Observable<MassageQualificationsEntity> getMassagistQualifications(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetMassagistQualifications(MassageQualificationsEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getMassagistQualifications(HashMap<String,Object> params, boolean isShowDialog);

    }

}
