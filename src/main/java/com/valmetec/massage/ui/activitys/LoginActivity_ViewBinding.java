/*
 * Connects LoginActivity's layout to the activity: it looks up four views and stores them in the
 * activity's fields, and wires eight clickable views to the activity's single onClick(View)
 * method. The views that carry listeners are also kept in this object's fields, so unbind() can
 * detach each listener and drop the reference. Construction must happen once the layout is in
 * place. unbind() may run only once; a second call throws.
 */
package com.valmetec.massage.ui.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already cleared.
     */
    public LoginActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind() can remove it; they
     * are non-null only between construction and unbind().
     */
    public View loginGetcodeView;
    public View loginBtnView;
    public View loginAgreementSelectLlView;
    public View loginAgreementSelectTvView;
    public View loginAgreementText1View;
    public View loginAgreementText2View;
    public View loginWxView;
    public View loginZfbView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so every id below is searched in the whole window
        // content; if the layout is not set yet, the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text only names the binding in that error message.
        target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
        target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
        // login_getcode is both a field and a click target, so it is looked up once, cast to
        // TextView for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.login_getcode, "field 'login_getcode' and method 'onClick'");
        target.login_getcode = Utils.castView(view, R.id.login_getcode, "field 'login_getcode'", TextView.class);
        loginGetcodeView = view;
        // The debouncing listener drops rapid repeat clicks; every bound view forwards to the same
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.login_agreement_select = Utils.findRequiredViewAsType(source, R.id.login_agreement_select, "field 'login_agreement_select'", CheckBox.class);
        // From here on the views are only click targets, so no field of the activity is set for
        // them.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement_select_ll, "method 'onClick'");
        loginAgreementSelectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement_select_tv, "method 'onClick'");
        loginAgreementSelectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement_text1, "method 'onClick'");
        loginAgreementText1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement_text2, "method 'onClick'");
        loginAgreementText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
        loginWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_zfb, "method 'onClick'");
        loginZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws, instead of dereferencing view fields
        // that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the layout's views.
        target.login_phone = null;
        target.login_code = null;
        target.login_getcode = null;
        target.login_agreement_select = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // the activity and the view would otherwise keep it reachable.
        loginGetcodeView.setOnClickListener(null);
        loginGetcodeView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        loginAgreementSelectLlView.setOnClickListener(null);
        loginAgreementSelectLlView = null;
        loginAgreementSelectTvView.setOnClickListener(null);
        loginAgreementSelectTvView = null;
        loginAgreementText1View.setOnClickListener(null);
        loginAgreementText1View = null;
        loginAgreementText2View.setOnClickListener(null);
        loginAgreementText2View = null;
        loginWxView.setOnClickListener(null);
        loginWxView = null;
        loginZfbView.setOnClickListener(null);
        loginZfbView = null;
    }
}
