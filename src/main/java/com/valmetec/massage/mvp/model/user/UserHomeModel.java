/*
 * Fetches app version information by passing the url alone to APIHost's getAppVersion. The
 * Observable comes back unchanged, with no parameters, threading or error handling added.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeContract;

import io.reactivex.rxjava3.core.Observable;

public class UserHomeModel implements UserHomeContract.Model {
    @Override
    public Observable<AppVersionEntity> getAppVersion(String url) {
        return APIHost.getHost().getAppVersion(url);
    }
}
