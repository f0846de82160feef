/*
 * Binds MassagistPicManageActivity's photo grid and save button and sends debounced save clicks to
 * the activity's onClick; unbind clears both fields and the listener, and throws if called a
 * second time.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassagistPicManageActivity_ViewBinding implements Unbinder {

  public MassagistPicManageActivity target;

  public View saveView;

  @UiThread
  public MassagistPicManageActivity_ViewBinding(MassagistPicManageActivity target) {
    // Using the window's decor view means the lookups succeed only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistPicManageActivity_ViewBinding(final MassagistPicManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_massagist_pic_manage_save, "field 'activity_massagist_pic_manage_save' and method 'onClick'");
    target.activity_massagist_pic_manage_save = Utils.castView(view, R.id.activity_massagist_pic_manage_save, "field 'activity_massagist_pic_manage_save'", TextView.class);
    // The save view is kept here only so unbind can remove its listener, which holds a reference
    // to the activity.
    saveView = view;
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
    MassagistPicManageActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.activity_massagist_pic_manage_save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
