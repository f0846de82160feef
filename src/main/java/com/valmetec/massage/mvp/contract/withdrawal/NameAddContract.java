package com.valmetec.massage.mvp.contract.withdrawal;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Model methods take the url as an argument, while Presenter methods take only the map and a loading
 * flag.
 */
public interface NameAddContract {

    interface View extends BaseView {
        void onSucAddName(BaseModel entity);

        @Override
        void onError(String message);
    }

    interface Model {
        Observable<BaseModel> addName(String url, HashMap<String, Object> map);
    }

    interface Presenter {
        void addName(HashMap<String, Object> map, boolean isShowLoading);
    }
}
