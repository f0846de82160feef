/*
 * Connects MassagistHeadSetActivity's annotated fields and click handler to views in its layout,
 * and removes those links on unbind.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassagistHeadSetActivity_ViewBinding implements Unbinder {
  public MassagistHeadSetActivity target;

  public View massagistHeadSetBtnView;

  @UiThread
  public MassagistHeadSetActivity_ViewBinding(MassagistHeadSetActivity target) {
    // Searches for views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistHeadSetActivity_ViewBinding(final MassagistHeadSetActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has the wrong type, naming the field in
    // the message.
    target.massagist_head_set_illustrate = Utils.findRequiredViewAsType(source, R.id.massagist_head_set_illustrate, "field 'massagist_head_set_illustrate'", TextView.class);
    target.massagist_head_set_pic = Utils.findRequiredViewAsType(source, R.id.massagist_head_set_pic, "field 'massagist_head_set_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.massagist_head_set_btn, "method 'onClick'");
    massagistHeadSetBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so repeated taps do
    // not start the permission chain twice.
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
    MassagistHeadSetActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massagist_head_set_illustrate = null;
    target.massagist_head_set_pic = null;

    // Detaches the listener so the button no longer holds a reference to the activity.
    massagistHeadSetBtnView.setOnClickListener(null);
    massagistHeadSetBtnView = null;
  }
}
