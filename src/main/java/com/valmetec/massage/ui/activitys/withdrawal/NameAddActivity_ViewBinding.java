/*
 * Wires NameAddActivity's two input fields to its fields and routes the submit button to onClick,
 * and unbind undoes all of it. The one-argument constructor searches the activity's decor view.
 * The button is kept in a field so that unbind can remove its listener.
 */
package com.valmetec.massage.ui.activitys.withdrawal;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class NameAddActivity_ViewBinding implements Unbinder {
  public NameAddActivity target;

  public View view7f090330;

  @UiThread
  public NameAddActivity_ViewBinding(NameAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameAddActivity_ViewBinding(final NameAddActivity target, View source) {
    this.target = target;

    View view;
    target.name_add_name = Utils.findRequiredViewAsType(source, R.id.name_add_name, "field 'name_add_name'", EditText.class);
    target.name_add_idCardNo = Utils.findRequiredViewAsType(source, R.id.name_add_idCardNo, "field 'name_add_idCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name_add_render, "method 'onClick'");
    view7f090330 = view;
    // The debouncing listener drops repeat taps until the main thread enables clicks again, so a
    // quick double tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameAddActivity target = this.target;
    // A second unbind throws because target is cleared first. The fields are then nulled so the
    // binding no longer holds the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_add_name = null;
    target.name_add_idCardNo = null;

    view7f090330.setOnClickListener(null);
    view7f090330 = null;
  }
}
