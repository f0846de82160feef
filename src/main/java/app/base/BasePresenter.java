/*
 * Base presenter holding the attached view and a CommonModel and wrapping network calls. Each
 * helper builds an observable from the ApiClient singleton and maps the response with the mapper
 * for that call style. It then applies IoTransformer, ties the stream to the view's ON_DESTROY
 * through bindAutoDispose, and subscribes a LoadingObserver given the toggle flag. On success the
 * value is cast to Membership and passed to the DataCallback; on error the message goes to the
 * view's onError. attachView must run before any request, since every helper dereferences mView.
 */
package app.base;

import app.network.IoTransformer;
import app.network.client.ApiClient;
import app.net.observer.LoadingObserver;
import app.user.Membership;

import app.CommonModel;
import app.GetMapper;
import app.JsonMapper;
import app.PlainMapper;
import app.PostMapper;

import java.util.HashMap;

public class BasePresenter<V extends BaseView> {
    public V mView;

    public CommonModel commonModel;

    public void attachView(V view) {
        mView = view;
        // A new CommonModel is made on each attach, and every mapper built afterwards shares this
        // instance until the next attach.
        commonModel = new CommonModel();
    }

    public void detachView() {
        // commonModel is kept; requests must not start after this, since each helper calls
        // mView.bindAutoDispose().
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void get(String url, HashMap<String, Object> params, boolean toggle, DataCallback callback) {
        ApiClient.getInstance()
                .fetchWithQuery(url, params)
                .map(new GetMapper(commonModel))
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver(toggle) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast expects GetMapper to emit a Membership; any other type throws
                        // ClassCastException inside onNext.
                        Membership membership = (Membership) o;
                        super.onNext(membership);
                        callback.onResult(membership);
                    }
                });
    }

    public void post(String url, HashMap<String, Object> params, boolean toggle, DataCallback callback) {
        // Same pipeline as the query GET, but params go as a form body and are parsed with
        // PostMapper.
        ApiClient.getInstance()
                .postForm(url, params)
                .map(new PostMapper(commonModel))
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver(toggle) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Membership membership = (Membership) o;
                        super.onNext(membership);
                        callback.onResult(membership);
                    }
                });
    }

    public void postJson(String url, HashMap<String, Object> params, boolean toggle, DataCallback callback) {
        // JSON-body variant, parsed with JsonMapper.
        ApiClient.getInstance()
                .postJson(url, params)
                .map(new JsonMapper(commonModel))
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver(toggle) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Membership membership = (Membership) o;
                        super.onNext(membership);
                        callback.onResult(membership);
                    }
                });
    }

    /**
     * The caller's observer handles loading and errors entirely, so mView.onError is not called
     * here.
     */
    public void get(String url, HashMap<String, Object> params, LoadingObserver observer) {
        ApiClient.getInstance()
                .fetchWithQuery(url, params)
                .map(new GetMapper(commonModel))
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(observer);
    }

    /**
     * Parameterless GET through getPlain and PlainMapper; otherwise it matches the query version.
     */
    public void get(String url, boolean toggle, DataCallback callback) {
        ApiClient.getInstance()
                .getPlain(url)
                .map(new PlainMapper(commonModel))
                .compose(new IoTransformer<>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver(toggle) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        Membership membership = (Membership) o;
                        super.onNext(membership);
                        callback.onResult(membership);
                    }
                });
    }
}
