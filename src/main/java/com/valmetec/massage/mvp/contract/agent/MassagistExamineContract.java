/*
 * Declares the contract for submitting a massagist review. The Model posts parameters to a URL and
 * emits a BaseModel, which the View receives in onSucSetMassagistExamine.
 */
package com.valmetec.massage.mvp.contract.agent;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface MassagistExamineContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucSetMassagistExamine(BaseModel model);
    }

    interface Model {
        Observable<BaseModel> setMassagistExamine(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void setMassagistExamine(HashMap<String, Object> params, boolean isShowDialog);
    }
}
