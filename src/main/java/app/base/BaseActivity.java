/*
 * Common base for presenter-driven screens. Its setContentView override styles the status bar,
 * locks portrait, inflates the layout and binds ButterKnife views. It then adds the activity to
 * ActivityStack and runs initView, attaches mPresenter, and runs initData and initListener,
 * optionally registering with EventBus; onDestroy undoes these steps. Throttled clicks keep their
 * subscriptions in a lazily created CompositeDisposable, and bindAutoDispose lets presenters tie
 * requests to ON_DESTROY. Permission helpers check, explain and request runtime permissions,
 * reporting through the overridable permissSuccess and permissFail hooks.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.valmetec.massage.R;
import com.example.app.manager.ActivityStack;
import app.ui.dialog.custom.CustomDialogBuilder;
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

/**
 * @Description: Activity基类，处理一些通用的操作
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Holds the runtime subclass name, not BaseActivity.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * 绑定ButterKnife的Unbinder
     */
    public Unbinder unbinder;
    /**
     * 订阅管理器
     */
    public CompositeDisposable compositeSubscription;
    /**
     * 上下文{@link Context}
     */
    public Context mContext;

    /**
     * P代理层
     */
    public T mPresenter;

    /**
     * 初始化一些控件
     */
    public abstract void initView();

    /**
     * 初始化数据,例如<p>{@link android.app.Activity#getIntent()}</p>
     */
    public abstract void initData();

    /**
     * 初始化点击事件
     */
    public void initListener() {
    }


    /**
     * 设置是否是白色状态栏
     *
     * @return true:状态栏为白色
     */
    public boolean setLightBar() {
        // Read by setStatusBar before the layout is inflated; on Android 6.0 and later, true adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status bar icons for a light
        // background.
        return true;
    }

    /**
     * 是否注册订阅事件
     *
     * @return true:默认false
     */
    public boolean hasBusEvent() {
        // Decides both the EventBus register in setContentView and the unregister in onDestroy, so
        // it must return the same value both times; EventBus throws on register if the subclass
        // has no @Subscribe methods.
        return false;
    }

    /**
     * 设置底部横线
     */
    public void setBottomLine(TextView tv) {
        // setFlags replaces every existing paint flag with underline only, which is why
        // anti-aliasing is switched back on next.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * 权限请求结果
     *
     * @param code 请求的权限码
     */
    public void permissSuccess(int code) {
    }

    /**
     * Called when a permission is refused; getPermiss decides whether this fires directly or via
     * the settings dialog's Cancel button.
     */
    public void permissFail(int code) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Window styling runs before super.setContentView so the first inflated frame already has
        // the transparent, full-screen-layout status bar.
        setStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.setContentView(layoutResID);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        //加入Activity栈进行管理
        ActivityStack.getInstance();
        // The getInstance result is unused; the activity goes straight into the static list, and
        // onDestroy takes it out through removeActivity.
        ActivityStack.activities.add(this);
        mContext = this;

        // Order matters: initView runs before the presenter is attached and initData after, so
        // loading started in initData finds a view. The subclass must set mPresenter before
        // calling setContentView, or attachView is skipped and the presenter's mView stays null.
        initView();
        if (mPresenter != null) mPresenter.attachView(this);
        initData();
        initListener();
        //注册订阅事件
        if (hasBusEvent()) EventBus.getDefault().register(this);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Any stream converted with this is disposed when the activity reaches ON_DESTROY;
        // BasePresenter applies it to every request.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void delayClick(View view, Consumer<View> consumer) {
        // Default throttle window of 300 ms.
        delayClick(view, consumer, 300);
    }

    public void delayClick(View view, Consumer<View> consumer, long time) {
        // throttleFirst passes the first tap and drops the rest of its window: with taps at 0, 100
        // and 350 ms, the 0 ms tap starts a window ending at 300 ms, so 100 is dropped and 350 is
        // delivered.
        getCompositeSubscription().add(clickAction(view)
                .throttleFirst(time, TimeUnit.MILLISECONDS)
                .subscribe(consumer, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the stream, including exceptions thrown by consumer, land
                        // here as a toast of the message; after that the subscription is disposed
                        // and no further clicks are delivered.
                        ToastUtil.getInstance().showToast(throwable.getMessage());
                    }
                }));
    }

    private Observable<View> clickAction(View view) {
        ObservableOnSubscribe<View> source = new ObservableOnSubscribe<View>() {

            @Override
            public void subscribe(ObservableEmitter<View> e) throws Exception {
                // Subscribing replaces any click listener already on the view; the listener stays
                // after disposal, and the emitter then ignores its clicks.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e.onNext(v);
                    }
                });
            }
        };
        return Observable.create(source);
    }

    private boolean checkPermission(String perm) {
        return (ContextCompat.checkSelfPermission(mContext, perm) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 单个权限检测，若无权限则提示，有则成功
     */
    public void isEasyPermissions(final int code, final String[] perm) {
        // Only perm[0] is checked; if it is granted, success is reported without asking for the
        // rest, while getPermiss requests every entry in perm.
        boolean havePermission = checkPermission(perm[0]);
        if (!havePermission) {
            // Codes 101 and 100 explain the request and ask only when allow is tapped. Refusing
            // just closes the dialog, so neither permissSuccess nor permissFail fires. Any other
            // code asks at once.
            if (code == 101) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("申请权限");
                builder.setMessage("我们需要获取您的存储权限，已保持您的账号登录状态以及获取相册上传图片等操作");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermiss(code, perm);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return;
            } else if (code == 100) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("申请权限");
                builder.setMessage("我们需要获取您的相册权限，才能进行拍照上传照片功能");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPermiss(code, perm);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return;
            }
            getPermiss(code, perm);
        } else {
            permissSuccess(code);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setStatusBar() {
        getWindow().setNavigationBarColor(Color.BLACK);
        Window window = getWindow();
        // setStatusBarColor below only takes effect while the translucent status flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Android版本大于Android6.0（M）时处理，状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean lightStatusBar = setLightBar();
            if (lightStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //白色状态栏字体
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // The light-icon flag exists only from Android 6.0, so below that setLightBar is
            // ignored and only layout flags are set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // A transparent color with LAYOUT_FULLSCREEN lets content draw behind the status bar, so
        // layouts must leave room for it themselves.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @SuppressLint("CheckResult")
    public void getPermiss(int code, String... permission) {
        // requestEachCombined folds all requested permissions into one result: granted only if
        // every permission is granted, and shouldShowRequestPermissionRationale if any may still
        // show one.
        new RxPermissions(this).requestEachCombined(permission).subscribe((Permission result) -> {
            if (result.granted) {
                permissSuccess(code);
                return;
            }
            // A denial the system will still ask about again is reported as failure at once, with
            // no dialog.
            if (result.shouldShowRequestPermissionRationale) {
                permissFail(code);
                return;
            }
            // Denied without a rationale, as after the user picks not to be asked again, so the
            // system will not prompt; Cancel reports permissFail through PermissionDenyListener,
            // and Settings opens the app details page.
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.title = (String) builder.context.getText(R.string.prompt_title);
            builder.message = "当前应用缺少必要权限\n请点击\"设置\"-打开所需权限";
            PermissionDenyListener denyListener = new PermissionDenyListener(this, code);
            builder.negativeText = (String) builder.context.getText(R.string.cancel);
            builder.negativeListener = denyListener;
            builder.setPositiveButton(R.string.setting, new PermissionSettingsListener(this));
            builder.create().show();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors setContentView: unbind views, leave the activity stack, detach the
        // presenter so isViewAttached turns false, dispose click subscriptions, and unregister
        // from EventBus.
        if (unbinder != null) unbinder.unbind();
        ActivityStack.getInstance().removeActivity(this);
        if (mPresenter != null) mPresenter.detachView();
        // getCompositeSubscription creates the container if no click was ever throttled, so this
        // line never sees null.
        if (!getCompositeSubscription().isDisposed()) getCompositeSubscription().dispose();
        if (hasBusEvent()) EventBus.getDefault().unregister(this);
    }

    /**
     * 获取订阅管理器
     *
     * @return 订阅管理器
     */
    private CompositeDisposable getCompositeSubscription() {
        // Created on first use by delayClick or onDestroy; once disposed, anything added
        // afterwards is disposed at once.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeDisposable();
        }
        return compositeSubscription;
    }

    /**
     * 结束刷新和加载状态
     */
    public void overRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        // State is read fresh for each check: a layout in Loading finishes load-more, and one in
        // Refreshing finishes refresh. setNoMoreData(false) then re-enables load-more that an
        // earlier no-more-data state had turned off.
        if (refreshLayout.getState() == RefreshState.Loading) refreshLayout.finishLoadMore();
        if (refreshLayout.getState() == RefreshState.Refreshing) refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 释放Dialog
     */
    public void destroyDialog(Dialog dialog) {
        // Accepts null and already hidden dialogs, so it can be called without checks during
        // teardown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isActive is one flag on the ActivityStack singleton, set true on pause and false on
        // resume by every activity based on this class.
        ActivityStack.getInstance().isActive = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityStack.getInstance().isActive = false;
    }
}
