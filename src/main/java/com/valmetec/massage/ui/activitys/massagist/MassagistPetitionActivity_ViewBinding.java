/*
 * Binds the petition form's views to fields of MassagistPetitionActivity and routes clicks on
 * eight of them to the activity's single onClick method. The constructor looks up each view by id
 * under a root view, checks it against the declared widget type and stores it on the activity;
 * clickable views are also kept in this object's own fields. unbind is meant to run once: it nulls
 * the activity's view fields and removes every click listener, and a second call throws.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.EditText;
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

public class MassagistPetitionActivity_ViewBinding implements Unbinder {

  public MassagistPetitionActivity target;

  /**
   * Each View field here holds a clickable view only so that unbind can detach its listener later;
   * nothing else in this class reads them.
   */
  public View hendUpView;

  public View cityView;

  public View upView;

  public View downView;

  public View healthView;

  public View qualificationView;

  public View agreementView;

  public View renderView;

  @UiThread
  public MassagistPetitionActivity_ViewBinding(MassagistPetitionActivity target) {
    // The decor view is the window's root, so this form finds the views only after setContentView
    // has installed the layout; an earlier call makes the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistPetitionActivity_ViewBinding(final MassagistPetitionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted description only feeds
    // that error message, naming which field and method needed the view.
    view = Utils.findRequiredView(source, R.id.massagist_petition_hend_up, "field 'massagist_petition_hend_up' and method 'onClick'");
    // castView checks the found view against TextView and throws with a similar message when the
    // layout declares a different widget for this id.
    target.massagist_petition_hend_up = Utils.castView(view, R.id.massagist_petition_hend_up, "field 'massagist_petition_hend_up'", TextView.class);
    hendUpView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches target.onClick once; every listener passes the clicked view,
    // and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no click go through findRequiredViewAsType, which combines the lookup and
    // the type check, and are not kept here because there is no listener to remove.
    target.massagist_petition_status = Utils.findRequiredViewAsType(source, R.id.massagist_petition_status, "field 'massagist_petition_status'", TextView.class);
    target.massagist_petition_name = Utils.findRequiredViewAsType(source, R.id.massagist_petition_name, "field 'massagist_petition_name'", EditText.class);
    target.massagist_petition_idCardNo = Utils.findRequiredViewAsType(source, R.id.massagist_petition_idCardNo, "field 'massagist_petition_idCardNo'", EditText.class);
    target.massagist_petition_phone = Utils.findRequiredViewAsType(source, R.id.massagist_petition_phone, "field 'massagist_petition_phone'", TextView.class);
    target.massagist_petition_age = Utils.findRequiredViewAsType(source, R.id.massagist_petition_age, "field 'massagist_petition_age'", EditText.class);
    view = Utils.findRequiredView(source, R.id.massagist_petition_city, "field 'massagist_petition_city' and method 'onClick'");
    target.massagist_petition_city = Utils.castView(view, R.id.massagist_petition_city, "field 'massagist_petition_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.massagist_petition_sex = Utils.findRequiredViewAsType(source, R.id.massagist_petition_sex, "field 'massagist_petition_sex'", RadioGroup.class);
    target.massagist_petition_sex_man = Utils.findRequiredViewAsType(source, R.id.massagist_petition_sex_man, "field 'massagist_petition_sex_man'", RadioButton.class);
    target.massagist_petition_sex_woman = Utils.findRequiredViewAsType(source, R.id.massagist_petition_sex_woman, "field 'massagist_petition_sex_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.massagist_petition_up, "field 'massagist_petition_up' and method 'onClick'");
    target.massagist_petition_up = Utils.castView(view, R.id.massagist_petition_up, "field 'massagist_petition_up'", ImageView.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_petition_down, "field 'massagist_petition_down' and method 'onClick'");
    target.massagist_petition_down = Utils.castView(view, R.id.massagist_petition_down, "field 'massagist_petition_down'", ImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_petition_health, "field 'massagist_petition_health' and method 'onClick'");
    target.massagist_petition_health = Utils.castView(view, R.id.massagist_petition_health, "field 'massagist_petition_health'", ImageView.class);
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_petition_qualification, "field 'massagist_petition_qualification' and method 'onClick'");
    target.massagist_petition_qualification = Utils.castView(view, R.id.massagist_petition_qualification, "field 'massagist_petition_qualification'", ImageView.class);
    qualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_petition_agreement, "field 'massagist_petition_agreement' and method 'onClick'");
    target.massagist_petition_agreement = Utils.castView(view, R.id.massagist_petition_agreement, "field 'massagist_petition_agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The render view only triggers onClick: it has no activity field, so unbind has nothing to
    // null for it except its listener.
    view = Utils.findRequiredView(source, R.id.massagist_petition_render, "method 'onClick'");
    renderView = view;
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
    MassagistPetitionActivity target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind, and clearing it
    // before anything else makes a repeated call fail at once instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on, and makes any later use of them fail visibly.
    target.massagist_petition_hend_up = null;
    target.massagist_petition_status = null;
    target.massagist_petition_name = null;
    target.massagist_petition_idCardNo = null;
    target.massagist_petition_phone = null;
    target.massagist_petition_age = null;
    target.massagist_petition_city = null;
    target.massagist_petition_sex = null;
    target.massagist_petition_sex_man = null;
    target.massagist_petition_sex_woman = null;
    target.massagist_petition_up = null;
    target.massagist_petition_down = null;
    target.massagist_petition_health = null;
    target.massagist_petition_qualification = null;
    target.massagist_petition_agreement = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity and would keep it reachable from its view.
    hendUpView.setOnClickListener(null);
    hendUpView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    qualificationView.setOnClickListener(null);
    qualificationView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    renderView.setOnClickListener(null);
    renderView = null;
  }
}
