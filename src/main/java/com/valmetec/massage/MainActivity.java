/*
 * Acts as the launch screen that decides where the app opens. It reads a stored privacy-consent
 * flag. Once consent exists, it tells the Tencent map and location SDKs, then routes to a home
 * screen chosen from the saved token and user role, and finishes itself. Without consent it shows
 * a dialog whose choice either closes this screen or records consent and opens the user home.
 * Teardown only disposes a held subscription.
 */
package com.valmetec.massage;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.valmetec.massage.api.Skip;
import com.valmetec.massage.base.WanApplication;
import com.valmetec.massage.ui.dialog.SecretDialog;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import com.example.app.manager.UserManager;
import app.base.AppConstants;
import app.base.BaseActivity;
import com.example.app.listener.ItemClickListener;
import com.example.app.util.PhoneUtil;

import io.reactivex.rxjava3.disposables.Disposable;

public class MainActivity extends BaseActivity {

    public SecretDialog secretDialog;

    /**
     * Disposed and nulled in onDestroy if it is still active.
     */
    public Disposable disposable;

    @SuppressLint("AutoDispose")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.LaunchTheme);
        setContentView(R.layout.activity_main);
        // A missing flag reads as false, so a first launch takes the dialog branch.
        boolean userAgree = PhoneUtil.getPreferences().getBoolean(AppConstants.PRIVACY_AGREED, false);
        if (userAgree) {
            TencentMapInitializer.setAgreePrivacy(true);
            TencentLocationManager.setUserAgreePrivacy(true);
            // An empty decrypted token opens the user home without the role being consulted.
            if (UserManager.Holder.INSTANCE.getDecryptedToken().equals("")) {
                Skip.getInstance().toUserHomeActivity(this);
                finish();
            } else {
                // Role 4 opens the massagist home only when the MASSAGIST_FROM preference is 1
                // (default 0); otherwise the saved user is cleared before the user home opens.
                // Role 5 goes to the user home and any other role to the agent home.
                if (UserManager.Holder.INSTANCE.getUser().getRoles() == 4) {
                    if (PhoneUtil.getPreferences().getInt(AppConstants.MASSAGIST_FROM, 0) == 1) {
                        Skip.getInstance().toMassagistHomeActivity(this);
                    } else {
                        UserManager.Holder.INSTANCE.clearUser();
                        Skip.getInstance().toUserHomeActivity(this);
                    }
                } else if (UserManager.Holder.INSTANCE.getUser().getRoles() == 5) {
                    Skip.getInstance().toUserHomeActivity(this);
                } else {
                    Skip.getInstance().toAgentHomeActivity(this);
                }
                finish();
            }
        } else {
            secretDialog = new SecretDialog(mContext);
            secretDialog.setOnDataClick(new ItemClickListener<Integer>() {
                @Override
                public void itemClick(Integer integer) {
                    // 0 closes this screen without saving consent. 1 persists consent, enables
                    // both SDKs, opens the user home and calls WanApplication.intn before
                    // finishing. Whatever the value, the dialog is dismissed afterwards.
                    if (integer == 0) {
                        finish();
                    } else if (integer == 1) {
                        PhoneUtil.putBoolean(AppConstants.PRIVACY_AGREED, true);
                        TencentMapInitializer.setAgreePrivacy(true);
                        TencentLocationManager.setUserAgreePrivacy(true);
                        Skip.getInstance().toUserHomeActivity(MainActivity.this);
                        WanApplication.intn(MainActivity.this);
                        finish();
                    }
                    secretDialog.dismiss();
                }
            });
            secretDialog.show();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(String msg) {

    }


    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        super.onDestroy();
    }
}
