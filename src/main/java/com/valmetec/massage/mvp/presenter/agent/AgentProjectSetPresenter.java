/*
 * Reads and updates the project list for the agent project settings view. getProjectList reads
 * from "/j/getProjectList" and upProject writes to "/j/uptProjectFAgent1". Both hand the path and
 * params to the model, compose with IoTransformer, bind through the view's bindAutoDispose, and
 * subscribe a LoadingObserver. The two calls are independent: upProject does not reload the list
 * itself, so the view has to call getProjectList again to show updated data.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.ProjectSetListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentProjectSetContract;
import com.valmetec.massage.mvp.model.agent.AgentProjectSetModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AgentProjectSetPresenter extends BasePresenter<AgentProjectSetContract.View> implements AgentProjectSetContract.Presenter {
    /**
     * Public and not final. Both request methods dereference it, so it must stay non-null.
     */
    public AgentProjectSetContract.Model model;

    public AgentProjectSetPresenter() {
        this.model = new AgentProjectSetModel();
    }

    @Override
    public void getProjectList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getProjectList("/j/getProjectList", params)
                .compose(new IoTransformer<ProjectSetListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<ProjectSetListEntity>(isShowLoading) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(ProjectSetListEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetProjectList(entity);
                               }
                           }
                );
    }

    @Override
    public void upProject(HashMap<String, Object> params, boolean isShowLoading) {
        model.upProject("/j/uptProjectFAgent1", params)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
                               // Both methods report failures through the same onError, so the
                               // view sees only the message, which may be null.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(BaseModel entity) {
                                   super.onNext(entity);
                                   mView.onSucUpProject(entity);
                               }
                           }
                );
    }
}
