/*
 * Supports the user profile page with two requests on one model: fetching a CosImgerEntity from
 * /tengxun/cos/getTempToKen and updating the avatar at /system/user/profile/avatar. Both use
 * IoTransformer and the view's bindAutoDispose converter, and both report failures through onError
 * with only the message. Nothing in this class orders the two calls, so the view decides when to
 * make each.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.user.UserMineContract;
import com.valmetec.massage.mvp.model.user.UserMineModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class UserMinePresenter extends BasePresenter<UserMineContract.View> implements UserMineContract.Presenter {
    public UserMineContract.Model model = new UserMineModel();

    @Override
    public void getCosSecretId(HashMap<String, Object> lhm) {
        model.getCosSecretId("/tengxun/cos/getTempToKen", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<CosImgerEntity>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CosImgerEntity result) {
                        super.onNext(result);
                        mView.onSucCosSecretId(result);
                    }
                });
    }

    @Override
    public void setHeadPic(HashMap<String, Object> lhm, boolean show) {
        model.setHeadPic("/system/user/profile/avatar", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        super.onNext(result);
                        mView.onSucSetHeadPic(result);
                    }
                });
    }
}
