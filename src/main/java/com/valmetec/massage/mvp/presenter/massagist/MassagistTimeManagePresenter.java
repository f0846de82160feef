/*
 * Reads the technician profile from "/p/getProfile" and saves changes through "/p/uptProfile2", as
 * two independent requests. Both use the chain of model call, IoTransformer, the view's
 * auto-dispose binding and a LoadingObserver built with the caller's isShow flag, and each success
 * goes to its own view callback. Because the save returns only a BaseModel, the view sees the
 * stored values again only by calling getMassagistTime after onSucSetMassagistTime.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistTimeManageContract;
import com.valmetec.massage.mvp.model.massagist.MassagistTimeManageModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistTimeManagePresenter extends BasePresenter<MassagistTimeManageContract.View> implements MassagistTimeManageContract.Presenter{

    /**
     * Public and non-final; each method reads it at call time, so replacing it redirects both
     * requests.
     */
    public MassagistTimeManageContract.Model model = new MassagistTimeManageModel();


    @Override
    public void getMassagistTime(HashMap<String, Object> map, final boolean isShow) {
        model.getMassagistTime("/p/getProfile", map)
                .compose(new IoTransformer<MassagistUserEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistUserEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error before the view gets the message,
                        // which may be null for an exception without one.
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistUserEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetMassagistTime(entity);
                    }
                });
    }

    @Override
    public void setMassagistTime(HashMap<String, Object> map, final boolean isShow) {
        // Identical to MassagistHomePresenter.setMassagistTime in path, entity type and view
        // callback name.
        model.setMassagistTime("/p/uptProfile2", map)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel entity) {
                        super.onNext(entity);
                        mView.onSucSetMassagistTime(entity);
                    }
                });
    }

}
