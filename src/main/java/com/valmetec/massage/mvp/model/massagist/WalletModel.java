/*
 * Gathers the wallet contract's three reads, each a direct hand-off of url and map to
 * APIHost.getHost(). getAccountprofit is shared with AgentIncomeListModel and getWithdrawalMonery
 * with AgentHomeModel, so those models get identical entity types; getDatas2 yields
 * MassagistData2Entity.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistData2Entity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.massagist.WalletContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class WalletModel implements WalletContract.Model {

    @Override
    public Observable<massagistIncomeListEntity> getAccountprofit(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getAccountprofit(url, hashMap);
    }

    /**
     * Uses getDatas2, distinct from getMassagistData, and so returns a different entity type.
     */
    @Override
    public Observable<MassagistData2Entity> getDatas2(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getDatas2(url, map);
    }

    @Override
    public Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getWithdrawalMonery(url, map);
    }
}
