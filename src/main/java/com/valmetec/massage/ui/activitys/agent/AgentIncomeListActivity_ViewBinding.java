/*
 * Binds the income list screen's views to fields of AgentIncomeListActivity and sends clicks on
 * the four period tabs to its onClick. Each tab container is looked up once, cast to
 * RelativeLayout for its field and stored here. It is also given a debouncing listener that passes
 * the tapped view on, so onClick tells the tabs apart by id. The icon and text of each tab, the
 * list and the refresh layout are only assigned to fields. unbind clears all of them and the
 * listeners, and may be called only once.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentIncomeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public AgentIncomeListActivity target;

  /**
   * The stored tab container, kept so unbind can detach its listener; the next three fields serve
   * the other tabs.
   */
  public View currentPeriodRlView;

  public View thePeriodRlView;

  public View thisMonthRlView;

  public View lastMonthRlView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  @UiThread
  public AgentIncomeListActivity_ViewBinding(AgentIncomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentIncomeListActivity_ViewBinding(final AgentIncomeListActivity target, View source) {
    this.target = target;

    View view;
    // The tab is fetched as a View so that one instance can be cast for the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.agent_income_current_period_rl, "field 'agent_income_current_period_rl' and method 'onClick'");
    target.agent_income_current_period_rl = Utils.castView(view, R.id.agent_income_current_period_rl, "field 'agent_income_current_period_rl'", RelativeLayout.class);
    currentPeriodRlView = view;
    // Debounced so a quick second tap is dropped. The click reaches target.onClick with the tab
    // view, whose id selects the term.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_income_current_period_iv = Utils.findRequiredViewAsType(source, R.id.agent_income_current_period_iv, "field 'agent_income_current_period_iv'", ImageView.class);
    target.agent_income_current_period_tv = Utils.findRequiredViewAsType(source, R.id.agent_income_current_period_tv, "field 'agent_income_current_period_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_income_the_period_rl, "field 'agent_income_the_period_rl' and method 'onClick'");
    target.agent_income_the_period_rl = Utils.castView(view, R.id.agent_income_the_period_rl, "field 'agent_income_the_period_rl'", RelativeLayout.class);
    thePeriodRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_income_the_period_iv = Utils.findRequiredViewAsType(source, R.id.agent_income_the_period_iv, "field 'agent_income_the_period_iv'", ImageView.class);
    target.agent_income_the_period_tv = Utils.findRequiredViewAsType(source, R.id.agent_income_the_period_tv, "field 'agent_income_the_period_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_income_this_month_rl, "field 'agent_income_this_month_rl' and method 'onClick'");
    target.agent_income_this_month_rl = Utils.castView(view, R.id.agent_income_this_month_rl, "field 'agent_income_this_month_rl'", RelativeLayout.class);
    thisMonthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_income_this_month_iv = Utils.findRequiredViewAsType(source, R.id.agent_income_this_month_iv, "field 'agent_income_this_month_iv'", ImageView.class);
    target.agent_income_this_month_tv = Utils.findRequiredViewAsType(source, R.id.agent_income_this_month_tv, "field 'agent_income_this_month_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_income_last_month_rl, "field 'agent_income_last_month_rl' and method 'onClick'");
    target.agent_income_last_month_rl = Utils.castView(view, R.id.agent_income_last_month_rl, "field 'agent_income_last_month_rl'", RelativeLayout.class);
    lastMonthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_income_last_month_iv = Utils.findRequiredViewAsType(source, R.id.agent_income_last_month_iv, "field 'agent_income_last_month_iv'", ImageView.class);
    target.agent_income_last_month_tv = Utils.findRequiredViewAsType(source, R.id.agent_income_last_month_tv, "field 'agent_income_last_month_tv'", TextView.class);
    // recycler and smartLayout get no listener here; the activity attaches its own refresh
    // listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  /**
   * Throws on a second call. It nulls the activity's fields, then removes each tab listener, which
   * holds the activity through the captured target, and drops the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentIncomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agent_income_current_period_rl = null;
    target.agent_income_current_period_iv = null;
    target.agent_income_current_period_tv = null;
    target.agent_income_the_period_rl = null;
    target.agent_income_the_period_iv = null;
    target.agent_income_the_period_tv = null;
    target.agent_income_this_month_rl = null;
    target.agent_income_this_month_iv = null;
    target.agent_income_this_month_tv = null;
    target.agent_income_last_month_rl = null;
    target.agent_income_last_month_iv = null;
    target.agent_income_last_month_tv = null;
    target.recycler = null;
    target.smartLayout = null;

    // Listeners are removed through the stored references, because the activity's own tab fields
    // were just set to null above.
    currentPeriodRlView.setOnClickListener(null);
    currentPeriodRlView = null;
    thePeriodRlView.setOnClickListener(null);
    thePeriodRlView = null;
    thisMonthRlView.setOnClickListener(null);
    thisMonthRlView = null;
    lastMonthRlView.setOnClickListener(null);
    lastMonthRlView = null;
  }
}
