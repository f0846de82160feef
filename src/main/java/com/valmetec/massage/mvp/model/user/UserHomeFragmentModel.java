/*
 * Feeds the user home fragment with the project list and the city list through the shared APIHost
 * client, returning each Observable unchanged.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.ProjectListEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeFragmentContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserHomeFragmentModel implements UserHomeFragmentContract.Model {
    @Override
    public Observable<ProjectListEntity> getProjectList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getHomeProjectList(url, map);
    }

    /**
     * Takes no parameter map, so the city list request is built from the url alone.
     */
    @Override
    public Observable<DataStringListEntity> getCityList(String url) {
        return APIHost.getHost().getDataStringList(url);
    }
}
