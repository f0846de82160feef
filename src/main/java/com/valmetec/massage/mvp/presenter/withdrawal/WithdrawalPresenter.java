/*
 * Runs the withdrawal screen's requests: reading real-name data, the "/w/withdrawMoney" figures
 * and the withdrawal list, looking up and binding an Alipay account, and submitting a withdrawal.
 * Every method has the same shape: a fixed path and the caller's map go to the model, the stream
 * is composed with IoTransformer, bound through bindAutoDispose and consumed by a LoadingObserver
 * built with the caller's isShowLoading flag. Results go to a per-request onSuc callback, while
 * all failures share view.onError and carry only the exception message. No method uses another's
 * result, so this class imposes no call order; the view must be attached before any call.
 */
package com.valmetec.massage.mvp.presenter.withdrawal;

import com.valmetec.massage.entity.BindingEntity;
import com.valmetec.massage.entity.NameInformationEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.WithdrawalRecordEntity;
import com.valmetec.massage.mvp.contract.withdrawal.WithdrawalContract;
import com.valmetec.massage.mvp.model.withdrawal.WithdrawalModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @describe:提现
 */

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View>
		implements WithdrawalContract.Presenter {
	/**
	 * Public and not final; each request reads it when called, so replacing it affects only later
	 * requests.
	 */
	public WithdrawalContract.Model model;

	public WithdrawalPresenter() {
		model = new WithdrawalModel();
	}

	@Override
	public void getNameInformation(HashMap<String, Object> object, boolean isShowLoading) {
		model.getNameInformation("/w/getRealId",object)
				.compose(new IoTransformer<NameInformationEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<NameInformationEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						// super.onError runs before the view callback, and a null exception
						// message reaches the view as null.
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(NameInformationEntity result) {
						super.onNext(result);
						mView.onSucGetNameInformation(result);
					}
				});
	}

	@Override
	public void getWithdrawalMonery(HashMap<String, Object> object, boolean isShowLoading) {
		model.getWithdrawalMonery("/w/withdrawMoney",object)
				.compose(new IoTransformer<WithdrawalMoneryEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<WithdrawalMoneryEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(WithdrawalMoneryEntity result) {
						super.onNext(result);
						mView.onSucGetWithdrawalMonery(result);
					}
				});
	}

	@Override
	public void getWithdrawalRecord(HashMap<String, Object> object, boolean isShowLoading) {
		model.getWithdrawalRecord("/w/getlist",object)
				.compose(new IoTransformer<WithdrawalRecordEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<WithdrawalRecordEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(WithdrawalRecordEntity result) {
						super.onNext(result);
						mView.onSucGetWithdrawalRecord(result);
					}
				});
	}

	@Override
	public void getZfbInformation(HashMap<String, Object> object, boolean isShowLoading) {
		// The lookup here and withdrawBind both produce a BindingEntity but report through
		// different callbacks, onSucGetZfbInformation for "/w/bind/serchAli" and onSucWithdrawBind
		// for "/w/bind/alipay".
		model.getZfbInformation("/w/bind/serchAli",object)
				.compose(new IoTransformer<BindingEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<BindingEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(BindingEntity result) {
						super.onNext(result);
						mView.onSucGetZfbInformation(result);
					}
				});
	}

	@Override
	public void setWithdrawal(HashMap<String, Object> object, boolean isShowLoading) {
		// Only a BaseModel comes back, so updated figures or records reach the view only by
		// calling getWithdrawalMonery or getWithdrawalRecord again.
		model.setWithdrawal("/w/withdraw",object)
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
						mView.onSucSetWithdrawal(result);
					}
				});
	}

	@Override
	public void withdrawBind(HashMap<String, Object> object, boolean isShowLoading) {
		model.withdrawBind("/w/bind/alipay",object)
				.compose(new IoTransformer<BindingEntity>())
				.to(mView.bindAutoDispose())
				.subscribe(new LoadingObserver<BindingEntity>(isShowLoading) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.onError(e.getMessage());
					}

					@Override
					public void onNext(BindingEntity result) {
						super.onNext(result);
						mView.onSucWithdrawBind(result);
					}
				});
	}

}
