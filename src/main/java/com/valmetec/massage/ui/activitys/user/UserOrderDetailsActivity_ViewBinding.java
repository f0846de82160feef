/*
 * Fills the view fields of UserOrderDetailsActivity from its layout, and sends taps on five of
 * those views to the activity's single onClick(View); unbind undoes both. The constructor looks up
 * every id under a source root. The library's required lookups throw if a view is missing or has
 * the wrong class. The five clickable views are also kept in this object's own fields, so unbind
 * can still reach them after the activity's fields are nulled. The intended order is one
 * construction followed by at most one unbind.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class UserOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is what marks
     * the bindings as cleared.
     */
    public UserOrderDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listeners, because the matching activity fields are
     * nulled before the listeners are removed.
     */
    public View cancelView;
    public View payView;
    public View cancelOrderView;
    public View completeView;
    public View kefuView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs or every required lookup fails.
     */
    @UiThread
    public UserOrderDetailsActivity_ViewBinding(UserOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it; every id is searched for
     * under source.
     */
    @UiThread
    public UserOrderDetailsActivity_ViewBinding(final UserOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable control, which is found once, cast into its activity field,
        // stored for unbind, and then given a listener.
        View view;
        // Throws if the id is absent under source or the view is not the given class; the quoted
        // text only names the field in that exception's message.
        target.user_order_details_unpaid_ll = Utils.findRequiredViewAsType(source, R.id.user_order_details_unpaid_ll, "field 'user_order_details_unpaid_ll'", LinearLayout.class);
        target.user_order_details_start_rl = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_rl, "field 'user_order_details_start_rl'", RelativeLayout.class);
        target.user_order_details_start_1 = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_1, "field 'user_order_details_start_1'", ImageView.class);
        target.user_order_details_start_2 = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_2, "field 'user_order_details_start_2'", ImageView.class);
        target.user_order_details_start_3 = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_3, "field 'user_order_details_start_3'", ImageView.class);
        target.user_order_details_start_4 = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_4, "field 'user_order_details_start_4'", ImageView.class);
        target.user_order_details_start_5 = Utils.findRequiredViewAsType(source, R.id.user_order_details_start_5, "field 'user_order_details_start_5'", ImageView.class);
        target.user_order_details_address_name = Utils.findRequiredViewAsType(source, R.id.user_order_details_address_name, "field 'user_order_details_address_name'", TextView.class);
        target.user_order_details_address_tv = Utils.findRequiredViewAsType(source, R.id.user_order_details_address_tv, "field 'user_order_details_address_tv'", TextView.class);
        target.user_order_details_time_tv = Utils.findRequiredViewAsType(source, R.id.user_order_details_time_tv, "field 'user_order_details_time_tv'", TextView.class);
        target.user_order_details_notes = Utils.findRequiredViewAsType(source, R.id.user_order_details_notes, "field 'user_order_details_notes'", TextView.class);
        target.user_order_details_project_pic = Utils.findRequiredViewAsType(source, R.id.user_order_details_project_pic, "field 'user_order_details_project_pic'", ImageView.class);
        target.user_order_details_project_name = Utils.findRequiredViewAsType(source, R.id.user_order_details_project_name, "field 'user_order_details_project_name'", TextView.class);
        target.user_order_details_project_num = Utils.findRequiredViewAsType(source, R.id.user_order_details_project_num, "field 'user_order_details_project_num'", TextView.class);
        target.user_order_details_massage_name = Utils.findRequiredViewAsType(source, R.id.user_order_details_massage_name, "field 'user_order_details_massage_name'", TextView.class);
        target.user_order_details_time = Utils.findRequiredViewAsType(source, R.id.user_order_details_time, "field 'user_order_details_time'", TextView.class);
        target.user_order_details_project_price = Utils.findRequiredViewAsType(source, R.id.user_order_details_project_price, "field 'user_order_details_project_price'", TextView.class);
        target.user_order_details_preferential = Utils.findRequiredViewAsType(source, R.id.user_order_details_preferential, "field 'user_order_details_preferential'", TextView.class);
        target.user_order_details_fare = Utils.findRequiredViewAsType(source, R.id.user_order_details_fare, "field 'user_order_details_fare'", TextView.class);
        target.user_order_details_pay_type = Utils.findRequiredViewAsType(source, R.id.user_order_details_pay_type, "field 'user_order_details_pay_type'", TextView.class);
        target.user_order_details_price = Utils.findRequiredViewAsType(source, R.id.user_order_details_price, "field 'user_order_details_price'", TextView.class);
        target.user_order_details_order_code = Utils.findRequiredViewAsType(source, R.id.user_order_details_order_code, "field 'user_order_details_order_code'", TextView.class);
        target.user_order_details_order_time = Utils.findRequiredViewAsType(source, R.id.user_order_details_order_time, "field 'user_order_details_order_time'", TextView.class);
        target.user_order_details_btn_ll = Utils.findRequiredViewAsType(source, R.id.user_order_details_btn_ll, "field 'user_order_details_btn_ll'", LinearLayout.class);
        // Found as a plain View first so the same object can fill the typed field and carry the
        // listener; the message names both the field and onClick for a failed lookup.
        view = Utils.findRequiredView(source, R.id.user_order_details_cancel, "field 'user_order_details_cancel' and method 'onClick'");
        target.user_order_details_cancel = Utils.castView(view, R.id.user_order_details_cancel, "field 'user_order_details_cancel'", TextView.class);
        cancelView = view;
        // All five listeners forward to the same target.onClick, so that method must tell the
        // buttons apart from the View it is passed; the debouncing base class drops repeat clicks
        // that arrive before clicks are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same find, cast, store and listen sequence as the cancel control, for the pay control.
        view = Utils.findRequiredView(source, R.id.user_order_details_pay, "field 'user_order_details_pay' and method 'onClick'");
        target.user_order_details_pay = Utils.castView(view, R.id.user_order_details_pay, "field 'user_order_details_pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same sequence for the cancel_order control, which has its own id, separate from the
        // cancel control above.
        view = Utils.findRequiredView(source, R.id.user_order_details_cancel_order, "field 'user_order_details_cancel_order' and method 'onClick'");
        target.user_order_details_cancel_order = Utils.castView(view, R.id.user_order_details_cancel_order, "field 'user_order_details_cancel_order'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same sequence for the complete control.
        view = Utils.findRequiredView(source, R.id.user_order_details_complete, "field 'user_order_details_complete' and method 'onClick'");
        target.user_order_details_complete = Utils.castView(view, R.id.user_order_details_complete, "field 'user_order_details_complete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the other four clickable controls, this one is cast to ImageView, so the layout
        // must declare an ImageView for this id.
        view = Utils.findRequiredView(source, R.id.user_order_details_kefu, "field 'user_order_details_kefu' and method 'onClick'");
        target.user_order_details_kefu = Utils.castView(view, R.id.user_order_details_kefu, "field 'user_order_details_kefu'", ImageView.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once per binding; the null check turns a second call into an
     * IllegalStateException instead of a silent repeat.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes any later call fail the check above.
        this.target = null;

        // Drops the activity's references to the layout views; any activity code that reads these
        // fields after unbind gets null.
        target.user_order_details_unpaid_ll = null;
        target.user_order_details_start_rl = null;
        target.user_order_details_start_1 = null;
        target.user_order_details_start_2 = null;
        target.user_order_details_start_3 = null;
        target.user_order_details_start_4 = null;
        target.user_order_details_start_5 = null;
        target.user_order_details_address_name = null;
        target.user_order_details_address_tv = null;
        target.user_order_details_time_tv = null;
        target.user_order_details_notes = null;
        target.user_order_details_project_pic = null;
        target.user_order_details_project_name = null;
        target.user_order_details_project_num = null;
        target.user_order_details_massage_name = null;
        target.user_order_details_time = null;
        target.user_order_details_project_price = null;
        target.user_order_details_preferential = null;
        target.user_order_details_fare = null;
        target.user_order_details_pay_type = null;
        target.user_order_details_price = null;
        target.user_order_details_order_code = null;
        target.user_order_details_order_time = null;
        target.user_order_details_btn_ll = null;
        target.user_order_details_cancel = null;
        target.user_order_details_pay = null;
        target.user_order_details_cancel_order = null;
        target.user_order_details_complete = null;
        target.user_order_details_kefu = null;

        // The stored views are used here because the activity's fields were just set to null; each
        // listener is detached, then the reference is dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        payView.setOnClickListener(null);
        payView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
