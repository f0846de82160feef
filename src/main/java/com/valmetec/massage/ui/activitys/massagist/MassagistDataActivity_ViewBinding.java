/*
 * Connects the eleven statistics text views of MassagistDataActivity to its fields, and unbind
 * sets them back to null. The screen has no click targets, so no listeners are added or removed.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Binds the eleven figures of the statistics screen, and releases them in unbind.
 */
public class MassagistDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value here is how a repeated unbind is detected.
   */
  public MassagistDataActivity target;

  @UiThread
  public MassagistDataActivity_ViewBinding(MassagistDataActivity target) {
    // Searches the whole window, so all eleven ids must be present somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistDataActivity_ViewBinding(MassagistDataActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws when its id is missing or is not a TextView, so the screen fails when it
    // binds instead of failing later when data arrives.
    target.massagist_data_today_sum = Utils.findRequiredViewAsType(source, R.id.massagist_data_today_sum, "field 'massagist_data_today_sum'", TextView.class);
    target.massagist_data_today_order = Utils.findRequiredViewAsType(source, R.id.massagist_data_today_order, "field 'massagist_data_today_order'", TextView.class);
    target.massagist_data_today_project = Utils.findRequiredViewAsType(source, R.id.massagist_data_today_project, "field 'massagist_data_today_project'", TextView.class);
    target.massagist_data_today_travel = Utils.findRequiredViewAsType(source, R.id.massagist_data_today_travel, "field 'massagist_data_today_travel'", TextView.class);
    // The four "last" fields follow the same pattern as the four "today" fields above, in the same
    // order.
    target.massagist_data_last_sum = Utils.findRequiredViewAsType(source, R.id.massagist_data_last_sum, "field 'massagist_data_last_sum'", TextView.class);
    target.massagist_data_last_order = Utils.findRequiredViewAsType(source, R.id.massagist_data_last_order, "field 'massagist_data_last_order'", TextView.class);
    target.massagist_data_last_project = Utils.findRequiredViewAsType(source, R.id.massagist_data_last_project, "field 'massagist_data_last_project'", TextView.class);
    target.massagist_data_last_travel = Utils.findRequiredViewAsType(source, R.id.massagist_data_last_travel, "field 'massagist_data_last_travel'", TextView.class);
    // The three totals come last and match the last three setText calls in onSucGetMassagistData.
    target.massagist_data_now_sum = Utils.findRequiredViewAsType(source, R.id.massagist_data_now_sum, "field 'massagist_data_now_sum'", TextView.class);
    target.massagist_data_project_sum = Utils.findRequiredViewAsType(source, R.id.massagist_data_project_sum, "field 'massagist_data_project_sum'", TextView.class);
    target.massagist_data_travel_sum = Utils.findRequiredViewAsType(source, R.id.massagist_data_travel_sum, "field 'massagist_data_travel_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassagistDataActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding no longer refers to the activity even
    // though the nulling below goes through the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here. Any field added to one list needs a
    // matching line in the other.
    target.massagist_data_today_sum = null;
    target.massagist_data_today_order = null;
    target.massagist_data_today_project = null;
    target.massagist_data_today_travel = null;
    target.massagist_data_last_sum = null;
    target.massagist_data_last_order = null;
    target.massagist_data_last_project = null;
    target.massagist_data_last_travel = null;
    target.massagist_data_now_sum = null;
    target.massagist_data_project_sum = null;
    target.massagist_data_travel_sum = null;
  }
}
