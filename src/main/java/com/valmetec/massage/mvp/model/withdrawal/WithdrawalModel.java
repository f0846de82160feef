/*
 * Gathers the withdrawal calls: two reads that return a BindingEntity, plus reads of the
 * withdrawable amount, the withdrawal records and name information, and a withdrawal submission.
 * Every method passes url and map unchanged to the shared APIHost client and returns its
 * Observable as is. Only the submission goes through the generic postJsonCommon and yields a bare
 * BaseModel, while the rest use dedicated typed calls.
 */
package com.valmetec.massage.mvp.model.withdrawal;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.BindingEntity;
import com.valmetec.massage.entity.NameInformationEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.WithdrawalRecordEntity;
import com.valmetec.massage.mvp.contract.withdrawal.WithdrawalContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class WithdrawalModel implements WithdrawalContract.Model {
    @Override
    public Observable<BindingEntity> getZfbInformation(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getZfbBinding(url, map);
    }

    @Override
    public Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getWithdrawalMonery(url, map);
    }

    @Override
    public Observable<BaseModel> setWithdrawal(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postJsonCommon(url, map);
    }

    @Override
    public Observable<WithdrawalRecordEntity> getWithdrawalRecord(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getWithdrawalRecord(url, map);
    }

    /**
     * Returns the same BindingEntity type as getZfbInformation, but through the client's own
     * withdrawBind call rather than getZfbBinding.
     */
    @Override
    public Observable<BindingEntity> withdrawBind(String url, HashMap<String, Object> map) {
        return APIHost.getHost().withdrawBind(url, map);
    }

    @Override
    public Observable<NameInformationEntity> getNameInformation(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getNameInformation(url, map);
    }
}
