/*
 * Connects AddressManagementActivity's list view to its field and sends clicks on the add button
 * to the activity's onClick. unbind clears both again.
 */
package com.valmetec.massage.ui.activitys.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Binds the address list and the add button, and releases them in unbind.
 */
public class AddressManagementActivity_ViewBinding implements Unbinder {
  public AddressManagementActivity target;

  /**
   * Kept only so that unbind can remove the add button's listener.
   */
  public View addressManagementAddView;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Searches the whole window, so the recycler and the add button must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the recycler id is missing or is not a RecyclerView. initView depends on this
    // field when it sets the adapter.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_management_add, "method 'onClick'");
    addressManagementAddView = view;
    // Debounced, so a double tap on add opens the edit screen once.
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
    AddressManagementActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // The listener is removed before the reference is dropped, so the activity is no longer
    // reachable from the button.
    addressManagementAddView.setOnClickListener(null);
    addressManagementAddView = null;
  }
}
