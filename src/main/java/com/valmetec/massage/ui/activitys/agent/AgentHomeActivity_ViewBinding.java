/*
 * Binds the agent home screen's views to fields of AgentHomeActivity and sends clicks from eleven
 * views to its single onClick method. The constructor looks up every view under the given root and
 * casts the ones that also back an activity field. It then wraps each click in a debouncing
 * listener that passes the clicked view on, so onClick must tell the views apart by id. The
 * clickable views are also kept in this object's own fields, because six of them have no field on
 * the activity and unbind needs all eleven to remove their listeners. unbind may be called only
 * once per binding.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.commonlib.widget.TitleBarView;
import com.github.mikephil.charting.charts.LineChart;
import com.valmetec.massage.R;

public class AgentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public AgentHomeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other View fields below serve
   * the same purpose for their views.
   */
  public View incomeSevenView;

  public View incomeThirtyView;

  public View orderSevenView;

  public View orderThirtyView;

  public View addPersonnelView;

  public View myAgentView;

  public View detailedIvView;

  public View detailedView;

  public View withdrawalIvView;

  public View withdrawalView;

  public View orderLlView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public AgentHomeActivity_ViewBinding(AgentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws an
   * IllegalStateException whose message includes the quoted description. Keep those strings
   * matching the real field and method names.
   */
  @UiThread
  public AgentHomeActivity_ViewBinding(final AgentHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs the raw View for the cast, the stored reference
    // and the listener.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.agent_home_identity = Utils.findRequiredViewAsType(source, R.id.agent_home_identity, "field 'agent_home_identity'", TextView.class);
    target.agent_home_balance = Utils.findRequiredViewAsType(source, R.id.agent_home_balance, "field 'agent_home_balance'", TextView.class);
    target.agent_home_income_all = Utils.findRequiredViewAsType(source, R.id.agent_home_income_all, "field 'agent_home_income_all'", TextView.class);
    target.agent_home_order_number = Utils.findRequiredViewAsType(source, R.id.agent_home_order_number, "field 'agent_home_order_number'", TextView.class);
    target.agent_home_order_afoot = Utils.findRequiredViewAsType(source, R.id.agent_home_order_afoot, "field 'agent_home_order_afoot'", TextView.class);
    // The view is found as a plain View first so that one instance is cast for the field, stored
    // for unbind and given the listener. The description names both the field and onClick because
    // both depend on this id.
    view = Utils.findRequiredView(source, R.id.agent_home_income_seven, "field 'agent_home_income_seven' and method 'onClick'");
    target.agent_home_income_seven = Utils.castView(view, R.id.agent_home_income_seven, "field 'agent_home_income_seven'", TextView.class);
    incomeSevenView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the view itself, so onClick
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_income_thirty, "field 'agent_home_income_thirty' and method 'onClick'");
    target.agent_home_income_thirty = Utils.castView(view, R.id.agent_home_income_thirty, "field 'agent_home_income_thirty'", TextView.class);
    incomeThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_home_income_recently = Utils.findRequiredViewAsType(source, R.id.agent_home_income_recently, "field 'agent_home_income_recently'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_home_order_seven, "field 'agent_home_order_seven' and method 'onClick'");
    target.agent_home_order_seven = Utils.castView(view, R.id.agent_home_order_seven, "field 'agent_home_order_seven'", TextView.class);
    orderSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_order_thirty, "field 'agent_home_order_thirty' and method 'onClick'");
    target.agent_home_order_thirty = Utils.castView(view, R.id.agent_home_order_thirty, "field 'agent_home_order_thirty'", TextView.class);
    orderThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_home_flowing_recently = Utils.findRequiredViewAsType(source, R.id.agent_home_flowing_recently, "field 'agent_home_flowing_recently'", TextView.class);
    target.agent_home_order_recently = Utils.findRequiredViewAsType(source, R.id.agent_home_order_recently, "field 'agent_home_order_recently'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_home_add_personnel, "field 'agent_home_add_personnel' and method 'onClick'");
    // Cast to LinearLayout rather than TextView, to match this field's type on the activity.
    target.agent_home_add_personnel = Utils.castView(view, R.id.agent_home_add_personnel, "field 'agent_home_add_personnel'", LinearLayout.class);
    addPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two charts are only assigned to fields and get no listener.
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.line_chart2 = Utils.findRequiredViewAsType(source, R.id.line_chart2, "field 'line_chart2'", LineChart.class);
    // From here on, views are bound only for clicks. The activity has no field for them, so the
    // stored View is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.agent_home_my_agent, "method 'onClick'");
    myAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_detailed_iv, "method 'onClick'");
    detailedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_detailed, "method 'onClick'");
    detailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_withdrawal_iv, "method 'onClick'");
    withdrawalIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_withdrawal, "method 'onClick'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_home_order_ll, "method 'onClick'");
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. It clears the activity's fields first, then removes each listener and
   * drops the stored view, so neither the activity nor its views stay reachable through this
   * object. Any field read afterwards is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so a repeat call fails fast even if a later step
    // throws.
    this.target = null;

    target.title_bar = null;
    target.agent_home_identity = null;
    target.agent_home_balance = null;
    target.agent_home_income_all = null;
    target.agent_home_order_number = null;
    target.agent_home_order_afoot = null;
    target.agent_home_income_seven = null;
    target.agent_home_income_thirty = null;
    target.agent_home_income_recently = null;
    target.agent_home_order_seven = null;
    target.agent_home_order_thirty = null;
    target.agent_home_flowing_recently = null;
    target.agent_home_order_recently = null;
    target.agent_home_add_personnel = null;
    target.line_chart = null;
    target.line_chart2 = null;

    // Setting the listener to null releases the anonymous listener, which holds the activity
    // through the captured target.
    incomeSevenView.setOnClickListener(null);
    incomeSevenView = null;
    incomeThirtyView.setOnClickListener(null);
    incomeThirtyView = null;
    orderSevenView.setOnClickListener(null);
    orderSevenView = null;
    orderThirtyView.setOnClickListener(null);
    orderThirtyView = null;
    addPersonnelView.setOnClickListener(null);
    addPersonnelView = null;
    myAgentView.setOnClickListener(null);
    myAgentView = null;
    detailedIvView.setOnClickListener(null);
    detailedIvView = null;
    detailedView.setOnClickListener(null);
    detailedView = null;
    withdrawalIvView.setOnClickListener(null);
    withdrawalIvView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    orderLlView.setOnClickListener(null);
    orderLlView = null;
  }
}
