/*
 * Backs the technician home screen with four independent requests: statistics from
 * "/m/dataStatis", the profile from "/p/getProfile", the order list from "/om/getlist" and a
 * profile update through "/p/uptProfile2". Every method builds the same chain: model call,
 * IoTransformer, the view's auto-dispose binding, then a LoadingObserver built with the caller's
 * isShow flag. Each success goes to its own onSuc callback on the view, while every failure goes
 * to the shared onError, so the view cannot tell from the error callback alone which request
 * failed. Calls share only the model and view fields, and nothing here orders them.
 */
package com.valmetec.massage.mvp.presenter.massagist;

import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHomeContract;
import com.valmetec.massage.mvp.model.massagist.MassagistHomeModel;

import app.base.BasePresenter;
import app.user.BaseModel;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

/**
 * @Describe 技师首页
 */
public class MassagistHomePresenter extends BasePresenter<MassagistHomeContract.View> implements MassagistHomeContract.Presenter{

    /**
     * Public and non-final; every method reads this field when called, so replacing it changes
     * where all four requests are sent.
     */
    public MassagistHomeContract.Model model = new MassagistHomeModel();

    @Override
    public void getMassagistData(HashMap<String, Object> map, final boolean isShow) {
        // Requests the same path with the same entity type as
        // MassagistDataPresenter.getMassagistData.
        model.getMassagistData("/m/dataStatis", map)
                .compose(new IoTransformer<MassagistDataEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistDataEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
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


    @Override
    public void getMassagistUser(HashMap<String, Object> map, final boolean isShow) {
        // The map is forwarded untouched; MassagistPicManagePresenter and
        // MassagistTimeManagePresenter use the same path for their profile reads.
        model.getMassagistUser("/p/getProfile", map)
                .compose(new IoTransformer<MassagistUserEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<MassagistUserEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MassagistUserEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetMassagistUser(entity);
                    }
                });
    }

    @Override
    public void getOrderList(HashMap<String, Object> map, final boolean isShow) {
        model.getOrderList("/om/getlist", map)
                .compose(new IoTransformer<UserOrderListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<UserOrderListEntity>(isShow) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserOrderListEntity entity) {
                        super.onNext(entity);
                        mView.onSucGetOrderList(entity);
                    }
                });
    }

    @Override
    public void setMassagistTime(HashMap<String, Object> map, final boolean isShow) {
        // Writes through "/p/uptProfile2", the path MassagistTimeManagePresenter uses for
        // setMassagistTime and MassagistPicManagePresenter uses for setMassagistPic. The response
        // is typed only as BaseModel, not as a profile entity.
        model.setMassagistTime("/p/uptProfile2", map)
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
                        mView.onSucSetMassagistTime(entity);
                    }
                });
    }

}
