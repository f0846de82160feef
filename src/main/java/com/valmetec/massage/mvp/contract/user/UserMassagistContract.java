/*
 * Declares the user-side massagist list requests: a massagist list fetched with a path and body
 * map, and a city list fetched with a path alone. Results arrive at the View's onSuc callbacks or
 * onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 栏目推拿师列表
 */

public interface UserMassagistContract {

    interface Model {

        Observable<HomeMassagistListEntity> getMassagistList(String url, HashMap<String, Object> body);

        Observable<DataStringListEntity> getCityList(String url);
    }

    interface View extends BaseView {

        void onSucGetMassagistList(HomeMassagistListEntity data);

        void onSucGetCityList(DataStringListEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getMassagistList(HashMap<String, Object> params, boolean isShowDialog);

        /**
         * Takes no params map, matching the Model's getCityList, which receives only a url.
         */
        void getCityList(boolean isShowDialog);
    }

}
