/*
 * Manages the technician's picture set with three requests: a temporary cloud storage credential
 * from "/tengxun/cos/getTempToKen", the current profile from "/p/getProfile" and a profile update
 * through "/p/uptProfile2". Each builds a chain of model call, IoTransformer, the view's
 * auto-dispose binding and LoadingObserver. Success goes to the request's own view callback, and
 * any failure goes to the shared onError. The presenter keeps no picture list itself; the only
 * data setMassagistPic sends is the caller's map.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPicManageContract;
import com.valmetec.massage.mvp.model.massagist.MassagistPicManageModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 图片集管理
 */
public class MassagistPicManagePresenter extends BasePresenter<MassagistPicManageContract.View> implements MassagistPicManageContract.Presenter{

    public MassagistPicManageContract.Model model = new MassagistPicManageModel();

    @Override
    public void getCosSecretId(HashMap<String, Object> map) {
        model.getCosSecretId("/tengxun/cos/getTempToKen", map)
                .compose(new IoTransformer<CosImgerEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<CosImgerEntity>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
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
    public void getMassagistPic(HashMap<String, Object> map, final boolean isShow) {
        // Reads through the same path and MassagistUserEntity type as the home and time-management
        // presenters' profile reads.
        model.getMassagistPic("/p/getProfile", map)
                .compose(new IoTransformer<MassagistUserEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistUserEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistUserEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetMassagistPic(entity);
                    }
                });
    }


    @Override
    public void setMassagistPic(HashMap<String, Object> map, final boolean isShow) {
        // Shares the "/p/uptProfile2" path with both setMassagistTime methods. The presenter sends
        // the map as given and reports only a BaseModel back to the view.
        model.setMassagistPic("/p/uptProfile2", map)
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
                        mView.onSucSetMassagistPic(entity);
                    }
                });
    }

}
