/*
 * Binds the massagist information screen's views to fields of MassagistInformationActivity and
 * sends clicks on four views to its onClick. The constructor looks each view up by id under the
 * given root. A missing view, or a field view of the wrong type, fails at once. It keeps the four
 * clickable views so unbind can detach their listeners. unbind may run only once: it nulls the
 * activity's fields and this binding's own references, so the views no longer hold the activity.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

public class MassagistInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public MassagistInformationActivity target;

  public View headLlView;
  public View phoneLlView;
  public View cityLlView;
  public View saveView;

  @UiThread
  public MassagistInformationActivity_ViewBinding(MassagistInformationActivity target) {
    // Searches the whole window content from the decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistInformationActivity_ViewBinding(final MassagistInformationActivity target,
      View source) {
    this.target = target;

    target.massagist_information_head_pic = Utils.findRequiredViewAsType(source, R.id.massagist_information_head_pic, "field 'massagist_information_head_pic'", ImageView.class);
    target.massagist_information_sex = Utils.findRequiredViewAsType(source, R.id.massagist_information_sex, "field 'massagist_information_sex'", RadioGroup.class);
    target.massagist_information_sex_man = Utils.findRequiredViewAsType(source, R.id.massagist_information_sex_man, "field 'massagist_information_sex_man'", RadioButton.class);
    target.massagist_information_sex_woman = Utils.findRequiredViewAsType(source, R.id.massagist_information_sex_woman, "field 'massagist_information_sex_woman'", RadioButton.class);
    target.massagist_information_phone = Utils.findRequiredViewAsType(source, R.id.massagist_information_phone, "field 'massagist_information_phone'", TextView.class);
    target.massagist_information_city = Utils.findRequiredViewAsType(source, R.id.massagist_information_city, "field 'massagist_information_city'", TextView.class);
    // Kept in a field only so unbind can remove the listener; the string names the target method
    // in the error raised when the id is missing.
    headLlView = Utils.findRequiredView(source, R.id.massagist_information_head_ll, "method 'onClick'");
    // The debouncing listener drops a click that follows another too quickly. All four views call
    // the same onClick, which tells them apart by view id.
    headLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    phoneLlView = Utils.findRequiredView(source, R.id.massagist_information_phone_ll, "method 'onClick'");
    phoneLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    cityLlView = Utils.findRequiredView(source, R.id.massagist_information_city_ll, "method 'onClick'");
    cityLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    saveView = Utils.findRequiredView(source, R.id.massagist_information_save, "method 'onClick'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MassagistInformationActivity target = this.target;
    // A second unbind call lands here because the line below cleared target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massagist_information_head_pic = null;
    target.massagist_information_sex = null;
    target.massagist_information_sex_man = null;
    target.massagist_information_sex_woman = null;
    target.massagist_information_phone = null;
    target.massagist_information_city = null;

    // The listeners capture target, so they must be removed before dropping the views, or the
    // views would keep the activity reachable.
    headLlView.setOnClickListener(null);
    headLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    cityLlView.setOnClickListener(null);
    cityLlView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
