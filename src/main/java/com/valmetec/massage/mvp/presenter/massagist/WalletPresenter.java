/*
 * Backs the technician wallet screen with three independent requests: "/m/accountprofit" yielding
 * a massagistIncomeListEntity, "/m/dataStatis2" yielding a MassagistData2Entity, and
 * "/w/withdrawMoney" yielding a WithdrawalMoneryEntity. Each follows the same chain of model call,
 * IoTransformer, the view's auto-dispose binding and a LoadingObserver holding the caller's isShow
 * flag. Every success goes to its own view callback and every failure to the shared onError.
 * Nothing here requests the other two again after a withdrawal, so the view has to ask for them if
 * it needs current values.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.MassagistData2Entity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.massagist.WalletContract;
import com.valmetec.massage.mvp.model.massagist.WalletModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 技师钱包
 */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter{

    /**
     * Public and non-final; all three methods read it when called, so replacing it redirects every
     * wallet request.
     */
    public WalletContract.Model model = new WalletModel();

    @Override
    public void getAccountprofit(HashMap<String, Object> map, final boolean isShow) {
        model.getAccountprofit("/m/accountprofit", map)
                .compose(new IoTransformer<massagistIncomeListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<massagistIncomeListEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(massagistIncomeListEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetAccountprofit(entity);
                    }
                });
    }


    @Override
    public void getDatas2(HashMap<String, Object> map, final boolean isShow) {
        // Uses "/m/dataStatis2", not the "/m/dataStatis" path of the home and data presenters, and
        // a different entity type.
        model.getDatas2("/m/dataStatis2", map)
                .compose(new IoTransformer<MassagistData2Entity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistData2Entity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistData2Entity entity) {
                        super.onNext(entity);
                        mView.onSucGetDatas2(entity);
                    }
                });
    }

    @Override
    public void getWithdrawalMonery(HashMap<String, Object> map, final boolean isShow) {
        // The withdrawal response comes back as a WithdrawalMoneryEntity. A failure reaches the
        // view only as the exception's message, which may be null, so the view cannot tell from it
        // alone which of the three requests failed.
        model.getWithdrawalMonery("/w/withdrawMoney", map)
                .compose(new IoTransformer<WithdrawalMoneryEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<WithdrawalMoneryEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(WithdrawalMoneryEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetWithdrawalMonery(entity);
                    }
                });
    }

}
