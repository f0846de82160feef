package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.ProjectDetailsEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 项目详情接口
 */

public interface ProjectDetailsContract {

    /**
     * The request map goes in with the url, and ProjectDetailsEntity comes back to
     * onSucGetProjectDetails.
     */
    interface Model {
        Observable<ProjectDetailsEntity> getProjectDetails(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetProjectDetails(ProjectDetailsEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getProjectDetails(HashMap<String,Object> params, boolean isShowDialog);

    }

}
