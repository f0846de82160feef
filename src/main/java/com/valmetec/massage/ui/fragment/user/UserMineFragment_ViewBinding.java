/*
 * Binds a UserMineFragment to its inflated layout. The constructor looks up each view by id in
 * source and sets the avatar, name and phone fields on the target. It also routes clicks on the
 * avatar and five other views to target.onClick. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind is meant to run once after construction, and a second
 * call throws because target is already null.
 */
package com.valmetec.massage.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Wires UserMineFragment's fields and its six clickable views to the layout, and undoes all of it
 * in unbind.
 */
public class UserMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound marker.
     */
    public UserMineFragment target;

    /**
     * These six references exist so unbind can remove the listeners; the constructor sets each one
     * once.
     */
    public View userMineHeadView;
    public View userMineAddressView;
    public View userMineKefuView;
    public View userMineAboutView;
    public View userMineFeedbackView;
    public View userMineLogoutView;

    @UiThread
    public UserMineFragment_ViewBinding(final UserMineFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.user_mine_head, "field 'user_mine_head' and method 'onClick'");
        target.user_mine_head = Utils.castView(view, R.id.user_mine_head, "field 'user_mine_head'", ImageView.class);
        userMineHeadView = view;
        // The debouncing listener filters rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same target.onClick with the tapped view, so onClick
                // must tell them apart by id.
                target.onClick(clicked);
            }
        });
        // Name and phone are fields only, with no listener, so unbind just nulls them.
        target.user_mine_name = Utils.findRequiredViewAsType(source, R.id.user_mine_name, "field 'user_mine_name'", TextView.class);
        target.user_mine_phone = Utils.findRequiredViewAsType(source, R.id.user_mine_phone, "field 'user_mine_phone'", TextView.class);
        // The address, kefu, about, feedback and logout views are click targets only, and no
        // fragment field receives them.
        view = Utils.findRequiredView(source, R.id.user_mine_address, "method 'onClick'");
        userMineAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mine_kefu, "method 'onClick'");
        userMineKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mine_about, "method 'onClick'");
        userMineAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mine_feedback, "method 'onClick'");
        userMineFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mine_logout, "method 'onClick'");
        userMineLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the fragment's fields can still be cleared after this.target is nulled.
        UserMineFragment target = this.target;
        // A second unbind throws here instead of reaching the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_mine_head = null;
        target.user_mine_name = null;
        target.user_mine_phone = null;

        // Removing the listener before dropping the reference breaks the
        // view-to-listener-to-fragment chain.
        userMineHeadView.setOnClickListener(null);
        userMineHeadView = null;
        userMineAddressView.setOnClickListener(null);
        userMineAddressView = null;
        userMineKefuView.setOnClickListener(null);
        userMineKefuView = null;
        userMineAboutView.setOnClickListener(null);
        userMineAboutView = null;
        userMineFeedbackView.setOnClickListener(null);
        userMineFeedbackView = null;
        userMineLogoutView.setOnClickListener(null);
        userMineLogoutView = null;
    }
}
