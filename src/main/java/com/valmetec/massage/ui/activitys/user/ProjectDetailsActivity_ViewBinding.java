/*
 * Binds ProjectDetailsActivity to its layout. The constructor assigns nine required views into the
 * activity's public fields and puts a debounced click listener on project_details_btn that calls
 * the activity's onCilck. unbind nulls those fields, detaches the listener and drops the target,
 * so a second unbind throws.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  public ProjectDetailsActivity target;

  public View view7f090369;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be inflated
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the error message.
    target.project_details_pic = Utils.findRequiredViewAsType(source, R.id.project_details_pic, "field 'project_details_pic'", ImageView.class);
    target.project_details_name = Utils.findRequiredViewAsType(source, R.id.project_details_name, "field 'project_details_name'", TextView.class);
    target.project_details_time = Utils.findRequiredViewAsType(source, R.id.project_details_time, "field 'project_details_time'", TextView.class);
    target.project_details_order_num = Utils.findRequiredViewAsType(source, R.id.project_details_order_num, "field 'project_details_order_num'", TextView.class);
    target.project_details_price = Utils.findRequiredViewAsType(source, R.id.project_details_price, "field 'project_details_price'", TextView.class);
    target.project_details_project1 = Utils.findRequiredViewAsType(source, R.id.project_details_project1, "field 'project_details_project1'", TextView.class);
    target.project_details_project2 = Utils.findRequiredViewAsType(source, R.id.project_details_project2, "field 'project_details_project2'", TextView.class);
    target.project_details_taboo1 = Utils.findRequiredViewAsType(source, R.id.project_details_taboo1, "field 'project_details_taboo1'", TextView.class);
    target.project_details_order1 = Utils.findRequiredViewAsType(source, R.id.project_details_order1, "field 'project_details_order1'", TextView.class);
    // Only the button is stored, as view7f090369, because unbind needs it to remove the listener;
    // the content views are reached through the target's fields.
    view = Utils.findRequiredView(source, R.id.project_details_btn, "method 'onCilck'");
    view7f090369 = view;
    // The debounced listener drops a second click that lands before the main thread's next pass,
    // so a quick double tap calls onCilck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_details_pic = null;
    target.project_details_name = null;
    target.project_details_time = null;
    target.project_details_order_num = null;
    target.project_details_price = null;
    target.project_details_project1 = null;
    target.project_details_project2 = null;
    target.project_details_taboo1 = null;
    target.project_details_order1 = null;

    view7f090369.setOnClickListener(null);
    view7f090369 = null;
  }
}
