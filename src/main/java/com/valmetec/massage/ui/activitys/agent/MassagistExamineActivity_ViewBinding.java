/*
 * Binds MassagistExamineActivity's fields and buttons, and undoes the binding. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor finds each
 * view by id and fails if one is missing or of another type. It then routes both buttons to
 * target.onClick through debouncing listeners. unbind clears the field references and listeners
 * and may run only once, because a second call throws.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Binds the application's fields and pictures and the approve / refuse buttons, and releases them
 * in unbind.
 */
public class MassagistExamineActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, which then marks the bindings as cleared.
   */
  public MassagistExamineActivity target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  public View massagistExaminePassView;

  public View massagistExamineRefuseView;

  @UiThread
  public MassagistExamineActivity_ViewBinding(MassagistExamineActivity target) {
    // The decor view holds the whole content, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistExamineActivity_ViewBinding(final MassagistExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of that class. The
    // quoted text names the field in that error.
    target.massagist_examine_name = Utils.findRequiredViewAsType(source, R.id.massagist_examine_name, "field 'massagist_examine_name'", TextView.class);
    target.massagist_examine_card = Utils.findRequiredViewAsType(source, R.id.massagist_examine_card, "field 'massagist_examine_card'", TextView.class);
    target.massagist_examine_age = Utils.findRequiredViewAsType(source, R.id.massagist_examine_age, "field 'massagist_examine_age'", TextView.class);
    target.massagist_examine_address = Utils.findRequiredViewAsType(source, R.id.massagist_examine_address, "field 'massagist_examine_address'", TextView.class);
    target.massagist_examine_phone = Utils.findRequiredViewAsType(source, R.id.massagist_examine_phone, "field 'massagist_examine_phone'", TextView.class);
    target.massagist_examine_idcard_up = Utils.findRequiredViewAsType(source, R.id.massagist_examine_idcard_up, "field 'massagist_examine_idcard_up'", ImageView.class);
    target.massagist_examine_idcard_down = Utils.findRequiredViewAsType(source, R.id.massagist_examine_idcard_down, "field 'massagist_examine_idcard_down'", ImageView.class);
    target.massagist_examine_healthy = Utils.findRequiredViewAsType(source, R.id.massagist_examine_healthy, "field 'massagist_examine_healthy'", ImageView.class);
    target.massagist_examine_practicing = Utils.findRequiredViewAsType(source, R.id.massagist_examine_practicing, "field 'massagist_examine_practicing'", ImageView.class);
    // The text "method 'onClick'" is used only in the error when the button is missing.
    view = Utils.findRequiredView(source, R.id.massagist_examine_pass, "method 'onClick'");
    massagistExaminePassView = view;
    // DebouncingOnClickListener drops a click that follows another one before the next frame,
    // across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_examine_refuse, "method 'onClick'");
    massagistExamineRefuseView = view;
    // The refuse button calls the same onClick; the activity tells the two apart by id.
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
    MassagistExamineActivity target = this.target;
    // A second unbind fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the same binding cannot be undone again even if a later line
    // throws.
    this.target = null;

    target.massagist_examine_name = null;
    target.massagist_examine_card = null;
    target.massagist_examine_age = null;
    target.massagist_examine_address = null;
    target.massagist_examine_phone = null;
    target.massagist_examine_idcard_up = null;
    target.massagist_examine_idcard_down = null;
    target.massagist_examine_healthy = null;
    target.massagist_examine_practicing = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    massagistExaminePassView.setOnClickListener(null);
    massagistExaminePassView = null;
    massagistExamineRefuseView.setOnClickListener(null);
    massagistExamineRefuseView = null;
  }
}
