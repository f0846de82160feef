/*
 * Declares two requests for a massagist list screen, the massagist list and the project list, each
 * as a Model Observable for a path and request map. The Presenter passes params with an
 * isShowDialog flag. The View gets HomeMassagistListEntity or ProjectListEntity through its onSuc
 * callbacks, or onError.
 */
package com.valmetec.massage.mvp.contract.user;

import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.entity.ProjectListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * 栏目推拿师列表接口
 */

public interface MassagistListContract {

    interface Model {
        Observable<HomeMassagistListEntity> getMassagistList(String url, HashMap<String,Object> request);

        Observable<ProjectListEntity> getProjectList(String url, HashMap<String,Object> request);
    }

    interface View extends BaseView {

        void onSucGetMassagistList(HomeMassagistListEntity data);

        void onSucGetProect(ProjectListEntity data);

        @Override
        void onError(String str);
    }

    interface Presenter {

        void getMassagistList(HashMap<String,Object> params, boolean isShowDialog);

        void getProjectList(HashMap<String,Object> params, boolean isShowDialog);
    }

}
