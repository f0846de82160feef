/*
 * Binds the order-list activity's search box, search button, refresh layout and recycler by id,
 * and routes clicks on the search button to the activity's onClick. The button view is kept in
 * searchView so unbind can remove its listener after clearing the four fields.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentOrderListActivity_ViewBinding implements Unbinder {
  public AgentOrderListActivity target;

  /**
   * Kept after binding only so unbind can detach the click listener from this view.
   */
  public View searchView;

  @UiThread
  public AgentOrderListActivity_ViewBinding(AgentOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOrderListActivity_ViewBinding(AgentOrderListActivity target, View source) {
    this.target = target;

    target.agent_order_list_et = Utils.findRequiredViewAsType(source, R.id.agent_order_list_et, "field 'agent_order_list_et'", EditText.class);
    View view;
    // The view is looked up once and then cast, so one lookup serves both the field and the click
    // listener; the message names both for a missing id.
    view = Utils.findRequiredView(source, R.id.agent_order_list_search, "field 'agent_order_list_search' and method 'onClick'");
    target.agent_order_list_search = Utils.castView(view, R.id.agent_order_list_search, "field 'agent_order_list_search'", LinearLayout.class);
    searchView = view;
    // DebouncingOnClickListener passes the click through doClick to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agent_order_list_et = null;
    target.agent_order_list_search = null;
    target.smart_layout = null;
    target.recycler = null;

    // Removing the listener lets the button no longer reach the activity after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
