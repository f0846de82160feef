/*
 * Wraps the address endpoints for the address management screen. Each method passes the caller's
 * url and parameter map unchanged to the shared client from APIHost.getHost() and returns its
 * Observable as is. Listing and details use dedicated typed calls. Adding and updating go through
 * postJsonCommon, deleting goes through postWithToken, and all three write calls yield a plain
 * BaseModel. No threading or error handling is added here.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.AddressDetailsEntity;
import com.valmetec.massage.entity.AddressListEntity;
import com.valmetec.massage.mvp.contract.user.AddressManagementContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AddressManagementModel implements AddressManagementContract.Model {
    @Override
    public Observable<AddressListEntity> getAddressList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getAddressList(url, map);
    }

    @Override
    public Observable<BaseModel> addAddress(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postJsonCommon(url, map);
    }

    @Override
    public Observable<AddressDetailsEntity> getAddressDetails(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getAddressDetails(url, map);
    }

    @Override
    public Observable<BaseModel> uptAddressList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postJsonCommon(url, map);
    }

    @Override
    public Observable<BaseModel> delAddressList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url, map);
    }
}
