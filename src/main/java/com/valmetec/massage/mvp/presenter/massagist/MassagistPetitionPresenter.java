/*
 * Submits a technician's profile data and fetches a temporary cloud storage credential. Each goes
 * through the same chain of model call, IoTransformer, the view's auto-dispose binding and
 * LoadingObserver. addMassagistData picks its path from state before calling the model, so the one
 * callback, onSucAddMassagistData, serves both paths. The two methods share no data, and nothing
 * in the presenter requires the credential call to come first.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPetitionContract;
import com.valmetec.massage.mvp.model.massagist.MassagistPetitionModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 *@Describe 技师资料提交
 */
public class MassagistPetitionPresenter extends BasePresenter<MassagistPetitionContract.View> implements MassagistPetitionContract.Presenter{

    public MassagistPetitionContract.Model model = new MassagistPetitionModel();

    @Override
    public void addMassagistData(HashMap<String, Object> map, int state, final boolean isShow) {
        String url;
        // Only state 0 selects "/p/uptProfile"; every other value, such as 1 or -1, selects
        // "/p/addProfile", so callers must pass exactly 0 to reach the first path.
        if (state == 0) {
            url = "/p/uptProfile";
        }else {
            url = "/p/addProfile";
        }
        model.addMassagistData(url, map)
                .compose(new IoTransformer<BaseModel>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<BaseModel>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel entity) {
                        super.onNext(entity);
                        mView.onSucAddMassagistData(entity);
                    }
                });
    }


    @Override
    public void getCosSecretId(HashMap<String, Object> map) {
        model.getCosSecretId("/tengxun/cos/getTempToKen", map)
                .compose(new IoTransformer<CosImgerEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<CosImgerEntity>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CosImgerEntity entity) {
                        super.onNext(entity);
                        mView.onSucCosSecretId(entity);
                    }
                });
    }

}
