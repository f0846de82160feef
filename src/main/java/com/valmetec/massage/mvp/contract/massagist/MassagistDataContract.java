package com.valmetec.massage.mvp.contract.massagist;

import com.valmetec.massage.entity.MassagistDataEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师数据接口
 */

public interface MassagistDataContract {

    /**
     * Each Model call takes the request path and a request map. It yields a MassagistDataEntity
     * for onSucGetMassagistData.
     */
    interface Model {
        Observable<MassagistDataEntity> getMassagistData(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {
        void onSucGetMassagistData(MassagistDataEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getMassagistData(HashMap<String, Object> params, boolean isShowDialog);
    }

}
