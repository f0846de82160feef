/*
 * Shows short toasts by passing the text through an Observable composed with IoMainTransformer and
 * building the toast in the subscriber. showToast keeps one toast and cancels it before showing
 * the next, so rapid messages replace each other; showToastSimple keeps no reference, so its
 * toasts cannot be cancelled here. Null or empty text shows nothing in both.
 */
package com.example.app.util;

import android.widget.Toast;

import app.network.IoMainTransformer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import app.common.AppContextHolder;

/**
 * 短时间Toast 的显示
 *
 */

public class ToastUtil {

    /**
     * 当前显示的Toast
     */
    public Toast toast;

    /**
     * 单例模式
     */
    public static volatile ToastUtil instance;
    /**
     * The volatile field and the second null check inside the lock ensure one instance is created
     * even when threads race.
     */
    public static ToastUtil getInstance(){
        if (instance == null){
            synchronized (ToastUtil.class){
                if (instance == null){
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 显示Toast
     */
    public void showToast(String showStr) {
        if (!PhoneUtil.isEmpty(showStr)){

            Observable.just(showStr)
                    .compose(new IoMainTransformer())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String toastStr) throws Throwable {

                                       // Cancelling the previous toast first keeps only the latest
                                       // message on screen; after this block the second check is
                                       // always true.
                                       if (toast != null) {
                                           toast.cancel();
                                           toast = null;
                                       }
                                       if (toast == null) {
                                           // The application context is used, so the toast holds
                                           // no reference to an activity.
                                           toast = Toast.makeText(AppContextHolder.context, toastStr, Toast.LENGTH_SHORT);
                                           toast.show();
                                       }
                                   }
                               }
                    );
        }
    }

    public void showToastSimple(String showStr) {
        if (!PhoneUtil.isEmpty(showStr)){

            Observable.just(showStr)
                    .compose(new IoMainTransformer())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String toastStr) throws Throwable {
                                       // No reference is stored, so showToast cannot cancel these
                                       // toasts and each one is shown after those before it.
                                       Toast.makeText(AppContextHolder.context, toastStr, Toast.LENGTH_SHORT).show();
                                   }
                               }
                    );
        }
    }

}
