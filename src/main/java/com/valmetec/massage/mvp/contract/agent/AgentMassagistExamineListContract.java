/*
 * Declares the contract for the list of massagists under review. The Model emits a
 * MassagistExamineEntity from a URL and parameters, and the Presenter takes only the parameters
 * and a dialog flag.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.MassagistExamineEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentMassagistExamineListContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetMassagistExamineList(MassagistExamineEntity entity);
    }

    interface Model {
        Observable<MassagistExamineEntity> getMassagistExamineList(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getMassagistExamineList(HashMap<String, Object> params, boolean isShowDialog);
    }
}
