/*
 * Loads the order list: getOrderList sends the caller's map to "/ot/getlist" through the model,
 * composes the result with IoTransformer and a view-bound LoadingObserver, then hands it to
 * onSucGetOrderList, or the exception message to onError. The view must be attached first, because
 * mView is dereferenced while building the chain.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderContract;
import com.valmetec.massage.mvp.model.user.UserOrderModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @describe:用户订单
 */

public class UserOrderPresenter extends BasePresenter<UserOrderContract.View>
		implements UserOrderContract.Presenter {
	public UserOrderContract.Model model;

	public UserOrderPresenter() {
		model = new UserOrderModel();
	}

	@Override
	public void getOrderList(HashMap<String, Object> object, boolean isShowLoading) {
		model.getOrderList("/ot/getlist",object)
				.compose(new IoTransformer<UserOrderListEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<UserOrderListEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(UserOrderListEntity result) {
						super.onNext(result);
						mView.onSucGetOrderList(result);
					}
				});
	}

}
