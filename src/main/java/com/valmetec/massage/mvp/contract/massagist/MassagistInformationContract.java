/*
 * Declares one request that submits massagist profile params. The Presenter passes them with an
 * isShowDialog flag, the Model returns an Observable of BaseModel for a path, and the View gets it
 * or an error string.
 */
package com.valmetec.massage.mvp.contract.massagist;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 推拿师完善资料接口
 */

public interface MassagistInformationContract {

    interface Model {

        Observable<BaseModel> setMassagistUser(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucSetMassagistUser(BaseModel data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void setMassagistUser(HashMap<String,Object> params, boolean isShowDialog);
    }

}
