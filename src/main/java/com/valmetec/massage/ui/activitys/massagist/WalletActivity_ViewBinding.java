/*
 * Connects WalletActivity's annotated fields and its onClick handler to views found in a given
 * source view, and undoes that in unbind. The constructor looks up thirteen views by id and stores
 * them, cast to their types, in the activity's fields, then gives six clickable views a debouncing
 * click listener that forwards to target.onClick. The six clickable views are kept in fields only
 * so that unbind can remove their listeners, and unbind may run once.
 */
package com.valmetec.massage.ui.activitys.massagist;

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

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks that the bindings are already cleared.
     */
    public WalletActivity target;

    public View viewWalletWithdrawal;
    public View viewWalletIncomeRl;
    public View viewWalletCurrentPeriodRl;
    public View viewWalletThePeriodRl;
    public View viewWalletThisMonthRl;
    public View viewWalletLastMonthRl;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // With only the activity given, the lookups use the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout or the view has another type, so the layout and these fields must change
        // together.
        target.wallet_surplus = Utils.findRequiredViewAsType(source, R.id.wallet_surplus, "field 'wallet_surplus'", TextView.class);
        target.wallet_income_bg = Utils.findRequiredViewAsType(source, R.id.wallet_income_bg, "field 'wallet_income_bg'", ImageView.class);
        target.wallet_income_tv = Utils.findRequiredViewAsType(source, R.id.wallet_income_tv, "field 'wallet_income_tv'", TextView.class);
        target.wallet_current_period_iv = Utils.findRequiredViewAsType(source, R.id.wallet_current_period_iv, "field 'wallet_current_period_iv'", ImageView.class);
        target.wallet_current_period_tv = Utils.findRequiredViewAsType(source, R.id.wallet_current_period_tv, "field 'wallet_current_period_tv'", TextView.class);
        target.wallet_the_period_iv = Utils.findRequiredViewAsType(source, R.id.wallet_the_period_iv, "field 'wallet_the_period_iv'", ImageView.class);
        target.wallet_the_period_tv = Utils.findRequiredViewAsType(source, R.id.wallet_the_period_tv, "field 'wallet_the_period_tv'", TextView.class);
        target.wallet_this_month_iv = Utils.findRequiredViewAsType(source, R.id.wallet_this_month_iv, "field 'wallet_this_month_iv'", ImageView.class);
        target.wallet_this_month_tv = Utils.findRequiredViewAsType(source, R.id.wallet_this_month_tv, "field 'wallet_this_month_tv'", TextView.class);
        target.wallet_last_month_iv = Utils.findRequiredViewAsType(source, R.id.wallet_last_month_iv, "field 'wallet_last_month_iv'", ImageView.class);
        target.wallet_last_month_tv = Utils.findRequiredViewAsType(source, R.id.wallet_last_month_tv, "field 'wallet_last_month_tv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        // The same local view is reused for each click target, so each one is stored in its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.wallet_withdrawal, "method 'onClick'");
        viewWalletWithdrawal = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view itself, so onClick tells the six apart by
                // view.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_income_rl, "method 'onClick'");
        viewWalletIncomeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_current_period_rl, "method 'onClick'");
        viewWalletCurrentPeriodRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_the_period_rl, "method 'onClick'");
        viewWalletThePeriodRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_this_month_rl, "method 'onClick'");
        viewWalletThisMonthRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_last_month_rl, "method 'onClick'");
        viewWalletLastMonthRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target field is cleared before the activity's fields, so any later unbind sees the
        // cleared state.
        this.target = null;

        // Only the @BindView fields are set to null; the header views and adapter that initData
        // sets keep their references.
        target.wallet_surplus = null;
        target.wallet_income_bg = null;
        target.wallet_income_tv = null;
        target.wallet_current_period_iv = null;
        target.wallet_current_period_tv = null;
        target.wallet_the_period_iv = null;
        target.wallet_the_period_tv = null;
        target.wallet_this_month_iv = null;
        target.wallet_this_month_tv = null;
        target.wallet_last_month_iv = null;
        target.wallet_last_month_tv = null;
        target.recycler = null;
        target.smartLayout = null;

        // Each listener is removed so that the view no longer holds a callback that reaches the
        // activity after unbinding.
        viewWalletWithdrawal.setOnClickListener(null);
        viewWalletWithdrawal = null;
        viewWalletIncomeRl.setOnClickListener(null);
        viewWalletIncomeRl = null;
        viewWalletCurrentPeriodRl.setOnClickListener(null);
        viewWalletCurrentPeriodRl = null;
        viewWalletThePeriodRl.setOnClickListener(null);
        viewWalletThePeriodRl = null;
        viewWalletThisMonthRl.setOnClickListener(null);
        viewWalletThisMonthRl = null;
        viewWalletLastMonthRl.setOnClickListener(null);
        viewWalletLastMonthRl = null;
    }
}
