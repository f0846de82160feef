/*
 * Fetches qualification data. getMassagistQualifications sends the caller's map to /ts/getLicense
 * through the model, then runs the stream through IoTransformer and the view's bindAutoDispose
 * converter. It reports either the MassageQualificationsEntity to onSucGetMassagistQualifications
 * or the exception message to onError.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.MassageQualificationsEntity;
import com.valmetec.massage.mvp.contract.user.MassageQualificationsContract;
import com.valmetec.massage.mvp.model.user.MassageQualificationsModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassageQualificationsPresenter extends BasePresenter<MassageQualificationsContract.View> implements MassageQualificationsContract.Presenter {

    public MassageQualificationsContract.Model model = new MassageQualificationsModel();

    @Override
    public void getMassagistQualifications(HashMap<String, Object> lhm, boolean show) {
        model.getMassagistQualifications("/ts/getLicense", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassageQualificationsEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassageQualificationsEntity result) {
                        super.onNext(result);
                        mView.onSucGetMassagistQualifications(result);
                    }
                });
    }
}
