package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.ProjectListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 首页项目与城市列表接口
 */

public interface UserHomeFragmentContract {

    interface Model {

        Observable<ProjectListEntity> getProjectList(String url, HashMap<String, Object> request);

        /**
         * The city list takes only the url and no request map. Its presenter call likewise takes
         * just the dialog flag.
         */
        Observable<DataStringListEntity> getCityList(String url);

    }

    interface View extends BaseView {

        void onSucGetProect(ProjectListEntity data);

        void onSucGetCityList(DataStringListEntity data);

        @Override
        void onError(String str);
    }

    interface Presenter {

        void getProjectList(HashMap<String, Object> params, boolean isShowDialog);

        void getCityList(boolean isShowDialog);

    }

}
