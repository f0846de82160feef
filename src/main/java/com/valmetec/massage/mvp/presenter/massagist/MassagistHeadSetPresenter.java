/*
 * Serves the avatar screen with two independent requests: one fetches a temporary cloud storage
 * credential from "/tengxun/cos/getTempToKen", the other posts the caller's avatar map to
 * "/system/user/profile/avatar". Each request runs through the model, IoTransformer, the view's
 * auto-dispose binding and a LoadingObserver, then sends its result to its own view callback.
 * Neither call depends on the other here, so any order between them is left to the caller.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHeadSetContract;
import com.valmetec.massage.mvp.model.massagist.MassagistHeadSetModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class MassagistHeadSetPresenter extends BasePresenter<MassagistHeadSetContract.View> implements MassagistHeadSetContract.Presenter{

    public MassagistHeadSetContract.Model model = new MassagistHeadSetModel();

    @Override
    public void getCosSecretId(HashMap<String, Object> map) {
        model.getCosSecretId("/tengxun/cos/getTempToKen", map)
                .compose(new IoTransformer<CosImgerEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<CosImgerEntity>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view receives only e.getMessage(), which can be null when the
                        // exception carries no message, so onError must accept a null string.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CosImgerEntity entity) {
                        super.onNext(entity);
                        mView.onSucCosSecretId(entity);
                    }
                });
    }

    @Override
    public void setHeadPic(HashMap<String, Object> map, final boolean isShow) {
        // The response is typed only as BaseModel, so no updated user entity comes back through
        // this call.
        model.setHeadPic("/system/user/profile/avatar", map)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShow) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        super.onNext(model);
                        mView.onSucSetHeadPic(model);
                    }
                });
    }
}
