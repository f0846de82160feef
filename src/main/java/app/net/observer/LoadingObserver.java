/*
 * Observer that shows a loading dialog while a request runs and turns failures into toasts, a
 * logout with a jump to the login screen, or a local broadcast. onSubscribe shows the dialog when
 * loadingShow is set. onNext and onError both go through onComplete, which hides the dialog and
 * disposes the subscription, so the upstream is cut after the first item or the error. Subclasses
 * override onErrorShow and return true to take over showing the message themselves.
 */
package app.net.observer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.app.manager.ActivityStack;
import com.valmetec.massage.api.Skip;
import com.example.app.manager.UserManager;
import app.network.error.ApiException;
import app.network.error.ServerException;
import com.example.app.util.PhoneUtil;
import com.example.app.util.ToastUtil;
import app.common.loading.LoadingDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import app.common.AppContextHolder;

import java.io.EOFException;

/**
 * 主要的Observer
 */
public class LoadingObserver<T> extends BaseObserver<T> {
    /**
     * Dialog text; only the first element is shown, and the constructor replaces this default with
     * the varargs array.
     */
    public String[] showMeg = {""};
    public final boolean loadingShow;

    /**
     * Time in milliseconds of the last tokenOut run that got past the 500 ms check.
     */
    public long startTime=0;

    public LoadingObserver(boolean loadingShow, String... args) {
        this.loadingShow = loadingShow;
        showMeg = args;
    }

    /**
     * 重写如果不做任何处理，则继续弹框，否则不显示
     */
    public boolean onErrorShow(String msg) {
        return false;
    }

    /**
     * 错误处理 默认调用 onComplete
     */
    @Override
    public void onError(Throwable e) {//关闭dialog
        // Hides the dialog and disposes first, so no error path leaves the spinner on screen.
        onComplete();

        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            String code = exception.code;
            String msg = exception.msg;
            // With no code, msg is never toasted here; only the onErrorShow hook receives it.
            if (PhoneUtil.isEmpty(code)) {
                if (!onErrorShow(msg)) {
                    e.getMessage();
                }
                return;
            }
            // 4005 and 4001 are ignored, 500 toasts msg even if onErrorShow would take it, and any
            // other code toasts unless the hook returns true.
            switch (code) {
                case "4005":
                    //不做处理
                    break;
                case "500":
                    ToastUtil.getInstance().showToast(msg);
                    break;

                case "4001":
                    //不做处理
                    break;
                default:
                    if (!onErrorShow(msg)) {
                        ToastUtil.getInstance().showToast(msg);
                    }
                    break;
            }

        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Only these two error codes lead to a logout; any other ApiException ends with no
            // message.
            if (apiException.errorCode == 401 || apiException.errorCode == 4005) {
                tokenOut();
            }

        } else {
            // Remaining errors are matched by message text; String.valueOf turns a null message
            // into "null", so these contains checks cannot throw.
            if (String.valueOf(e.getMessage()).contains("java.lang.IllegalStateException")) {
                e.getMessage().toString();
                ToastUtil.getInstance().showToast("");
            } else if (String.valueOf(e.getMessage()).contains("403")) {
                ToastUtil.getInstance().showToast("登录已过期，请重新登录！");
                // Besides the toast, a local broadcast lets registered receivers react to the
                // expired login.
                LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(new Intent("com.valmetec.massage.token_overdue"));
            } else {
                if (!onErrorShow("")) {
                    e.getMessage();
                    // EOFException ends without a toast; other errors show their message, or the
                    // text "null" when they have none.
                    if (e instanceof EOFException) return;
                    ToastUtil.getInstance().showToast(new StringBuilder().append("").append(e.getMessage()).toString());
                }
            }
        }
    }


    private void tokenOut() {
        // Example: a second call 200 ms after the first returns at once; startTime belongs to this
        // observer, so only repeat calls on the same instance are throttled.
        if (System.currentTimeMillis() - startTime < 500) {
            return;
        }
        startTime = System.currentTimeMillis();
        // The user is cleared and the login screen opened only when a current activity exists and
        // is not finishing; otherwise the stored user stays.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            UserManager.Holder.INSTANCE.clearUser();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowLogin", true);
            Skip.getInstance().toLoginActivity(activity);
        }
    }

    /**
     * 完成，隐藏菊花
     */
    @Override
    public void onComplete() {
        // Same flag as onSubscribe, so the dialog is dismissed only when this observer showed it.
        if (loadingShow) {
            LoadingDialog.getInstance().dismiss();
        }
        dispose();//切断上游发射
    }

    /**
     * 成功，隐藏菊花
     */
    @Override
    public void onNext(T t) {
        onComplete();
    }

    /**
     * 发起订阅，显示菊花
     */
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (loadingShow) {
            // Falls back to empty text when no message was passed.
            LoadingDialog.getInstance().show((PhoneUtil.isEmpty(showMeg) || showMeg.length <= 0) ? "" : showMeg[0]);
        }
    }

}
