/*
 * Binds SignDialog's signature view and close icon to its fields, and routes taps on the close,
 * left and right buttons to onViewClicked. The left and right buttons have no fields in the
 * dialog; their views are held here only so that unbind can detach their listeners. unbind may be
 * called once, and it clears both fields and all three listeners.
 */
package com.valmetec.massage.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.valmetec.massage.ui.widget.SignatureView;

public class SignDialog_ViewBinding implements Unbinder {
  public SignDialog target;

  /**
   * These hold the three clickable views whose listeners must be removed on unbind.
   */
  public View closeView;
  public View buttonLeftView;
  public View buttonRightView;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target) {
    // The window's decor view is searched, which needs the content view to have been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // The cast fails with an exception if R.id.sign_view is not a SignatureView.
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The listener is debounced, so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the listener is attached here; the dialog keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onViewClicked'");
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A missing R.id.button_right throws, with a message naming onViewClicked as the method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.button_right, "method 'onViewClicked'");
    buttonRightView = view;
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
    SignDialog target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields are nulled, since the left and right buttons were never stored in the
    // dialog.
    target.signView = null;
    target.close = null;

    // Removing all three listeners keeps taps from reaching the dialog after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
  }
}
