/*
 * Base class for presenter-backed fragments. It inflates the layout once and caches it in `view`,
 * so later onCreateView calls return the same root. Visibility callbacks come from
 * setUserVisibleHint, onResume and onPause, guided by first-time flags, and initPrepare makes sure
 * onFirstUserVisible runs once. Throttled click subscriptions collect in a lazily created
 * CompositeDisposable that onDestroyView clears. Permission requests go through RxPermissions and
 * report back through permissSuccess or permissFail. Small helpers cover dialogs, refresh layouts
 * and underlined text.
 */
package com.bz.commonlib.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.BasePresenter;
import app.base.BaseView;

import com.example.app.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Set in onAttach; isEasyPermissionsDialog2 builds its dialogs with this context.
     */
    public Context mContext;
    /**
     * Not assigned in this class. While it is null, onCreateView runs the init hooks, and
     * onDestroy detaches it only when set.
     */
    public T mPresenter;

    /**
     * Replaced on every onCreateView and released in onDestroyView, so each view lifetime has its
     * own binding.
     */
    public Unbinder unbinder;
    /**
     * Holds every delayClick subscription; reach it through getCompositeSubscription, since this
     * field stays null until the first use.
     */
    public CompositeDisposable compositeSubscription;
    /**
     * Cached root view, kept across onDestroyView; getView returns it instead of the Fragment's
     * own reference.
     */
    public View view;

    /**
     * 是否是第一次可见，第一次不可见
     */
    public boolean isFirstResume = true;
    /**
     * Each flag is cleared by the first visible or invisible hint, which picks the first-time
     * callback over the repeat one.
     */
    public boolean isFirstVisible = true;
    public boolean isFirstInvisible = true;

    /**
     * Set by initPrepare, so onFirstUserVisible runs at most once, whichever of setUserVisibleHint
     * or onActivityCreated reaches it first.
     */
    public boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasBusEvent is read again in onDestroy, so it must return the same value both times for
        // register and unregister to pair up.
        if (hasBusEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only when nothing is cached, with attachToRoot false because the fragment
        // manager adds the returned view itself.
        if (view == null) {
            view = inflater.inflate(setLayout(), container, false);
        }
        // Binds the fields again against the cached view each time a view is requested.
        unbinder = ButterKnife.bind(this, view);
        // The hooks run only while mPresenter is null. With a cached view, a second onCreateView
        // therefore runs them again on the same widgets.
        if (mPresenter == null) {
            initView();
            initData();
            initListener();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment outside a pager keeps the default visible hint, and a pager's first page may
        // be marked visible before its view exists: either way the first visibility comes here.
        if (getUserVisibleHint()) initPrepare();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when this fragment reaches ON_DESTROY, not when
        // its view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Uses the same condition as the registration in onCreate.
        if (hasBusEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Calling the getter here creates the container if delayClick never did. Subscriptions and
        // bindings are released before super.onDestroyView(). The container is cleared, not
        // disposed, so a view made again from the cached one can register its clicks anew.
        if (!getCompositeSubscription().isDisposed()) {
            getCompositeSubscription().clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports hiding only for a fragment that is currently meant to be visible, so an
        // off-screen pager page stays silent.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initPrepare already reports the first visibility.
        // For example, leaving for another activity calls onUserInvisible in onPause, and
        // returning calls onUserVisible here.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager, an off-screen page first gets false and so onFirstUserInvisible. Swiping to
        // it gives true and the first-visible path; swiping away again gives onUserInvisible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                // Before onCreateView has run, onActivityCreated calls it once the views are bound.
                if (view != null) initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * isPrepared is set after the callback, inside a synchronized method, so two callers cannot
     * both run it.
     */
    public synchronized void initPrepare() {
        if (!isPrepared) {
            onFirstUserVisible();
            isPrepared = true;
        }
    }

    /**
     * 第一次fragment可见
     */
    public void onFirstUserVisible() {
    }

    /**
     * 第一次fragment不可见
     */
    public void onFirstUserInvisible() {
    }

    /**
     * fragment可见
     */
    public void onUserVisible() {
    }

    /**
     * fragment不可见
     */
    public void onUserInvisible() {
    }

    /**
     * Resource id inflated once in onCreateView.
     */
    public abstract int setLayout();//绑定布局

    public abstract void initView();//初始化界面

    public abstract void initData();//初始化数据

    public void initListener() {//初始化监听
    }

    public boolean hasBusEvent() {//事件总线状态
        return false;
    }


    /**
     * Lazily creates the container so delayClick and onDestroyView can both use it without a null
     * check.
     */
    private CompositeDisposable getCompositeSubscription() {
        if (this.compositeSubscription == null) {
            this.compositeSubscription = new CompositeDisposable();
        }

        return this.compositeSubscription;
    }

    /**
     * 默认延时点击300毫秒
     *
     * @param view
     * @param consumer
     */
    public void delayClick(View view, Consumer<View> consumer) {
        // Uses a 300 ms throttle window.
        this.delayClick(view, consumer, 300L);
    }

    /**
     * 手动输入延时点击
     *
     * @param view
     * @param consumer
     * @param time     delayClick时间
     */
    public void delayClick(View view, Consumer<View> consumer, long time) {
        // throttleFirst passes the first click of each window. With a 300 ms window, clicks at 0,
        // 100 and 350 ms deliver 0 and 350. An exception from the consumer is shown as a toast and
        // ends this subscription, so later clicks on that view are no longer delivered.
        this.getCompositeSubscription().add(this.clickAction(view).throttleFirst(time, TimeUnit.MILLISECONDS).subscribe(consumer, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.getInstance().showToast(throwable.getMessage());
            }
        }));
    }

    /**
     * On subscribe, sets a click listener that emits the clicked view; it replaces any listener
     * already on the target.
     */
    private Observable<View> clickAction(final View target) {
        ObservableOnSubscribe<View> source = new ObservableOnSubscribe<View>() {
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                target.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
            }
        };
        return Observable.create(source);

    }

    public void permissFail(int requestCode) {
    }

    public void permissSuccess(int requestCode) {
    }

    /**
     * Goes straight to the runtime request with no explanation dialog.
     */
    public void isEasyPermissions(int code, String[] ss) {
        getPermiss(code, ss);
    }

    public void isEasyPermissionsDialog(final int code, final String... ss) {
        // Only code 100 does anything, and only ss[0] decides whether the permission is already
        // held.
        if (code == 100) {
            if (checkPermission(ss[0])) {
                permissSuccess(code);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("申请权限");
                builder.setMessage("我们需要获取您的相册权限，才能进行拍照上传照片功能");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Allow" starts the request; "Deny" only closes the dialog, and neither
                        // permissSuccess nor permissFail is called.
                        isEasyPermissions(code, ss);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        }
    }

    //用于判断是否有某个权限
    private boolean checkPermission(String string) {
        // Needs an attached activity, since getActivity supplies the context for the check.
        int permission = ContextCompat.checkSelfPermission(getActivity(), string);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    //用于获取权限   注意权限需要自己添加
    public void getPermiss(final int requestCode, String... permissions) {
        // RxPermissions emits true only when every requested permission is granted, so one denial
        // sends the whole request to permissFail.
        new RxPermissions(BaseFragment.this)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) { //申请成功
                            permissSuccess(requestCode);
                        } else {  //申请失败
                            permissFail(requestCode);
                        }
                    }
                });
    }

    //基本权限管理框架的使用
    public void isEasyPermissionsDialog2(final int code, final String[] ss) {
        // Only the first permission is checked; if it is held, success is reported without
        // requesting the others.
        if (checkPermission(ss[0])) {
            permissSuccess(code);
        } else {
            // Codes 101 and 100 show an explanation with different text first; any other code
            // requests at once.
            if (code == 101) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("申请权限");
                builder.setMessage("我们需要获取您的存储权限，已保持您的账号登录状态以及获取相册上传图片等操作");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermiss(code, ss);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (code == 100) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("申请权限");
                builder.setMessage("我们需要获取您的相册权限，才能进行拍照上传照片功能");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermiss(code, ss);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                getPermiss(code, ss);
            }

        }
    }

    /**
     * @描述: Desc: 销毁dialog
     */
    public void destroyDialog(Dialog dialog) {
        // Safe with null, and dismisses only a dialog that is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();//赶紧销毁dialog
        }
    }

    /**
     * @描述: Desc: 结束刷新和加载状态
     */
    public void overRefresh(SmartRefreshLayout mRefreshLayout) {
        if (mRefreshLayout == null) {
            return;
        }
        // Each finish call runs only in its matching state, so an idle layout is left alone.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        // Clears the no-more-data mark so load-more works again after any refresh.
        mRefreshLayout.setNoMoreData(false);
    }

    /**
     * @描述: Desc:文字添加下划线
     */
    public void setBottomLine(TextView view) {
        // setFlags replaces the whole flag set, which also clears anti-aliasing; the next line
        // turns it back on.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }
}
