/*
 * Submits real-name details: addName posts the caller's map to "/w/registerRealId" through the
 * model and reports the BaseModel to onSucAddName, or the exception message to onError.
 * LoadingObserver's own onNext or onError runs before each view callback, and isShowLoading is
 * passed to it unchanged.
 */
package com.valmetec.massage.mvp.presenter.withdrawal;

import com.valmetec.massage.mvp.contract.withdrawal.NameAddContract;
import com.valmetec.massage.mvp.model.withdrawal.NameAddModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @describe:添加实名认证信息
 */

public class NameAddPresenter extends BasePresenter<NameAddContract.View>
		implements NameAddContract.Presenter {
	public NameAddContract.Model model;

	public NameAddPresenter() {
		model = new NameAddModel();
	}

	@Override
	public void addName(HashMap<String, Object> object, boolean isShowLoading) {
		model.addName("/w/registerRealId",object)
				.compose(new IoTransformer<BaseModel>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(BaseModel result) {
						super.onNext(result);
						mView.onSucAddName(result);
					}
				});
	}

}
