/*
 * Loads the entries behind the view's list from "/p/getMassagistProfile" and returns them as one
 * MassagistExamineEntity. getMassagistExamineList hands the path and params to the model, composes
 * with IoTransformer, binds through the view's bindAutoDispose, and subscribes a LoadingObserver.
 * The matching write call, to "/p/checkMassagistProfile", lives in MassagistExaminePresenter.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.mvp.contract.agent.AgentMassagistExamineListContract;
import com.valmetec.massage.mvp.model.agent.AgentMassagistExamineListModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AgentMassagistExamineListPresenter extends BasePresenter<AgentMassagistExamineListContract.View> implements AgentMassagistExamineListContract.Presenter {
    /**
     * Public and not final. It is assigned once in the constructor and must be non-null when a
     * request runs.
     */
    public AgentMassagistExamineListContract.Model model;

    public AgentMassagistExamineListPresenter() {
        this.model = new AgentMassagistExamineListModel();
    }

    @Override
    public void getMassagistExamineList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getMassagistExamineList("/p/getMassagistProfile", params)
                .compose(new IoTransformer<MassagistExamineEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistExamineEntity>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               // The whole entity is forwarded after the base onNext. No field of
                               // it is inspected here.
                               @Override
                               public void onNext(MassagistExamineEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetMassagistExamineList(entity);
                               }
                           }
                );
    }
}
