/*
 * Binds a fragment's view fields to the inflated layout and routes clicks from five views to the
 * fragment's single onClick(View), which has to tell them apart by id. The constructor keeps the
 * target and each clickable view in fields, so that unbind can later null every field on the
 * target and detach every listener. unbind must run at most once per binding.
 */
package com.valmetec.massage.ui.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wires UserMassagistFragment's fields and its five clickable views (three tabs, the city row and
 * the search button) to the layout, and undoes all of it in unbind.
 */
public class UserMassagistFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks the binding as already released.
     */
    public UserMassagistFragment target;

    /**
     * Held only so unbind can remove their listeners; views bound purely as fields need no entry
     * here.
     */
    public View userMassagistCityLlView;
    public View userMassagistAllRlView;
    public View userMassagistIdleRlView;
    public View userMassagistBusyRlView;
    public View userMassagistSearchView;

    @UiThread
    public UserMassagistFragment_ViewBinding(final UserMassagistFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; its value after each lookup is copied into the
        // matching field below.
        View view;
        // The findRequired lookups throw if the layout lacks the id or the view has another type.
        target.user_massagist_city_tv = Utils.findRequiredViewAsType(source, R.id.user_massagist_city_tv, "field 'user_massagist_city_tv'", TextView.class);
        target.user_massagist_all_bg = Utils.findRequiredViewAsType(source, R.id.user_massagist_all_bg, "field 'user_massagist_all_bg'", ImageView.class);
        target.user_massagist_all_tv = Utils.findRequiredViewAsType(source, R.id.user_massagist_all_tv, "field 'user_massagist_all_tv'", TextView.class);
        target.user_massagist_idle_bg = Utils.findRequiredViewAsType(source, R.id.user_massagist_idle_bg, "field 'user_massagist_idle_bg'", ImageView.class);
        target.user_massagist_idle_tv = Utils.findRequiredViewAsType(source, R.id.user_massagist_idle_tv, "field 'user_massagist_idle_tv'", TextView.class);
        target.user_massagist_busy_bg = Utils.findRequiredViewAsType(source, R.id.user_massagist_busy_bg, "field 'user_massagist_busy_bg'", ImageView.class);
        target.user_massagist_busy_tv = Utils.findRequiredViewAsType(source, R.id.user_massagist_busy_tv, "field 'user_massagist_busy_tv'", TextView.class);
        target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The city row is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.user_massagist_city_ll, "field 'user_massagist_city_ll' and method 'onClick'");
        // castView checks that the found view is a LinearLayout before it is stored on the target.
        target.user_massagist_city_ll = Utils.castView(view, R.id.user_massagist_city_ll, "field 'user_massagist_city_ll'", LinearLayout.class);
        userMassagistCityLlView = view;
        // DebouncingOnClickListener lets one click through and ignores the rest until it
        // re-enables on the next main-thread frame, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, so the fragment's onClick switches on its
                // id.
                target.onClick(clicked);
            }
        });
        // Bound as a field only; its text is not passed with the search click, so onClick has to
        // read it from this field.
        target.user_massagist_name = Utils.findRequiredViewAsType(source, R.id.user_massagist_name, "field 'user_massagist_name'", EditText.class);
        // The three tabs and the search button are click targets only, with no field on the
        // fragment, so their views are held only by this binding.
        view = Utils.findRequiredView(source, R.id.user_massagist_all_rl, "method 'onClick'");
        userMassagistAllRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_massagist_idle_rl, "method 'onClick'");
        userMassagistIdleRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_massagist_busy_rl, "method 'onClick'");
        userMassagistBusyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_massagist_search, "method 'onClick'");
        userMassagistSearchView = view;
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
        // Copied into a local so that the check and the clearing below work on the same reference
        // after this.target is nulled.
        UserMassagistFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it holding the destroyed view tree; any later access
        // through them throws NullPointerException.
        target.user_massagist_city_tv = null;
        target.user_massagist_all_bg = null;
        target.user_massagist_all_tv = null;
        target.user_massagist_idle_bg = null;
        target.user_massagist_idle_tv = null;
        target.user_massagist_busy_bg = null;
        target.user_massagist_busy_tv = null;
        target.smart_layout = null;
        target.recycler = null;
        target.user_massagist_city_ll = null;
        target.user_massagist_name = null;

        // Removing the listeners stops the views holding the fragment through the click callbacks.
        userMassagistCityLlView.setOnClickListener(null);
        userMassagistCityLlView = null;
        // Each of the five stored views is detached in the same way, so a click target added in
        // the constructor needs a matching pair of lines here.
        userMassagistAllRlView.setOnClickListener(null);
        userMassagistAllRlView = null;
        userMassagistIdleRlView.setOnClickListener(null);
        userMassagistIdleRlView = null;
        userMassagistBusyRlView.setOnClickListener(null);
        userMassagistBusyRlView = null;
        userMassagistSearchView.setOnClickListener(null);
        userMassagistSearchView = null;
    }
}
