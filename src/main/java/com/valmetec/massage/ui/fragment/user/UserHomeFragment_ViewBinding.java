/*
 * Binds the home fragment's three views and the city row's click handler. It is the counterpart of
 * the @BindView and @OnClick annotations in UserHomeFragment. unbind clears the same fields and
 * the listener, and it can only be called once.
 */
package com.valmetec.massage.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class UserHomeFragment_ViewBinding implements Unbinder {
    public UserHomeFragment target;

    public View userCityLlView;

    @UiThread
    public UserHomeFragment_ViewBinding(UserHomeFragment target, View source) {
        this.target = target;

        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.user_city_tv = Utils.findRequiredViewAsType(source, R.id.user_city_tv, "field 'user_city_tv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The city row is kept in userCityLlView so that unbind can remove its listener. Clicks go
        // through a debouncing listener to target.onClick.
        View view = Utils.findRequiredView(source, R.id.user_city_ll, "method 'onClick'");
        userCityLlView = view;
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
        UserHomeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.user_city_tv = null;
        target.recycler = null;

        userCityLlView.setOnClickListener(null);
        userCityLlView = null;
    }
}
