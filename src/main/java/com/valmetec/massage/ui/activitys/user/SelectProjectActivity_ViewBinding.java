/*
 * Connects SelectProjectActivity to its layout. The constructor looks up recycler and
 * select_project_num and assigns them into the activity's fields. The select_project_bg and
 * select_project_submit_order views get debounced listeners that both call the activity's onClick,
 * which branches on the view id. unbind clears the two fields and both listeners and can run only
 * once.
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

public class SelectProjectActivity_ViewBinding implements Unbinder {
  public SelectProjectActivity target;

  public View view7f0903c3;

  public View view7f0903c5;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    // The decor view is the search root, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.select_project_num = Utils.findRequiredViewAsType(source, R.id.select_project_num, "field 'select_project_num'", TextView.class);
    // Both clickable views are kept in fields so that unbind can remove their listeners. Clicks
    // within one main-thread pass are collapsed into one.
    view = Utils.findRequiredView(source, R.id.select_project_bg, "method 'onClick'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_project_submit_order, "method 'onClick'");
    view7f0903c5 = view;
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
    SelectProjectActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.select_project_num = null;

    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
