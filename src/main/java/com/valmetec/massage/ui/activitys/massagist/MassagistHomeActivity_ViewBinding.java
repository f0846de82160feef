/*
 * Connects MassagistHomeActivity's view fields and its Click handler to the views under a root
 * view. The constructor looks up each required view, casts it to the field's type and writes it
 * into the activity. For the eleven clickable views, it sets a DebouncingOnClickListener that
 * forwards to target.Click. Those clickable views are also kept in their own numbered fields so
 * unbind can detach their listeners. unbind nulls the activity's view fields and the listeners,
 * and a second call throws.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MassagistHomeActivity_ViewBinding implements Unbinder {
    public MassagistHomeActivity target;

    public View view2131296901;
    public View view2131297009;
    public View view2131296882;
    public View view2131296884;
    public View view2131296888;
    public View view2131296861;
    public View view2131296995;
    public View view2131296989;
    public View view2131296860;
    public View view2131296878;
    public View view2131296908;

    @UiThread
    public MassagistHomeActivity_ViewBinding(MassagistHomeActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MassagistHomeActivity_ViewBinding(final MassagistHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted description names the field in that error.
        target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
        // The head picture is both a field and a click target, so the one lookup is cast into the
        // field and also gets a listener.
        view = Utils.findRequiredView(source, R.id.massagist_head_pic, "field 'massagist_head_pic' and method 'Click'");
        target.massagist_head_pic = Utils.castView(view, R.id.massagist_head_pic, "field 'massagist_head_pic'", ImageView.class);
        view2131296901 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // allowed to reset, so a fast double tap runs Click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        target.massagist_start = Utils.findRequiredViewAsType(source, R.id.massagist_start, "field 'massagist_start'", ImageView.class);
        target.massagist_name = Utils.findRequiredViewAsType(source, R.id.massagist_name, "field 'massagist_name'", TextView.class);
        target.massagist_grad = Utils.findRequiredViewAsType(source, R.id.massagist_grad, "field 'massagist_grad'", TextView.class);
        target.massagist_address = Utils.findRequiredViewAsType(source, R.id.massagist_address, "field 'massagist_address'", TextView.class);
        target.massagist_order_num = Utils.findRequiredViewAsType(source, R.id.massagist_order_num, "field 'massagist_order_num'", TextView.class);
        target.massagist_money = Utils.findRequiredViewAsType(source, R.id.massagist_money, "field 'massagist_money'", TextView.class);
        target.massagist_income = Utils.findRequiredViewAsType(source, R.id.massagist_income, "field 'massagist_income'", TextView.class);
        target.massagist_fare = Utils.findRequiredViewAsType(source, R.id.massagist_fare, "field 'massagist_fare'", TextView.class);
        target.massagist_order_number = Utils.findRequiredViewAsType(source, R.id.massagist_order_number, "field 'massagist_order_number'", TextView.class);
        target.massagist_fare_free = Utils.findRequiredViewAsType(source, R.id.massagist_fare_free, "field 'massagist_fare_free'", TextView.class);
        // Views that are only click targets get no activity field. The only reference to them is
        // the numbered field, which unbind uses.
        view = Utils.findRequiredView(source, R.id.massagist_home_set_information, "method 'Click'");
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_order, "method 'Click'");
        view2131296882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_data, "method 'Click'");
        view2131296884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_wallet, "method 'Click'");
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_kefu, "method 'Click'");
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_time, "method 'Click'");
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_fare_set, "method 'Click'");
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_pic_set, "method 'Click'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_address_set, "method 'Click'");
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.massagist_exit, "method 'Click'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MassagistHomeActivity target = this.target;
        // Guards against a second unbind, because target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from keeping views after unbind.
        target.smart_layout = null;
        target.massagist_head_pic = null;
        target.massagist_start = null;
        target.massagist_name = null;
        target.massagist_grad = null;
        target.massagist_address = null;
        target.massagist_order_num = null;
        target.massagist_money = null;
        target.massagist_income = null;
        target.massagist_fare = null;
        target.massagist_order_number = null;
        target.massagist_fare_free = null;

        // Each listener holds the activity through the anonymous class, so removing it breaks the
        // link from the view back to the activity.
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296878.setOnClickListener(null);
        view2131296878 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
    }
}
