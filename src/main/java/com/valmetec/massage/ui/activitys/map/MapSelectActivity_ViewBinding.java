/*
 * Connects MapSelectActivity's address and coordinate fields to their views and sends clicks on
 * the locate and confirm buttons to the activity's onClick. unbind clears the fields and removes
 * both listeners.
 */
package com.valmetec.massage.ui.activitys.map;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Binds the address and coordinate fields, the locate and confirm buttons, and releases them in
 * unbind.
 */
public class MapSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind throws instead of clearing twice.
   */
  public MapSelectActivity target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  public View mapSelectLocationView;

  /**
   * Kept for the same reason, for the confirm button.
   */
  public View mapSelectConfirmView;

  @UiThread
  public MapSelectActivity_ViewBinding(MapSelectActivity target) {
    // Searches the whole window, so all five ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectActivity_ViewBinding(final MapSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or is not an EditText, so layout mismatches fail
    // as soon as the screen binds.
    target.map_select_address = Utils.findRequiredViewAsType(source, R.id.map_select_address, "field 'map_select_address'", EditText.class);
    target.map_select_lat = Utils.findRequiredViewAsType(source, R.id.map_select_lat, "field 'map_select_lat'", EditText.class);
    target.map_select_lng = Utils.findRequiredViewAsType(source, R.id.map_select_lng, "field 'map_select_lng'", EditText.class);
    // The locate and confirm buttons are click targets only and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.map_select_location, "method 'onClick'");
    mapSelectLocationView = view;
    // Debounced, so a double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_select_confirm, "method 'onClick'");
    mapSelectConfirmView = view;
    // Debounced, so a double tap on confirm does not return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectActivity target = this.target;
    // The target is read into a local before the field is cleared, and the fields are nulled
    // through that local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_select_address = null;
    target.map_select_lat = null;
    target.map_select_lng = null;

    // Listeners are removed before the view references are dropped, so no later tap reaches the
    // unbound activity.
    mapSelectLocationView.setOnClickListener(null);
    mapSelectLocationView = null;
    mapSelectConfirmView.setOnClickListener(null);
    mapSelectConfirmView = null;
  }
}
