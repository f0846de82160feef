/*
 * Loads the two data sets of the user home fragment: the city list from /ts/getCity, which takes
 * no request map, and the project list from /ts/nearbyjc. Each request uses the shared model,
 * IoTransformer, the view's bindAutoDispose converter and a LoadingObserver built with the
 * caller's show flag. Failures go to one onError with the message only.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeFragmentContract;
import com.valmetec.massage.mvp.model.user.UserHomeFragmentModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class UserHomeFragmentPresenter extends BasePresenter<UserHomeFragmentContract.View> implements UserHomeFragmentContract.Presenter {
    public UserHomeFragmentContract.Model model = new UserHomeFragmentModel();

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
