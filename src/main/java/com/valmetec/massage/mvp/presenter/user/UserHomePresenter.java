/*
 * Requests app version information from /sve/app/andorid. It hands the AppVersionEntity to
 * onSucGetAppVersion, or the exception message to onError.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeContract;
import com.valmetec.massage.mvp.model.user.UserHomeModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class UserHomePresenter extends BasePresenter<UserHomeContract.View> implements UserHomeContract.Presenter {
    public UserHomeContract.Model model = new UserHomeModel();


    @Override
    public void getAppVersion(HashMap<String, Object> lhm) {
        model.getAppVersion("/sve/app/andorid")
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AppVersionEntity>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AppVersionEntity result) {
                        super.onNext(result);
                        mView.onSucGetAppVersion(result);
                    }
                });
    }
}
