/*
 * Sets process-wide defaults for the app. Its static block registers default header and footer
 * factories with SmartRefreshLayout as soon as the class loads, before onCreate runs. onCreate
 * then stores the application Context in AppContextHolder, initialises DimenUtil with it, and
 * calls intn only when a stored KEY_INIT flag is true.
 */
package com.valmetec.massage.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.common.AppContextHolder;

import app.base.AppConstants;
import com.example.app.util.DimenUtil;

public class WanApplication extends Application {
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first color id is the primary color and the second is the accent, applied to
                // each layout whose header this creator builds.
                layout.setPrimaryColorsId(R.color.color_white, R.color.color_3);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter footer = new ClassicsFooter(context);
                // The footer's arrow and progress images are resized to 20dp squares. dp2px scales
                // by screen density, e.g. 20dp becomes 60px at density 3.0.
                View arrowView = footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW);
                View progressView = footer.findViewById(ClassicsFooter.ID_IMAGE_PROGRESS);
                ViewGroup.LayoutParams arrowParams = arrowView.getLayoutParams();
                ViewGroup.LayoutParams progressParams = progressView.getLayoutParams();
                arrowParams.width = SmartUtil.dp2px(20);
                progressParams.width = SmartUtil.dp2px(20);
                arrowParams.height = SmartUtil.dp2px(20);
                progressParams.height = SmartUtil.dp2px(20);
                // The params are set back on the views so the new size takes effect on the next
                // layout pass.
                arrowView.setLayoutParams(arrowParams);
                progressView.setLayoutParams(progressParams);
                return footer;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before the DimenUtil call below, which reads it. The application
        // context lives as long as the process, unlike an Activity.
        AppContextHolder.context = getApplicationContext();
        DimenUtil.init();
        DimenUtil.init(AppContextHolder.context);

        SharedPreferences sp = getSharedPreferences(AppConstants.SP_NAME, MODE_PRIVATE);
        // KEY_INIT defaults to false, so on a fresh install or after data is cleared, intn is
        // skipped until something stores true.
        if (sp.getBoolean(AppConstants.KEY_INIT, false)) {
            intn(this);
        }


    }

    public static void intn(Context context) {
    }
}
