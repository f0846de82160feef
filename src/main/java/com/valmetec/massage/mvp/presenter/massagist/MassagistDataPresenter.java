/*
 * Fetches the technician's statistics from the "/m/dataStatis" path and hands the result to the
 * attached view. The single request runs through the model, the IoTransformer, the view's
 * auto-dispose binding and a LoadingObserver, whose base handling runs before each view callback.
 * The presenter keeps no state beyond its model and the view inherited from BasePresenter.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistDataContract;
import com.valmetec.massage.mvp.model.massagist.MassagistDataModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 技师接单数据
 */
public class MassagistDataPresenter extends BasePresenter<MassagistDataContract.View> implements MassagistDataContract.Presenter{

    /**
     * Public and non-final, so a caller can swap in another Model implementation before requests
     * are made; the method reads this field each time it is called.
     */
    public MassagistDataContract.Model model = new MassagistDataModel();

    @Override
    public void getMassagistData(HashMap<String, Object> map, final boolean isShow) {
        model.getMassagistData("/m/dataStatis", map)
                .compose(new IoTransformer<MassagistDataEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistDataEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and only then does the
                        // view get the message text, which Throwable returns as null for an
                        // exception built without one.
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistDataEntity entity) {
                        super.onNext(entity);
                       mView.onSucGetMassagistData(entity);
                    }
                });
    }

}
