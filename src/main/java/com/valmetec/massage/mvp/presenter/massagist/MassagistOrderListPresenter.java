/*
 * Fetches the technician's order list from "/om/getlist" and delivers it to the view. Any query
 * values travel in the caller's map unchanged. The request runs through IoTransformer, the view's
 * auto-dispose binding and a LoadingObserver built with the caller's isShow flag.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderListContract;
import com.valmetec.massage.mvp.model.massagist.MassagistOrderListModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 技师订单列表
 */
public class MassagistOrderListPresenter extends BasePresenter<MassagistOrderListContract.View> implements MassagistOrderListContract.Presenter{

    public MassagistOrderListContract.Model model = new MassagistOrderListModel();

    @Override
    public void getOrderList(HashMap<String, Object> map, final boolean isShow) {
        // Uses the same path and UserOrderListEntity type as MassagistHomePresenter.getOrderList.
        model.getOrderList("/om/getlist", map)
                .compose(new IoTransformer<UserOrderListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<UserOrderListEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures reach the view only as a message string, possibly null, after
                        // the base observer has handled the error.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserOrderListEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetOrderList(entity);
                    }
                });
    }

}
