package com.valmetec.massage.mvp.contract.massagist;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import k.a.p.b.o;

/**
 * 推拿师完善资料接口
 */

public interface MassagistInformationContract {

    interface Model {

        /**
         * Success yields only a BaseModel, so the view receives no updated user entity.
         */
        o<BaseModel> setMassagistUser(String headers, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucSetMassagistUser(BaseModel data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void setMassagistUser(HashMap<String,Object> params, boolean isShowDialog);
    }

}
