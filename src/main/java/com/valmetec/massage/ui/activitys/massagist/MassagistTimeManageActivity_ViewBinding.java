/*
 * Connects MassagistTimeManageActivity's annotated fields and click handler to its views. The
 * constructor finds each required view, assigns the six TextViews into the activity's fields, and
 * attaches listeners to seven views that all forward to the activity's single onClick. unbind
 * reverses this by clearing the activity's fields and detaching every listener, and it may run
 * only once.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassagistTimeManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its guard against a second call.
   */
  public MassagistTimeManageActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  public View day1View;

  public View day2View;

  public View day3View;

  public View day4View;

  public View goWorkLlView;

  public View afterWorkLlView;

  public View saveView;

  @UiThread
  public MassagistTimeManageActivity_ViewBinding(MassagistTimeManageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistTimeManageActivity_ViewBinding(final MassagistTimeManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_day1, "field 'massagist_time_manage_day1' and method 'onClick'");
    target.massagist_time_manage_day1 = Utils.castView(view, R.id.massagist_time_manage_day1, "field 'massagist_time_manage_day1'", TextView.class);
    day1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_day2, "field 'massagist_time_manage_day2' and method 'onClick'");
    target.massagist_time_manage_day2 = Utils.castView(view, R.id.massagist_time_manage_day2, "field 'massagist_time_manage_day2'", TextView.class);
    day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_day3, "field 'massagist_time_manage_day3' and method 'onClick'");
    target.massagist_time_manage_day3 = Utils.castView(view, R.id.massagist_time_manage_day3, "field 'massagist_time_manage_day3'", TextView.class);
    day3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_day4, "field 'massagist_time_manage_day4' and method 'onClick'");
    target.massagist_time_manage_day4 = Utils.castView(view, R.id.massagist_time_manage_day4, "field 'massagist_time_manage_day4'", TextView.class);
    day4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two labels are only assigned, with no listener; taps are handled by their containers
    // below.
    target.massagist_time_manage_go_work = Utils.findRequiredViewAsType(source, R.id.massagist_time_manage_go_work, "field 'massagist_time_manage_go_work'", TextView.class);
    target.massagist_time_manage_after_work = Utils.findRequiredViewAsType(source, R.id.massagist_time_manage_after_work, "field 'massagist_time_manage_after_work'", TextView.class);
    // The container views exist here only to carry click listeners and are never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_go_work_ll, "method 'onClick'");
    goWorkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_after_work_ll, "method 'onClick'");
    afterWorkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_time_manage_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MassagistTimeManageActivity target = this.target;
    // A second call fails loudly instead of clearing views that may already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.massagist_time_manage_day1 = null;
    target.massagist_time_manage_day2 = null;
    target.massagist_time_manage_day3 = null;
    target.massagist_time_manage_day4 = null;
    target.massagist_time_manage_go_work = null;
    target.massagist_time_manage_after_work = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that call target.onClick.
    day1View.setOnClickListener(null);
    day1View = null;
    day2View.setOnClickListener(null);
    day2View = null;
    day3View.setOnClickListener(null);
    day3View = null;
    day4View.setOnClickListener(null);
    day4View = null;
    goWorkLlView.setOnClickListener(null);
    goWorkLlView = null;
    afterWorkLlView.setOnClickListener(null);
    afterWorkLlView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
