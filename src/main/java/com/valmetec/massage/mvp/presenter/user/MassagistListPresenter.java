/*
 * Drives the massagist list screen with two independent requests that share one model.
 * getMassagistList reads /ts/choicemassas into a HomeMassagistListEntity, and getProjectList reads
 * /ts/nearbyjc into a ProjectListEntity. Both run through IoTransformer, bind to the view's
 * bindAutoDispose converter and subscribe a LoadingObserver with the caller's show flag. Failures
 * from either request reach the same view onError, so the view cannot tell from the message alone
 * which one failed.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistListContract;
import com.valmetec.massage.mvp.model.user.MassagistListModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistListPresenter extends BasePresenter<MassagistListContract.View> implements MassagistListContract.Presenter {
    public MassagistListContract.Model model = new MassagistListModel();
    @Override
    public void getMassagistList(HashMap<String, Object> lhm, boolean show) {
        model.getMassagistList("/ts/choicemassas", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<HomeMassagistListEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HomeMassagistListEntity result) {
                        super.onNext(result);
                        mView.onSucGetMassagistList(result);
                    }
                });
    }

    @Override
    public void getProjectList(HashMap<String, Object> lhm, boolean show) {
        model.getProjectList("/ts/nearbyjc", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<ProjectListEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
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
