/*
 * Observer base that keeps the Disposable handed over in onSubscribe so subclasses and callers can
 * cancel the subscription or ask whether it is cancelled; before onSubscribe runs, dispose does
 * nothing and isDisposed reports false.
 */
package app.net.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 观察者基类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public Disposable disposable;


    /**
     * 主动取消订阅
     */
    public void dispose() {
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }

    /**
     * 当前订阅是否已被取消
     */
    public boolean isDisposed() {
        if (disposable == null) {
            return false;
        }
        return disposable.isDisposed();
    }

    /**
     * 当被订阅的时候回调此函数
     * 可以保存Disposable ，以便主动取消此次订阅
     */
    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }
}
