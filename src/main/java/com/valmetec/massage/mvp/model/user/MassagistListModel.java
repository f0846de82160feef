/*
 * Backs a massagist list screen with two pass-through calls on the shared APIHost client, one for
 * massagists and one for projects. The caller's url and map reach the client unchanged, and the
 * returned Observables get no scheduling or error handling here.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistListContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistListModel implements MassagistListContract.Model {
    @Override
    public Observable<HomeMassagistListEntity> getMassagistList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getHomeMassagistList(url, map);
    }

    @Override
    public Observable<ProjectListEntity> getProjectList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getHomeProjectList(url, map);
    }
}
