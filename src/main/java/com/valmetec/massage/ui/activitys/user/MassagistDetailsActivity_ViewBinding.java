/*
 * Binds the recycler, the refresh layout and the count text of the details screen, and routes taps
 * on the submit-order view to the activity's onClick. The submit view is kept in a field so unbind
 * can detach its listener. After unbind the activity fields are null, and calling unbind again
 * throws IllegalStateException.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MassagistDetailsActivity_ViewBinding implements Unbinder {
  public MassagistDetailsActivity target;

  public View viewSubmitOrder;

  @UiThread
  public MassagistDetailsActivity_ViewBinding(MassagistDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistDetailsActivity_ViewBinding(final MassagistDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.massagist_details_num = Utils.findRequiredViewAsType(source, R.id.massagist_details_num, "field 'massagist_details_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.massagist_details_submit_order, "method 'onClick'");
    viewSubmitOrder = view;
    // DebouncingOnClickListener ignores taps that come too soon after the previous one before it
    // passes the view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MassagistDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smart_layout = null;
    target.massagist_details_num = null;

    // Removing the listener releases the anonymous class that holds a reference to the activity.
    viewSubmitOrder.setOnClickListener(null);
    viewSubmitOrder = null;
  }
}
