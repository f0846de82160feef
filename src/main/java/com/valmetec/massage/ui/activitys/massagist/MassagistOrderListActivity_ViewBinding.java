/*
 * Binds the views of a massagist order list screen to fields of its activity and sends taps on the
 * back button and five row views to the activity's onClick. The constructor looks up every
 * required view in a source hierarchy and keeps each clickable view in a field, so unbind can
 * later detach its listener. unbind may run once per binding; it clears the activity's view fields
 * and all six listeners so neither side keeps the other reachable.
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

public class MassagistOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value marks a binding that has
   * already been released.
   */
  public MassagistOrderListActivity target;

  /**
   * Holds the goBack view only so unbind can remove its listener; the five fields below do the
   * same for their row views.
   */
  public View view7f09019a;

  public View view7f0902bd;

  public View view7f0902c9;

  public View view7f0902c6;

  public View view7f0902c3;

  public View view7f0902c0;

  @UiThread
  public MassagistOrderListActivity_ViewBinding(MassagistOrderListActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistOrderListActivity_ViewBinding(final MassagistOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view is not of
    // the requested class, so a layout change breaks binding at once rather than leaving a null
    // field.
    target.massagist_order_list_all_bg = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_all_bg, "field 'massagist_order_list_all_bg'", ImageView.class);
    target.massagist_order_list_all_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_all_tv, "field 'massagist_order_list_all_tv'", TextView.class);
    target.massagist_order_list_wait_bg = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_wait_bg, "field 'massagist_order_list_wait_bg'", ImageView.class);
    target.massagist_order_list_wait_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_wait_tv, "field 'massagist_order_list_wait_tv'", TextView.class);
    target.massagist_order_list_progress_bg = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_progress_bg, "field 'massagist_order_list_progress_bg'", ImageView.class);
    target.massagist_order_list_progress_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_progress_tv, "field 'massagist_order_list_progress_tv'", TextView.class);
    target.massagist_order_list_complete_bg = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_complete_bg, "field 'massagist_order_list_complete_bg'", ImageView.class);
    target.massagist_order_list_complete_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_complete_tv, "field 'massagist_order_list_complete_tv'", TextView.class);
    target.massagist_order_list_cancel_bg = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_cancel_bg, "field 'massagist_order_list_cancel_bg'", ImageView.class);
    target.massagist_order_list_cancel_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_list_cancel_tv, "field 'massagist_order_list_cancel_tv'", TextView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Click targets are not stored on the activity; the local view is reused for each lookup and
    // copied into its own field.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    view7f09019a = view;
    // Butterknife debounces across all such listeners, so a second tap arriving before the first
    // click's posted reset is dropped; the clicked view is passed through so onClick can tell the
    // six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same wiring for the row views, in the order all, wait, progress, complete, cancel.
    view = Utils.findRequiredView(source, R.id.massagist_order_list_all_rl, "method 'onClick'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_order_list_wait_rl, "method 'onClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_order_list_progress_rl, "method 'onClick'");
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_order_list_complete_rl, "method 'onClick'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_order_list_cancel_rl, "method 'onClick'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MassagistOrderListActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after its layout is gone.
    target.massagist_order_list_all_bg = null;
    target.massagist_order_list_all_tv = null;
    target.massagist_order_list_wait_bg = null;
    target.massagist_order_list_wait_tv = null;
    target.massagist_order_list_progress_bg = null;
    target.massagist_order_list_progress_tv = null;
    target.massagist_order_list_complete_bg = null;
    target.massagist_order_list_complete_tv = null;
    target.massagist_order_list_cancel_bg = null;
    target.massagist_order_list_cancel_tv = null;
    target.smart_layout = null;
    target.recycler = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
