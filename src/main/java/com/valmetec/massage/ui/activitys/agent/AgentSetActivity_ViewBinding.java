/*
 * Binds AgentSetActivity's views for ButterKnife. The constructor fills four view fields and wires
 * five click targets to the activity's onClick, each through a DebouncingOnClickListener. Each
 * clicked view is kept in its own field so unbind can remove the listeners. The project row is
 * both a bound field and a click target. unbind nulls the activity's fields, detaches every
 * listener, and throws if bindings were already cleared.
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

import com.valmetec.massage.R;

public class AgentSetActivity_ViewBinding implements Unbinder {
  public AgentSetActivity target;

  public View view7f0900a7;

  public View view7f09026f;

  public View view7f0900a0;

  public View view7f0900a2;

  public View view7f0900a5;

  /**
   * Searches from the window's decor view when no root view is given.
   */
  @UiThread
  public AgentSetActivity_ViewBinding(AgentSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSetActivity_ViewBinding(final AgentSetActivity target, View source) {
    this.target = target;

    View view;
    target.agent_set_phone = Utils.findRequiredViewAsType(source, R.id.agent_set_phone, "field 'agent_set_phone'", TextView.class);
    target.agent_set_city = Utils.findRequiredViewAsType(source, R.id.agent_set_city, "field 'agent_set_city'", TextView.class);
    target.agent_set_city_ll = Utils.findRequiredViewAsType(source, R.id.agent_set_city_ll, "field 'agent_set_city_ll'", LinearLayout.class);
    // Found once as a plain View, then cast to LinearLayout for the field while the same view also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.agent_set_project, "field 'agent_set_project' and method 'onClick'");
    target.agent_set_project = Utils.castView(view, R.id.agent_set_project, "field 'agent_set_project'", LinearLayout.class);
    view7f0900a7 = view;
    // The debouncing wrapper forwards the click to onClick, which picks the action by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version check, cache and sign-out targets are click-only, so no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.massagist_exit_version, "method 'onClick'");
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_set_cache_ll, "method 'onClick'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_set_cancel, "method 'onClick'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_set_log_off, "method 'onClick'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSetActivity target = this.target;
    // target is nulled right after, so a repeated unbind throws here instead of reaching views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds views after unbinding.
    target.agent_set_phone = null;
    target.agent_set_city = null;
    target.agent_set_city_ll = null;
    target.agent_set_project = null;

    // Removes each listener before dropping its view, so a later click cannot reach the activity
    // through onClick.
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
