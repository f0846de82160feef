/*
 * Connects the activity's two qualification image views to its fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassageQualificationsActivity_ViewBinding implements Unbinder {
  public MassageQualificationsActivity target;

  @UiThread
  public MassageQualificationsActivity_ViewBinding(MassageQualificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassageQualificationsActivity_ViewBinding(MassageQualificationsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not an ImageView, and it
    // names the field in its message.
    target.massagist_qualifications_1 = Utils.findRequiredViewAsType(source, R.id.massagist_qualifications_1, "field 'massagist_qualifications_1'", ImageView.class);
    target.massagist_qualifications_2 = Utils.findRequiredViewAsType(source, R.id.massagist_qualifications_2, "field 'massagist_qualifications_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassageQualificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massagist_qualifications_1 = null;
    target.massagist_qualifications_2 = null;
  }
}
