package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.mvp.contract.user.UserHomeContract;

import k.a.p.b.o;

public class UserHomeModel implements UserHomeContract.Model {
    @Override
    public o<AppVersionEntity> getAppVersion(String url) {
        return APIHost.getHost().getAppVersion(url);
    }
}
