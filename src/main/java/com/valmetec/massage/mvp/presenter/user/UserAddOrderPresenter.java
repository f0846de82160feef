/*
 * Backs the order placement screen with four independent requests on one model: the fare
 * (/ot/gettravelprice), order submission (/ot/placeorder1), the /ot/pay/alipay call and a payment
 * result query (/ot/getPayResult). Each method passes the caller's map through unchanged, applies
 * IoTransformer, binds to the view's bindAutoDispose converter and subscribes a LoadingObserver
 * with the caller's show flag. The presenter enforces no order among these calls and keeps no
 * state between them, so any sequence is up to the view.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.FareEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.user.UserAddOrderContract;
import com.valmetec.massage.mvp.model.user.UserAddOrderModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class UserAddOrderPresenter extends BasePresenter<UserAddOrderContract.View> implements UserAddOrderContract.Presenter {
    public UserAddOrderContract.Model model = new UserAddOrderModel();

    @Override
    public void getFare(HashMap<String, Object> lhm, boolean show) {
        model.getFare("/ot/gettravelprice", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<FareEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(FareEntity result) {
                        super.onNext(result);
                        mView.onSucGetFare(result);
                    }
                });
    }

    @Override
    public void getPayStart(HashMap<String, Object> lhm, boolean show) {
        model.getPayStart("/ot/getPayResult", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<PayStartEntity>(show) {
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
    public void setZfbPay(HashMap<String, Object> lhm, boolean show) {
        model.setZfbPay("/ot/pay/alipay", lhm)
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
                        mView.onSucSetZfbPay(result);
                    }
                });
    }

    @Override
    public void submitOrder(HashMap<String, Object> lhm, boolean show) {
        model.submitOrder("/ot/placeorder1", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<StringDataIntEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(StringDataIntEntity result) {
                        super.onNext(result);
                        mView.onSucSubmitOrder(result);
                    }
                });
    }
}
