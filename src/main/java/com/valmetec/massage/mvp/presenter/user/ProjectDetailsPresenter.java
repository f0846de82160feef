/*
 * Fetches the details of one project. getProjectDetails passes the caller's map to the model for
 * /ts/jcdetail and runs the stream through IoTransformer and the view's bindAutoDispose converter.
 * It hands a ProjectDetailsEntity to onSucGetProjectDetails, or the exception message to onError.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.ProjectDetailsEntity;
import com.valmetec.massage.mvp.contract.user.ProjectDetailsContract;
import com.valmetec.massage.mvp.model.user.ProjectDetailsModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class ProjectDetailsPresenter extends BasePresenter<ProjectDetailsContract.View> implements ProjectDetailsContract.Presenter {
    public ProjectDetailsContract.Model model = new ProjectDetailsModel();

    @Override
    public void getProjectDetails(HashMap<String, Object> lhm, boolean show) {
        model.getProjectDetails("/ts/jcdetail", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<ProjectDetailsEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        // The base onError runs before the view is told. The view sees only
                        // getMessage(), which may be null.
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectDetailsEntity result) {
                        super.onNext(result);
                        mView.onSucGetProjectDetails(result);
                    }
                });
    }
}
