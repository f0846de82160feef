/*
 * Connects a UserOrderFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's public fields, and wires the five tab containers to the fragment's
 * onClick. The five view fields keep those containers so that unbind can detach their listeners.
 * unbind may run only once per binding, and it clears the fragment's view references, so the
 * fragment must not touch them afterwards.
 */
package com.valmetec.massage.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserOrderFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    public UserOrderFragment target;

    /**
     * These tab containers are kept only so that unbind can remove their click listeners.
     */
    public View view7f0904ce;
    public View view7f0904d9;
    public View view7f0904dc;
    public View view7f0904d4;
    public View view7f0904d1;

    @UiThread
    public UserOrderFragment_ViewBinding(final UserOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the layout lacks that id
        // or the view has another type, so the layout and the field types must stay in step.
        target.user_order_list_all_bg = Utils.findRequiredViewAsType(source, R.id.user_order_list_all_bg, "field 'user_order_list_all_bg'", ImageView.class);
        target.user_order_list_all_tv = Utils.findRequiredViewAsType(source, R.id.user_order_list_all_tv, "field 'user_order_list_all_tv'", TextView.class);
        target.user_order_list_payment_bg = Utils.findRequiredViewAsType(source, R.id.user_order_list_payment_bg, "field 'user_order_list_payment_bg'", ImageView.class);
        target.user_order_list_payment_tv = Utils.findRequiredViewAsType(source, R.id.user_order_list_payment_tv, "field 'user_order_list_payment_tv'", TextView.class);
        target.user_order_list_progress_bg = Utils.findRequiredViewAsType(source, R.id.user_order_list_progress_bg, "field 'user_order_list_progress_bg'", ImageView.class);
        target.user_order_list_progress_tv = Utils.findRequiredViewAsType(source, R.id.user_order_list_progress_tv, "field 'user_order_list_progress_tv'", TextView.class);
        target.user_order_list_complete_bg = Utils.findRequiredViewAsType(source, R.id.user_order_list_complete_bg, "field 'user_order_list_complete_bg'", ImageView.class);
        target.user_order_list_complete_tv = Utils.findRequiredViewAsType(source, R.id.user_order_list_complete_tv, "field 'user_order_list_complete_tv'", TextView.class);
        target.user_order_list_cancel_bg = Utils.findRequiredViewAsType(source, R.id.user_order_list_cancel_bg, "field 'user_order_list_cancel_bg'", ImageView.class);
        target.user_order_list_cancel_tv = Utils.findRequiredViewAsType(source, R.id.user_order_list_cancel_tv, "field 'user_order_list_cancel_tv'", TextView.class);
        target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // All five containers forward to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.user_order_list_all_rl, "method 'onClick'");
        view7f0904ce = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap on a tab triggers one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_order_list_payment_rl, "method 'onClick'");
        view7f0904d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_order_list_progress_rl, "method 'onClick'");
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_order_list_complete_rl, "method 'onClick'");
        view7f0904d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_order_list_cancel_rl, "method 'onClick'");
        view7f0904d1 = view;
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
        UserOrderFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because the target is already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object itself lives on.
        target.user_order_list_all_bg = null;
        target.user_order_list_all_tv = null;
        target.user_order_list_payment_bg = null;
        target.user_order_list_payment_tv = null;
        target.user_order_list_progress_bg = null;
        target.user_order_list_progress_tv = null;
        target.user_order_list_complete_bg = null;
        target.user_order_list_complete_tv = null;
        target.user_order_list_cancel_bg = null;
        target.user_order_list_cancel_tv = null;
        target.smart_layout = null;
        target.recycler = null;

        // Removing the listeners keeps a late click from reaching the released fragment.
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
        view7f0904d9.setOnClickListener(null);
        view7f0904d9 = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
        view7f0904d4.setOnClickListener(null);
        view7f0904d4 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
