/*
 * Fetches an income list from "/sys/user/agent/accountprofit" and hands the parsed
 * massagistIncomeListEntity to the view. getIncomeList passes the path and params to the model,
 * composes the stream with IoTransformer, binds it through the view's bindAutoDispose, and
 * subscribes a LoadingObserver that reports to mView.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentIncomeListContract;
import com.valmetec.massage.mvp.model.agent.AgentIncomeListModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AgentIncomeListPresenter extends BasePresenter<AgentIncomeListContract.View> implements AgentIncomeListContract.Presenter {
    /**
     * Public and replaceable. It must be non-null whenever getIncomeList runs.
     */
    public AgentIncomeListContract.Model model;

    public AgentIncomeListPresenter() {
        this.model = new AgentIncomeListModel();
    }

    @Override
    public void getIncomeList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getIncomeList("/sys/user/agent/accountprofit", params)
                .compose(new IoTransformer<massagistIncomeListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<massagistIncomeListEntity>(isShowLoading) {
                               // The base observer handles the error first. The view then gets
                               // only the message, which may be null.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(massagistIncomeListEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetIncomeList(entity);
                               }
                           }
                );
    }
}
