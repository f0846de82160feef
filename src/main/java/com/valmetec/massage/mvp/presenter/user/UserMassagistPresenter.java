/*
 * Feeds the user-side massagist screen with the city list from /ts/getCity and the massagist list
 * from /ts/choicemassas. Both run on the shared model through IoTransformer and the view's
 * bindAutoDispose converter, and both subscribe a LoadingObserver with the caller's show flag.
 * Failures go to a single onError with the message only. The two calls are independent and keep no
 * state.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.mvp.contract.user.UserMassagistContract;
import com.valmetec.massage.mvp.model.user.UserMassagistModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class UserMassagistPresenter extends BasePresenter<UserMassagistContract.View> implements UserMassagistContract.Presenter {
    public UserMassagistContract.Model model = new UserMassagistModel();

    @Override
    public void getCityList(boolean show) {
        model.getCityList("/ts/getCity")
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<DataStringListEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(DataStringListEntity result) {
                        super.onNext(result);
                        mView.onSucGetCityList(result);
                    }
                });
    }

    @Override
    public void getMassagistList(HashMap<String, Object> lhm, boolean show) {
        model.getMassagistList("/ts/choicemassas",lhm)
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
}
