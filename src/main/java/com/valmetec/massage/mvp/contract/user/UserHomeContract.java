package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.AppVersionEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 首页接口
 */

public interface UserHomeContract {

    interface Model {

        Observable<AppVersionEntity> getAppVersion(String url);
    }

    interface View extends BaseView {

        void onSucGetAppVersion(AppVersionEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        /**
         * The map is named headers here, while the Model takes only the url and no body.
         */
        void getAppVersion(HashMap<String, Object> headers);

    }

}
