/*
 * Forwards agent-home requests from the view to the model and sends each outcome back to the view.
 * Each of the six request methods follows the same path: it passes a fixed endpoint path and the
 * caller's params map to the model, composes the returned stream with IoTransformer, converts it
 * through the view's bindAutoDispose, and subscribes a LoadingObserver. Each method reports
 * success through its own onSuc callback, and all of them report failure through the shared
 * mView.onError with only the throwable's message. mView is read while the chain is built, so a
 * view must be attached before any request method is called.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.AgentDataEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.mvp.contract.agent.AgentHomeContract;
import com.valmetec.massage.mvp.model.agent.AgentHomeModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * Keeps no per-request state. Each call builds a new chain and a new anonymous observer, so calls
 * to different methods do not share results.
 */
public class AgentHomePresenter extends BasePresenter<AgentHomeContract.View> implements AgentHomeContract.Presenter {
    /**
     * Public and not final, so another AgentHomeContract.Model can be assigned. Every request
     * method dereferences it, so it must stay non-null.
     */
    public AgentHomeContract.Model model;

    /**
     * Creates the concrete AgentHomeModel at construction, before any view is attached.
     */
    public AgentHomePresenter() {
        this.model = new AgentHomeModel();
    }

    /**
     * Sends params to "/sys/user/agent/add" as they are. The presenter never reads or checks the
     * map's keys.
     */
    @Override
    public void addAgent2(HashMap<String, Object> params, boolean isShowLoading) {
        // bindAutoDispose() is called synchronously, before subscribe, so a missing view fails
        // here instead of inside a callback.
        model.addAgent2("/sys/user/agent/add", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               // super.onError runs before the view is told, so LoadingObserver's
                               // own error handling comes first. The string handed on can be null,
                               // because Throwable.getMessage() returns null when no message was
                               // set.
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

    /**
     * Works like addAgent2 but posts to "/m/add" and reports success through onSucAddMassagist.
     */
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

    /**
     * "/sys/user/agent/dataStatis" returns an AgentDataEntity instead of a plain BaseModel, so the
     * transformer and observer are typed to match.
     */
    @Override
    public void getAgentData(HashMap<String, Object> params, boolean isShowLoading) {
        model.getAgentData("/sys/user/agent/dataStatis", params)
                .compose(new IoTransformer<AgentDataEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AgentDataEntity>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(AgentDataEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetAgentData(entity);
                               }
                           }
                );
    }

    /**
     * The StringDataIntEntity from "/sys/user/agent/checkper" goes to onSucGetCheckper whole. Its
     * value is not inspected here.
     */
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

    /**
     * Posts to "/sms/msgSend2". Only a BaseModel comes back.
     */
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

    /**
     * isShowLoading is passed unchanged to the LoadingObserver constructor, as in every method of
     * this class. The presenter never reads it itself.
     */
    @Override
    public void getWithdrawalMonery(HashMap<String, Object> params, boolean isShowLoading) {
        model.getWithdrawalMonery("/w/withdrawMoney", params)
                .compose(new IoTransformer<WithdrawalMoneryEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<WithdrawalMoneryEntity>(isShowLoading) {
                               // A failure from "/w/withdrawMoney" reaches the same onError
                               // callback as every other request here, and that callback carries
                               // only the message, not which request failed.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(WithdrawalMoneryEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetWithdrawalMonery(entity);
                               }
                           }
                );
    }
}
