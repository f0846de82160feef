/*
 * Fetches the project list for the details screen by sending the caller's map to /ts/nearbyjc.
 * That path and the onSucGetProect callback are the same ones MassagistListPresenter and
 * UserHomeFragmentPresenter use.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistDetailsContract;
import com.valmetec.massage.mvp.model.user.MassagistDetailsMode;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistDetailsPresenter extends BasePresenter<MassagistDetailsContract.View> implements MassagistDetailsContract.Presenter {

    /**
     * Instantiated per presenter. It is public and non-final, so it can be swapped before
     * getProjectList runs.
     */
    public MassagistDetailsContract.Model model = new MassagistDetailsMode();

    @Override
    public void getProjectList(HashMap<String, Object> lhm, boolean show) {
        model.getProjectList("/ts/nearbyjc", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<ProjectListEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the message text reaches the view, and it may be null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectListEntity result) {
                        super.onNext(result);
                        mView.onSucGetProect(result);
                    }
                });
    }
}
