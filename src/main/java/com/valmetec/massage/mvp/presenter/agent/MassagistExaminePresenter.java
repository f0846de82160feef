/*
 * Sends a review decision for a massagist profile to "/p/checkMassagistProfile" and reports the
 * BaseModel reply to the view. setMassagistExamine hands the path and params to the model,
 * composes with IoTransformer, binds through the view's bindAutoDispose, and subscribes a
 * LoadingObserver. The entries themselves are read by AgentMassagistExamineListPresenter from
 * "/p/getMassagistProfile".
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.mvp.contract.agent.MassagistExamineContract;
import com.valmetec.massage.mvp.model.agent.MassagistExamineModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistExaminePresenter extends BasePresenter<MassagistExamineContract.View> implements MassagistExamineContract.Presenter {
    /**
     * Public and not final. It must be non-null when setMassagistExamine runs.
     */
    public MassagistExamineContract.Model model;

    public MassagistExaminePresenter() {
        this.model = new MassagistExamineModel();
    }

    @Override
    public void setMassagistExamine(HashMap<String, Object> params, boolean isShowLoading) {
        model.setMassagistExamine("/p/checkMassagistProfile", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               // After the base observer's handling, the view receives only the
                               // possibly-null message.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               // A success does not reload any list. The reply goes to
                               // onSucSetMassagistExamine.
                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucSetMassagistExamine(entity);
                               }
                           }
                );
    }
}
