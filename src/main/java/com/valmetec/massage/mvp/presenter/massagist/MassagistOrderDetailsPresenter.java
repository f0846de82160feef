/*
 * Loads one order's details from "/om/getorderdetail" and changes that order through
 * "/om/uptOrder". The two requests are independent chains of model call, IoTransformer, the view's
 * auto-dispose binding and a LoadingObserver carrying the caller's isShow flag, and each success
 * reaches a separate view callback. The details are not refetched after an update here, so a view
 * that wants fresh data after onSucUptOrderStart has to call getOrderDetails itself.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderDetailsContract;
import com.valmetec.massage.mvp.model.massagist.MassagistOrderDetailsModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 订单详情
 */
public class MassagistOrderDetailsPresenter extends BasePresenter<MassagistOrderDetailsContract.View> implements MassagistOrderDetailsContract.Presenter{

    /**
     * Public and non-final; both requests read it at call time, so assigning another Model
     * redirects them.
     */
    public MassagistOrderDetailsContract.Model model = new MassagistOrderDetailsModel();

    @Override
    public void getOrderDetails(HashMap<String, Object> map, final boolean isShow) {
        model.getOrderDetails("/om/getorderdetail", map)
                .compose(new IoTransformer<OrderDetailsEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<OrderDetailsEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderDetailsEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetOrderDetails(entity);
                    }
                });
    }

    @Override
    public void uptOrderStart(HashMap<String, Object> map, final boolean isShow) {
        // Which order and what change are both carried in the caller's map; the presenter adds
        // nothing to it and gets back only a BaseModel.
        model.uptOrderStart("/om/uptOrder", map)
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
                        mView.onSucUptOrderStart(entity);
                    }
                });
    }

}
