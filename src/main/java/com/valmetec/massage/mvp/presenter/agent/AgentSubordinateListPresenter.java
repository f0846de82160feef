/*
 * Drives a subordinate-list view with seven requests to the model: adding agents and massagists,
 * listing each, a checkper query, an SMS send and an agent update. addAgent2, addMassagist,
 * getCheckper and getTextCode use the same paths and view callbacks as AgentHomePresenter. Every
 * method passes a fixed path and the caller's params to the model, composes with IoTransformer,
 * binds through the view's bindAutoDispose, and subscribes a LoadingObserver. All seven methods
 * send failures to the shared mView.onError, so a view must be attached before any call.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.AgentListEntity;
import com.valmetec.massage.entity.AgentMassagistListEntiey;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.agent.AgentSubordinateListContract;
import com.valmetec.massage.mvp.model.agent.AgentSubordinateListModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * Holds no list state. Each result goes straight to the view, and the presenter keeps nothing
 * between calls.
 */
public class AgentSubordinateListPresenter extends BasePresenter<AgentSubordinateListContract.View> implements AgentSubordinateListContract.Presenter {
    /**
     * Public and replaceable. Every one of the seven methods dereferences it, so it must be
     * non-null.
     */
    public AgentSubordinateListContract.Model model;

    public AgentSubordinateListPresenter() {
        this.model = new AgentSubordinateListModel();
    }

    @Override
    public void addAgent2(HashMap<String, Object> params, boolean isShowLoading) {
        model.addAgent2("/sys/user/agent/add", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               // super.onError runs first. The message handed on may be null, as
                               // Throwable.getMessage() allows.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucAddAgent2(entity);
                               }
                           }
                );
    }

    @Override
    public void addMassagist(HashMap<String, Object> params, boolean isShowLoading) {
        model.addMassagist("/m/add", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucAddMassagist(entity);
                               }
                           }
                );
    }

    @Override
    public void getAgentList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getAgentList("/sys/user/agent/list", params)
                .compose(new IoTransformer<AgentListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AgentListEntity>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(AgentListEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetAgentList(entity);
                               }
                           }
                );
    }

    @Override
    public void getCheckper(HashMap<String, Object> params, boolean isShowLoading) {
        model.getCheckper("/sys/user/agent/checkper", params)
                .compose(new IoTransformer<StringDataIntEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<StringDataIntEntity>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(StringDataIntEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetCheckper(entity);
                               }
                           }
                );
    }

    @Override
    public void getMassagistList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getMassagistList("/m/list", params)
                .compose(new IoTransformer<AgentMassagistListEntiey>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AgentMassagistListEntiey>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(AgentMassagistListEntiey entiey) {
                                   super.onNext(entiey);
                                   mView.onSucGetMassagistList(entiey);
                               }
                           }
                );
    }

    @Override
    public void getTextCode(HashMap<String, Object> params, boolean isShowLoading) {
        model.getTextCode("/sms/msgSend2", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucGetTextCode(entity);
                               }
                           }
                );
    }

    @Override
    public void setAgent2(HashMap<String, Object> params, boolean isShowLoading) {
        model.setAgent2("/sys/user/agent/update", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               // Failures from any of the seven requests end here in the same view
                               // callback, which carries only the message.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucSetAgent2(entity);
                               }
                           }
                );
    }
}
