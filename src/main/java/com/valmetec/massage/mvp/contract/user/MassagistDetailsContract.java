/*
 * Declares the massagist details request, which fetches a ProjectListEntity. The Model returns it
 * as an Observable for a path and request map, and the View receives it through onSucGetProect or
 * onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.ProjectListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 按摩师详情接口
 */

public interface MassagistDetailsContract {

    interface Model {
        Observable<ProjectListEntity> getProjectList(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetProect(ProjectListEntity data);

        @Override
        void onError(String str);
    }

    interface  Presenter {

        void getProjectList(HashMap<String,Object> params, boolean isShowDialog);

    }

}
