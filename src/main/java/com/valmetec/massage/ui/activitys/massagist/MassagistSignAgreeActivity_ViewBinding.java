/*
 * Wires the activity's layout into its public view fields by id and routes clicks on the signature
 * image and label to onViewClicked. unbind reverses both so the activity can be released.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassagistSignAgreeActivity_ViewBinding implements Unbinder {
  public MassagistSignAgreeActivity target;

  public View signShowView;

  public View signView;

  @UiThread
  public MassagistSignAgreeActivity_ViewBinding(MassagistSignAgreeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistSignAgreeActivity_ViewBinding(final MassagistSignAgreeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sign_show, "field 'signShow' and method 'onViewClicked'");
    target.signShow = Utils.castView(view, R.id.sign_show, "field 'signShow'", ImageView.class);
    signShowView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only, with no click handling.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassagistSignAgreeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signShow = null;
    target.sign = null;
    target.content = null;
    target.layBottom = null;
    target.scrollView = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the activity.
    signShowView.setOnClickListener(null);
    signShowView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
