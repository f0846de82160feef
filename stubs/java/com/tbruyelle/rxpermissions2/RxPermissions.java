// Stands in for RxPermissions 0.x (com.tbruyelle.rxpermissions2.RxPermissions): asks for runtime permissions, answers as RxJava 2 Observables.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /**
     * Emits one Permission for the whole set: granted when all are granted; the rationale flag is
     * set when any denied permission may still be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.request requires at least one permission"));
        }
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> start(permissions, emitter));
            }
        });
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    /**
     * When any permission is missing, every listed permission is asked again, including ones
     * already granted; RxPermissions asks only for those not yet granted and answers the others as
     * granted at once.
     */
    private void start(String[] permissions, ObservableEmitter<Permission> emitter) {
        if (emitter.isDisposed()) return;
        try {
            Context ctx = context();
            boolean allGranted = true;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                emitter.onNext(new Permission(String.join(", ", permissions), true, false));
                emitter.onComplete();
                return;
            }
            headlessFragment().request(permissions, (names, results, rationale) -> {
                if (emitter.isDisposed()) return;
                List<Permission> answers = new ArrayList<>();
                if (names.length == 0) {
                    // The request was interrupted (no answer): every permission counts as denied.
                    for (String p : permissions) answers.add(new Permission(p, false, false));
                }
                for (int i = 0; i < names.length; i++) {
                    boolean granted = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                    answers.add(new Permission(names[i], granted, !granted && rationale[i]));
                }
                emitter.onNext(combine(answers));
                emitter.onComplete();
            });
        } catch (Throwable t) {
            emitter.tryOnError(t);
        }
    }

    private RxPermissionsFragment headlessFragment() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    private static Permission combine(List<Permission> answers) {
        boolean granted = true;
        boolean rationale = false;
        List<String> names = new ArrayList<>();
        for (Permission p : answers) {
            names.add(p.name);
            granted &= p.granted;
            rationale |= p.shouldShowRequestPermissionRationale;
        }
        return new Permission(String.join(", ", names), granted, rationale);
    }
}
