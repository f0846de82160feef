/*
 * Declares the three roles of the withdrawal feature: a View that receives each typed result or an
 * error message, a Model whose six calls each turn a url plus parameter map into an Observable of
 * an entity, and a Presenter whose six calls take a loading flag in place of the url. Each
 * Presenter method shares its name and map type with a Model method, and a matching onSuc callback
 * on the View takes that method's entity type.
 */
package com.valmetec.massage.mvp.contract.withdrawal;

import com.valmetec.massage.entity.BindingEntity;
import com.valmetec.massage.entity.NameInformationEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.WithdrawalRecordEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface WithdrawalContract {

    interface View extends BaseView {
        void onSucGetNameInformation(NameInformationEntity entity);

        void onSucGetWithdrawalRecord(WithdrawalRecordEntity entity);

        void onSucGetWithdrawalMonery(WithdrawalMoneryEntity entity);

        /**
         * setWithdrawal yields only a BaseModel, so its success callback gets no more specific
         * entity type.
         */
        void onSucSetWithdrawal(BaseModel entity);

        /**
         * The Zfb lookup and withdrawBind both deliver a BindingEntity, so both callbacks share
         * one entity type.
         */
        void onSucGetZfbInformation(BindingEntity entity);

        void onSucWithdrawBind(BindingEntity entity);

        @Override
        void onError(String message);
    }

    interface Model {
        Observable<NameInformationEntity> getNameInformation(String url, HashMap<String, Object> map);

        Observable<WithdrawalRecordEntity> getWithdrawalRecord(String url, HashMap<String, Object> map);

        Observable<BaseModel> setWithdrawal(String url, HashMap<String, Object> map);

        Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String, Object> map);

        Observable<BindingEntity> getZfbInformation(String url, HashMap<String, Object> map);

        Observable<BindingEntity> withdrawBind(String url, HashMap<String, Object> map);
    }

    interface Presenter {
        void getNameInformation(HashMap<String, Object> map, boolean isShowLoading);

        void getWithdrawalRecord(HashMap<String, Object> map, boolean isShowLoading);

        void setWithdrawal(HashMap<String, Object> map, boolean isShowLoading);

        void getWithdrawalMonery(HashMap<String, Object> map, boolean isShowLoading);

        void getZfbInformation(HashMap<String, Object> map, boolean isShowLoading);

        void withdrawBind(HashMap<String, Object> map, boolean isShowLoading);
    }
}
