/*
 * Supplies a project list by forwarding url and map to the same getHomeProjectList client call
 * used by the home and list models, returning its Observable unchanged.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.MassagistDetailsContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistDetailsMode implements MassagistDetailsContract.Model {
    @Override
    public Observable<ProjectListEntity> getProjectList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getHomeProjectList(url, map);
    }
}
