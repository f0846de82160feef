/*
 * Connects the address screens to the backend. Each of the five methods asks the shared model for
 * one endpoint's response, applies IoTransformer, hands the subscription to the view's
 * bindAutoDispose converter, and subscribes a LoadingObserver built with the caller's show flag. A
 * success goes to that operation's own view callback. Every failure goes to the single view
 * onError, carrying only the exception message. Apart from the model field no state is kept, and
 * each call starts its own subscription.
 */
package com.valmetec.massage.mvp.presenter.user;

import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;
import com.valmetec.massage.mvp.contract.user.AddressManagementContract;
import com.valmetec.massage.mvp.model.user.AddressManagementModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AddressManagementPresenter extends BasePresenter<AddressManagementContract.View> implements AddressManagementContract.Presenter {
    /**
     * Created once per presenter and used by all five methods. It is public and non-final, so
     * anything holding the presenter can replace it before a request is issued.
     */
    public AddressManagementContract.Model model = new AddressManagementModel();

    @Override
    public void addAddress(HashMap<String, Object> lhm, boolean show) {
        model.addAddress("/ta/addaddress", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(show) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first. The view then gets
                        // getMessage(), which is null for exceptions built without a message, and
                        // the exception type is lost.
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        super.onNext(result);
                        mView.onSucAddAddress(result);
                    }
                });
    }

    @Override
    public void delAddressList(HashMap<String, Object> lhm, boolean show) {
        model.delAddressList("/ta/deladdress", lhm)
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
                        mView.onSucDelAddressList(result);
                    }
                });
    }

    @Override
    public void getAddressDetails(HashMap<String, Object> lhm, boolean show) {
        model.getAddressDetails("/ta/getaddressdetail", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AddressDetailsEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AddressDetailsEntity result) {
                        super.onNext(result);
                        mView.onSucGetAddressDetails(result);
                    }
                });
    }

    @Override
    public void getAddressList(HashMap<String, Object> lhm, boolean show) {
        model.getAddressList("/ta/list", lhm)
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<AddressListEntity>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AddressListEntity result) {
                        super.onNext(result);
                        mView.onSucGetAddressList(result);
                    }
                });
    }

    @Override
    public void uptAddressList(HashMap<String, Object> lhm, boolean show) {
        model.uptAddressList("/ta/uptaddress", lhm)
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
                        mView.onSucUptAddressList(result);
                    }
                });
    }
}
