/*
 * Binds AgentProjectSetActivity's views for ButterKnife. The constructor looks up the required
 * list and wires the next button to the activity's onClick through a debouncing listener. It keeps
 * the button in a field so that unbind can detach the listener. unbind clears the activity's field
 * and the listener, and throws if it is called a second time.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class AgentProjectSetActivity_ViewBinding implements Unbinder {
  public AgentProjectSetActivity target;

  public View view7f09009f;

  @UiThread
  public AgentProjectSetActivity_ViewBinding(AgentProjectSetActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentProjectSetActivity_ViewBinding(final AgentProjectSetActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.agent_project_set_next, "method 'onClick'");
    view7f09009f = view;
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
    AgentProjectSetActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
