/*
 * Connects SecretDialog's layout views to its fields and its quit and agree taps to onViewClicked,
 * for ButterKnife.bind. The four fields are filled from the given root view, or from the dialog's
 * decor view when only the dialog is passed. unbind may run once: it nulls those fields and
 * removes the two click listeners it kept references to.
 */
package com.valmetec.massage.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class SecretDialog_ViewBinding implements Unbinder {
  public SecretDialog target;

  /**
   * The quit and agree views are held so that unbind can clear their listeners.
   */
  public View quitView;
  public View agreeView;

  @UiThread
  public SecretDialog_ViewBinding(SecretDialog target) {
    // The dialog's window decor view is searched, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretDialog_ViewBinding(final SecretDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when R.id.quit is missing; the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    quitView = view;
    // The debouncing listener drops repeated taps that come before the previous one is handled,
    // then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // contentView and web have no click handling and are only assigned.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretDialog target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quit = null;
    target.agree = null;
    target.contentView = null;
    target.web = null;

    // Clearing the listeners stops late taps from calling onViewClicked on a dialog whose fields
    // are now null.
    quitView.setOnClickListener(null);
    quitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
