/*
 * Binds the user home screen's views to an activity and routes taps on its four tab areas to that
 * activity's click handler. The constructor looks up eight icon and label views and stores them in
 * the activity's fields. It then fetches four container views, keeps each one here and attaches a
 * debounced listener that forwards the tap to target.onClick. unbind reverses this once: it clears
 * the activity fields, detaches each listener and drops the stored containers.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which uses that null to detect a second call.
   */
  public UserHomeActivity target;

  /**
   * Clickable containers are kept so unbind can detach their listeners later.
   */
  public View projectLlView;
  public View massagistLlView;

  public View orderLlView;

  public View mineLlView;

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target) {
    // Searches the whole window's decor view for the ids, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View view) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has a
    // different type.
    target.user_home_project_iv = Utils.findRequiredViewAsType(view, R.id.user_home_project_iv, "field 'user_home_project_iv'", ImageView.class);
    target.user_home_project_tv = Utils.findRequiredViewAsType(view, R.id.user_home_project_tv, "field 'user_home_project_tv'", TextView.class);
    target.user_home_massagist_iv = Utils.findRequiredViewAsType(view, R.id.user_home_massagist_iv, "field 'user_home_massagist_iv'", ImageView.class);
    target.user_home_massagist_tv = Utils.findRequiredViewAsType(view, R.id.user_home_massagist_tv, "field 'user_home_massagist_tv'", TextView.class);
    target.user_home_order_iv = Utils.findRequiredViewAsType(view, R.id.user_home_order_iv, "field 'user_home_order_iv'", ImageView.class);
    target.user_home_order_tv = Utils.findRequiredViewAsType(view, R.id.user_home_order_tv, "field 'user_home_order_tv'", TextView.class);
    target.user_home_mine_iv = Utils.findRequiredViewAsType(view, R.id.user_home_mine_iv, "field 'user_home_mine_iv'", ImageView.class);
    target.user_home_mine_tv = Utils.findRequiredViewAsType(view, R.id.user_home_mine_tv, "field 'user_home_mine_tv'", TextView.class);

    View clickView;
    clickView = Utils.findRequiredView(view, R.id.user_home_project_ll, "method 'onClick'");
    projectLlView = clickView;
    // All four containers call the same target.onClick, which must tell them apart by the tapped
    // view's id.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.user_home_massagist_ll, "method 'onClick'");
    massagistLlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.user_home_order_ll, "method 'onClick'");
    orderLlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.user_home_mine_ll, "method 'onClick'");
    mineLlView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_home_project_iv = null;
    target.user_home_project_tv = null;
    target.user_home_massagist_iv = null;
    target.user_home_massagist_tv = null;
    target.user_home_order_iv = null;
    target.user_home_order_tv = null;
    target.user_home_mine_iv = null;
    target.user_home_mine_tv = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    projectLlView.setOnClickListener(null);
    projectLlView = null;
    massagistLlView.setOnClickListener(null);
    massagistLlView = null;
    orderLlView.setOnClickListener(null);
    orderLlView = null;
    mineLlView.setOnClickListener(null);
    mineLlView = null;
  }
}
