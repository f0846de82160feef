/*
 * Saves technician information by sending the caller's map to "/m/update" and reports the outcome
 * to the view. The one request runs through IoTransformer, the view's auto-dispose binding and a
 * LoadingObserver. Because the response is typed only as BaseModel, no updated profile entity
 * comes back through this presenter.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.mvp.contract.massagist.MassagistInformationContract;
import com.valmetec.massage.mvp.model.massagist.MassagistInformationModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistInformationPresenter extends BasePresenter<MassagistInformationContract.View> implements MassagistInformationContract.Presenter{

    public MassagistInformationContract.Model model = new MassagistInformationModel();

    @Override
    public void setMassagistUser(HashMap<String, Object> map, final boolean isShow) {
        model.setMassagistUser("/m/update", map)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the view then gets just
                        // the message text, which Throwable may return as null.
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel entity) {
                        super.onNext(entity);
                        mView.onSucSetMassagistUser(entity);
                    }
                });
    }

}
