/*
 * Fills the activity's refresh layout and recycler fields by looking up their ids under a root
 * view, and unbind sets both fields back to null. Calling unbind a second time throws
 * IllegalStateException because target is already null.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentMassagistExamineListActivity_ViewBinding implements Unbinder {
  public AgentMassagistExamineListActivity target;

  @UiThread
  public AgentMassagistExamineListActivity_ViewBinding(AgentMassagistExamineListActivity target) {
    // With no root view given, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMassagistExamineListActivity_ViewBinding(AgentMassagistExamineListActivity target,
      View source) {
    this.target = target;

    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMassagistExamineListActivity target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_layout = null;
    target.recycler = null;
  }
}
