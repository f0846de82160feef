/*
 * Declares the three wallet requests: getDatas2, getAccountprofit and getWithdrawalMonery. Each
 * Model method turns a path and request map into an Observable of its own entity. Each Presenter
 * method takes params and an isShowDialog flag, and the View has one onSuc callback per entity
 * plus onError.
 */
package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.MassagistData2Entity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.massagistIncomeListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 钱包接口
 */

public interface WalletContract {

    interface Model {
        Observable<MassagistData2Entity> getDatas2(String url, HashMap<String,Object> request);

        Observable<massagistIncomeListEntity> getAccountprofit(String url, HashMap<String,Object> request);

        Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String,Object> request);
    }

    /**
     * Presenter is declared before View here; in Java the order of nested interfaces has no
     * effect.
     */
    interface  Presenter {
        void getDatas2(HashMap<String,Object> params, boolean isShowDialog);

        void getAccountprofit(HashMap<String,Object> params, boolean isShowDialog);

        void getWithdrawalMonery(HashMap<String,Object> params, boolean isShowDialog);
    }

    interface View extends BaseView {
        void onSucGetDatas2(MassagistData2Entity data);

        void onSucGetAccountprofit(massagistIncomeListEntity data);

        void onSucGetWithdrawalMonery(WithdrawalMoneryEntity data);

        @Override
        void onError(String str);
    }
}
