/*
 * Forwards the caller's url and parameter map to APIHost's getProjectDetails and hands back its
 * Observable untouched, leaving threading, subscription and error handling to the caller.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.ProjectDetailsEntity;
import com.valmetec.massage.mvp.contract.user.ProjectDetailsContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class ProjectDetailsModel implements ProjectDetailsContract.Model {
    @Override
    public Observable<ProjectDetailsEntity> getProjectDetails(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getProjectDetails(url,map);
    }
}
