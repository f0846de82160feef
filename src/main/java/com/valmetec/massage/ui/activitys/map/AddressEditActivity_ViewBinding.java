/*
 * Connects AddressEditActivity's four form fields to their views and sends clicks on the place
 * field and the save button to the activity's onClick. unbind reverses this: it clears the fields
 * and listeners so the activity's views are no longer referenced.
 */
package com.valmetec.massage.ui.activitys.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Binds the edit form's fields, the place picker and the save button, and releases them in unbind.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is what makes a second unbind throw.
   */
  public AddressEditActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  public View addressEditLocationView;

  public View addressEditSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binds against the whole window, so every id must be present somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout change shows up when the screen opens.
    target.address_edit_name = Utils.findRequiredViewAsType(source, R.id.address_edit_name, "field 'address_edit_name'", EditText.class);
    target.address_edit_mobile = Utils.findRequiredViewAsType(source, R.id.address_edit_mobile, "field 'address_edit_mobile'", EditText.class);
    // The place view is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.address_edit_location, "field 'address_edit_location' and method 'onClick'");
    target.address_edit_location = Utils.castView(view, R.id.address_edit_location, "field 'address_edit_location'", TextView.class);
    addressEditLocationView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address_edit_address = Utils.findRequiredViewAsType(source, R.id.address_edit_address, "field 'address_edit_address'", EditText.class);
    // The save button is only a click target, not a field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.address_edit_save, "method 'onClick'");
    addressEditSaveView = view;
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
    // The target is copied to a local first, because the field is cleared before the views are
    // released.
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_edit_name = null;
    target.address_edit_mobile = null;
    target.address_edit_location = null;
    target.address_edit_address = null;

    // Listeners are removed before the view references are dropped, so later taps no longer call
    // the unbound activity.
    addressEditLocationView.setOnClickListener(null);
    addressEditLocationView = null;
    addressEditSaveView.setOnClickListener(null);
    addressEditSaveView = null;
  }
}
