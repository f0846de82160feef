/*
 * Binds WithdrawalActivity's amount field, labels, refresh layout and list to its fields. It
 * routes the all, confirm and account-row taps to the single onClick, which tells them apart by
 * view id. Each clickable view is kept in its own field so that unbind can detach its listener.
 * Every lookup is required, so a layout that lacks any of these ids fails during binding rather
 * than later.
 */
package com.valmetec.massage.ui.activitys.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  public View view7f090514;

  public View view7f090517;

  public View view7f090519;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the activity's decor view as the search root, so binding must come after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawal_monery = Utils.findRequiredViewAsType(source, R.id.withdrawal_monery, "field 'withdrawal_monery'", EditText.class);
    target.withdrawal_balance = Utils.findRequiredViewAsType(source, R.id.withdrawal_balance, "field 'withdrawal_balance'", TextView.class);
    target.withdrawal_commission = Utils.findRequiredViewAsType(source, R.id.withdrawal_commission, "field 'withdrawal_commission'", TextView.class);
    target.withdrawal_zfb_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_zfb_tv, "field 'withdrawal_zfb_tv'", TextView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_all, "method 'onClick'");
    view7f090514 = view;
    // Each of the three buttons gets its own debouncing listener that forwards to onClick. The
    // debounce drops repeat taps until the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_confirm, "method 'onClick'");
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_zfb_ll, "method 'onClick'");
    view7f090519 = view;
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
    // Clears target first so that a second unbind throws. It then nulls the six view fields and
    // removes the three listeners so that nothing here keeps the activity's views.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawal_monery = null;
    target.withdrawal_balance = null;
    target.withdrawal_commission = null;
    target.withdrawal_zfb_tv = null;
    target.smart_layout = null;
    target.recycler = null;

    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
  }
}
