/*
 * Sends the order-detail screen's requests: deleting or cancelling an order, ending a service,
 * loading order details, reading a payment result and starting an Alipay payment. Each method
 * passes a fixed path and the caller's map to the model, composes the stream with IoTransformer,
 * binds it through bindAutoDispose and subscribes a LoadingObserver built with the caller's
 * isShowLoading flag. Successes go to a view callback per request, but all failures share
 * view.onError, so onError alone does not say which request failed. mView must be attached before
 * any request method runs, since each one dereferences it while building the chain.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderDetailsContract;
import com.valmetec.massage.mvp.model.user.UserOrderDetailsModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @describe:用户订单详情
 */

public class UserOrderDetailsPresenter extends BasePresenter<UserOrderDetailsContract.View>
		implements UserOrderDetailsContract.Presenter {
	/**
	 * Public and not final, so it can be replaced after construction; each request reads it at
	 * call time.
	 */
	public UserOrderDetailsContract.Model model;

	public UserOrderDetailsPresenter() {
		model = new UserOrderDetailsModel();
	}

	@Override
	public void delOrder(HashMap<String, Object> object, boolean isShowLoading, int type) {
		// Type 1 selects "/ot/rerund" and any other value, for example 0 or 2, selects
		// "/ot/cancel"; both report through onSucDelOrder, so the view must keep track of which
		// type it sent.
		String url;
		if(type==1){
			url="/ot/rerund";
		}else{
			url="/ot/cancel";
		}
		model.delOrder(url,object)
				.compose(new IoTransformer<BaseModel>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<BaseModel>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						// super.onError runs first, so LoadingObserver's own handling happens
						// before the view sees the message; a null getMessage is passed on as
						// null.
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(BaseModel result) {
						super.onNext(result);
						mView.onSucDelOrder(result);
					}
				});
	}

	@Override
	public void endOrderComplete(HashMap<String, Object> object, boolean isShowLoading) {
		model.endOrderComplete("/ot/endservice",object)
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
						mView.onSucEndOrderComplete(result);
					}
				});
	}

	@Override
	public void getOrderDetails(HashMap<String, Object> object, boolean isShowLoading) {
		model.getOrderDetails("/ot/getorderdetail",object)
				.compose(new IoTransformer<OrderDetailsEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<OrderDetailsEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(OrderDetailsEntity result) {
						super.onNext(result);
						mView.onSucGetOrderDetails(result);
					}
				});
	}

	@Override
	public void getPayStart(HashMap<String, Object> object, boolean isShowLoading) {
		model.getPayStart("/ot/getPayResult",object)
				.compose(new IoTransformer<PayStartEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<PayStartEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(PayStartEntity result) {
						super.onNext(result);
						mView.onSucGetPayStart(result);
					}
				});
	}

	@Override
	public void setZfbPay(HashMap<String, Object> object, boolean isShowLoading) {
		model.setZfbPay("/ot/pay/alipay",object)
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
						mView.onSucSetZfbPay(result);
					}
				});
	}
}
