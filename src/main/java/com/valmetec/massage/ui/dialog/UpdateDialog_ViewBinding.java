/*
 * Binds UpdateDialog's eight view fields and sends taps on its left and right buttons to
 * onViewClicked, for ButterKnife. Each lookup is required, so the layout must provide every id
 * with the expected view type. The right button view is both stored in a field and given a
 * listener. The left button only gets a listener. unbind may run once: it nulls all eight fields
 * and removes both listeners.
 */
package com.valmetec.massage.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  /**
   * Held only so that unbind can detach the listeners from the two buttons.
   */
  public View buttonRightView;
  public View buttonLeftView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The decor view of the dialog window is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing or has the wrong type, so the dialog
    // cannot end up half bound.
    target.beta_upgrade_info = Utils.findRequiredViewAsType(source, R.id.beta_upgrade_info, "field 'beta_upgrade_info'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.progress_ll = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progress_ll'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.beta_cancel_ll = Utils.findRequiredViewAsType(source, R.id.beta_cancel_ll, "field 'beta_cancel_ll'", LinearLayout.class);
    // The right button is the one view here that is both a field and a click target; the message
    // names both uses for the error.
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", TextView.class);
    buttonRightView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so the
    // url is handed over once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The left button has no field in UpdateDialog, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onViewClicked'");
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setProgress still finds progress null and skips updating.
    target.beta_upgrade_info = null;
    target.content = null;
    target.progress_ll = null;
    target.progress = null;
    target.progress_tv = null;
    target.ll2 = null;
    target.beta_cancel_ll = null;
    target.buttonRight = null;

    // Both listeners are removed so that taps after unbinding do not reach onViewClicked.
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
  }
}
