/*
 * Finds the order-details activity's fourteen TextViews by id under a root view and stores each in
 * its field. unbind later sets all of them back to null. Without this binding every field stays
 * null, and the first setText in the activity would throw.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class AgentOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and unbind sets it to null so a second call is caught.
   */
  public AgentOrderDetailsActivity target;

  @UiThread
  public AgentOrderDetailsActivity_ViewBinding(AgentOrderDetailsActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOrderDetailsActivity_ViewBinding(AgentOrderDetailsActivity target, View source) {
    // target is stored before the lookups, so unbind always has the activity to clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.agent_order_details_share_agent1 = Utils.findRequiredViewAsType(source, R.id.agent_order_details_share_agent1, "field 'agent_order_details_share_agent1'", TextView.class);
    target.agent_order_details_share_agent2 = Utils.findRequiredViewAsType(source, R.id.agent_order_details_share_agent2, "field 'agent_order_details_share_agent2'", TextView.class);
    target.agent_order_details_share_agent3 = Utils.findRequiredViewAsType(source, R.id.agent_order_details_share_agent3, "field 'agent_order_details_share_agent3'", TextView.class);
    target.agent_order_details_share_massagist = Utils.findRequiredViewAsType(source, R.id.agent_order_details_share_massagist, "field 'agent_order_details_share_massagist'", TextView.class);
    target.agent_order_details_project = Utils.findRequiredViewAsType(source, R.id.agent_order_details_project, "field 'agent_order_details_project'", TextView.class);
    target.agent_order_details_project_price = Utils.findRequiredViewAsType(source, R.id.agent_order_details_project_price, "field 'agent_order_details_project_price'", TextView.class);
    // The preferential view is bound and released here like the others.
    target.agent_order_details_preferential = Utils.findRequiredViewAsType(source, R.id.agent_order_details_preferential, "field 'agent_order_details_preferential'", TextView.class);
    target.agent_order_details_price = Utils.findRequiredViewAsType(source, R.id.agent_order_details_price, "field 'agent_order_details_price'", TextView.class);
    target.agent_order_details_address = Utils.findRequiredViewAsType(source, R.id.agent_order_details_address, "field 'agent_order_details_address'", TextView.class);
    target.agent_order_details_project_name = Utils.findRequiredViewAsType(source, R.id.agent_order_details_project_name, "field 'agent_order_details_project_name'", TextView.class);
    target.agent_order_details_order_id = Utils.findRequiredViewAsType(source, R.id.agent_order_details_order_id, "field 'agent_order_details_order_id'", TextView.class);
    target.agent_order_details_order_time = Utils.findRequiredViewAsType(source, R.id.agent_order_details_order_time, "field 'agent_order_details_order_time'", TextView.class);
    target.agent_order_details_order_pay = Utils.findRequiredViewAsType(source, R.id.agent_order_details_order_pay, "field 'agent_order_details_order_pay'", TextView.class);
    target.agent_order_details_order_remark = Utils.findRequiredViewAsType(source, R.id.agent_order_details_order_remark, "field 'agent_order_details_order_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views once binding ends.
    target.agent_order_details_share_agent1 = null;
    target.agent_order_details_share_agent2 = null;
    target.agent_order_details_share_agent3 = null;
    target.agent_order_details_share_massagist = null;
    target.agent_order_details_project = null;
    target.agent_order_details_project_price = null;
    target.agent_order_details_preferential = null;
    target.agent_order_details_price = null;
    target.agent_order_details_address = null;
    target.agent_order_details_project_name = null;
    target.agent_order_details_order_id = null;
    target.agent_order_details_order_time = null;
    target.agent_order_details_order_pay = null;
    target.agent_order_details_order_remark = null;
  }
}
