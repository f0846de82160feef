/*
 * Fills the view fields of a MassagistOrderDetailsActivity from a view tree by resource id, wires
 * three clickable views to the activity's onClick, and reverses both steps in unbind. The
 * constructor does every lookup at once, so each listed id must exist in the layout with the
 * expected type or the constructor throws before the activity can use any field. The three click
 * views are also kept in fields of this object so unbind can detach their listeners. The expected
 * order is construct, then unbind exactly once; a second unbind throws.
 */
package com.valmetec.massage.ui.activitys.massagist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned object can release the
 * activity's view references with a single unbind call.
 */
public class MassagistOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, where setting it to null
   * marks the bindings as cleared and makes a repeat unbind fail.
   */
  public MassagistOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the contact view; the activity's own
   * field for that view is cleared separately.
   */
  public View contactView;

  /**
   * Same role as contactView, for the view whose id is massagist_order_details_start_upt.
   */
  public View startUptView;

  /**
   * The sos view is bound for clicks only and never assigned to an activity field, so this is the
   * only reference unbind has for removing its listener.
   */
  public View sosView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content view can
   * be found; the layout must already be set, or every required lookup below throws.
   */
  @UiThread
  public MassagistOrderDetailsActivity_ViewBinding(MassagistOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup eagerly; ButterKnife's required lookups throw IllegalStateException, naming
   * the field from the quoted description, when an id is absent or the view is not of the
   * requested class, so a layout change that drops or retypes one of these ids fails here instead
   * of leaving a null field.
   */
  @UiThread
  public MassagistOrderDetailsActivity_ViewBinding(final MassagistOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each click view in turn: it holds the untyped view long enough to assign the
    // typed field, store the reference for unbind and attach the listener.
    View view;
    // Plain field bindings run from here through the end-time field; each view is cast to the
    // class given as the last argument, so that class must match what the layout provides for the
    // id.
    target.massagist_order_details_start = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_start, "field 'massagist_order_details_start'", TextView.class);
    target.massagist_order_details_income = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_income, "field 'massagist_order_details_income'", TextView.class);
    target.massagist_order_details_reservation_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_reservation_time, "field 'massagist_order_details_reservation_time'", TextView.class);
    target.massagist_order_details_receive_iv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_receive_iv, "field 'massagist_order_details_receive_iv'", ImageView.class);
    target.massagist_order_details_receive_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_receive_tv, "field 'massagist_order_details_receive_tv'", TextView.class);
    target.massagist_order_details_receive_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_receive_time, "field 'massagist_order_details_receive_time'", TextView.class);
    target.massagist_order_details_set_iv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_set_iv, "field 'massagist_order_details_set_iv'", ImageView.class);
    target.massagist_order_details_set_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_set_tv, "field 'massagist_order_details_set_tv'", TextView.class);
    target.massagist_order_details_set_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_set_time, "field 'massagist_order_details_set_time'", TextView.class);
    target.massagist_order_details_reach_iv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_reach_iv, "field 'massagist_order_details_reach_iv'", ImageView.class);
    target.massagist_order_details_reach_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_reach_tv, "field 'massagist_order_details_reach_tv'", TextView.class);
    target.massagist_order_details_reach_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_reach_time, "field 'massagist_order_details_reach_time'", TextView.class);
    target.massagist_order_details_start_iv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_start_iv, "field 'massagist_order_details_start_iv'", ImageView.class);
    target.massagist_order_details_start_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_start_tv, "field 'massagist_order_details_start_tv'", TextView.class);
    target.massagist_order_details_end_iv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_end_iv, "field 'massagist_order_details_end_iv'", ImageView.class);
    target.massagist_order_details_end_tv = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_end_tv, "field 'massagist_order_details_end_tv'", TextView.class);
    target.massagist_order_details_end_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_end_time, "field 'massagist_order_details_end_time'", TextView.class);
    target.massagist_order_details_orderSn = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_orderSn, "field 'massagist_order_details_orderSn'", TextView.class);
    target.massagist_order_details_pay_way = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_pay_way, "field 'massagist_order_details_pay_way'", TextView.class);
    target.massagist_order_details_project_name = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_project_name, "field 'massagist_order_details_project_name'", TextView.class);
    target.massagist_order_details_project_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_project_time, "field 'massagist_order_details_project_time'", TextView.class);
    target.massagist_order_details_project_price = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_project_price, "field 'massagist_order_details_project_price'", TextView.class);
    target.massagist_order_details_travel_way = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_travel_way, "field 'massagist_order_details_travel_way'", TextView.class);
    target.massagist_order_details_fare = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_fare, "field 'massagist_order_details_fare'", TextView.class);
    target.massagist_order_details_preferential = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_preferential, "field 'massagist_order_details_preferential'", TextView.class);
    target.massagist_order_details_service_all_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_service_all_time, "field 'massagist_order_details_service_all_time'", TextView.class);
    target.massagist_order_details_price = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_price, "field 'massagist_order_details_price'", TextView.class);
    target.massagist_order_details_user_name = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_user_name, "field 'massagist_order_details_user_name'", TextView.class);
    target.massagist_order_details_user_phone = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_user_phone, "field 'massagist_order_details_user_phone'", TextView.class);
    target.massagist_order_details_reservation_time2 = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_reservation_time2, "field 'massagist_order_details_reservation_time2'", TextView.class);
    target.massagist_order_details_address = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_address, "field 'massagist_order_details_address'", TextView.class);
    target.massagist_order_details_remarks = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_remarks, "field 'massagist_order_details_remarks'", TextView.class);
    target.massagist_order_details_creat_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_creat_time, "field 'massagist_order_details_creat_time'", TextView.class);
    target.massagist_order_details_pay_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_pay_time, "field 'massagist_order_details_pay_time'", TextView.class);
    // Each _ll field is a LinearLayout container, followed by the TextView bound under the same id
    // without the suffix.
    target.massagist_order_details_accept_order_time_ll = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_accept_order_time_ll, "field 'massagist_order_details_accept_order_time_ll'", LinearLayout.class);
    target.massagist_order_details_accept_order_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_accept_order_time, "field 'massagist_order_details_accept_order_time'", TextView.class);
    target.massagist_order_details_set_out_time_ll = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_set_out_time_ll, "field 'massagist_order_details_set_out_time_ll'", LinearLayout.class);
    target.massagist_order_details_set_out_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_set_out_time, "field 'massagist_order_details_set_out_time'", TextView.class);
    target.massagist_order_details_get_to_time_ll = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_get_to_time_ll, "field 'massagist_order_details_get_to_time_ll'", LinearLayout.class);
    target.massagist_order_details_get_to_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_get_to_time, "field 'massagist_order_details_get_to_time'", TextView.class);
    target.massagist_order_details_start_time_ll = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_start_time_ll, "field 'massagist_order_details_start_time_ll'", LinearLayout.class);
    target.massagist_order_details_start_time = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_start_time, "field 'massagist_order_details_start_time'", TextView.class);
    target.massagist_order_details_end_time2_ll = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_end_time2_ll, "field 'massagist_order_details_end_time2_ll'", LinearLayout.class);
    target.massagist_order_details_end_time2 = Utils.findRequiredViewAsType(source, R.id.massagist_order_details_end_time2, "field 'massagist_order_details_end_time2'", TextView.class);
    // The contact view is looked up untyped first because it is used twice: castView narrows it to
    // LinearLayout for the activity field, while the listener is attached to the plain View.
    view = Utils.findRequiredView(source, R.id.massagist_order_details_contact, "field 'massagist_order_details_contact' and method 'onClick'");
    target.massagist_order_details_contact = Utils.castView(view, R.id.massagist_order_details_contact, "field 'massagist_order_details_contact'", LinearLayout.class);
    contactView = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops clicks arriving in quick
    // succession and forwards the rest to doClick; the anonymous class captures the constructor's
    // final target parameter, not this.target, so it keeps calling the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick and pass the clicked view, so that view
        // is the only thing the activity has for telling them apart.
        target.onClick(p0);
      }
    });
    // Same pattern as the contact view, except that this view is cast to TextView for its activity
    // field.
    view = Utils.findRequiredView(source, R.id.massagist_order_details_start_upt, "field 'massagist_order_details_start_upt' and method 'onClick'");
    target.massagist_order_details_start_upt = Utils.castView(view, R.id.massagist_order_details_start_upt, "field 'massagist_order_details_start_upt'", TextView.class);
    startUptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is named in the description because this id has no activity field; a missing
    // view still throws.
    view = Utils.findRequiredView(source, R.id.massagist_order_details_sos, "method 'onClick'");
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before anything else, so a second
    // call hits the null check and throws instead of clearing fields twice or calling
    // setOnClickListener on the view references already nulled below.
    MassagistOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree; this list
    // must stay in step with the assignments in the constructor, or a dropped entry keeps its view
    // reachable after unbind.
    target.massagist_order_details_start = null;
    target.massagist_order_details_income = null;
    target.massagist_order_details_reservation_time = null;
    target.massagist_order_details_receive_iv = null;
    target.massagist_order_details_receive_tv = null;
    target.massagist_order_details_receive_time = null;
    target.massagist_order_details_set_iv = null;
    target.massagist_order_details_set_tv = null;
    target.massagist_order_details_set_time = null;
    target.massagist_order_details_reach_iv = null;
    target.massagist_order_details_reach_tv = null;
    target.massagist_order_details_reach_time = null;
    target.massagist_order_details_start_iv = null;
    target.massagist_order_details_start_tv = null;
    target.massagist_order_details_end_iv = null;
    target.massagist_order_details_end_tv = null;
    target.massagist_order_details_end_time = null;
    target.massagist_order_details_orderSn = null;
    target.massagist_order_details_pay_way = null;
    target.massagist_order_details_project_name = null;
    target.massagist_order_details_project_time = null;
    target.massagist_order_details_project_price = null;
    target.massagist_order_details_travel_way = null;
    target.massagist_order_details_fare = null;
    target.massagist_order_details_preferential = null;
    target.massagist_order_details_service_all_time = null;
    target.massagist_order_details_price = null;
    target.massagist_order_details_user_name = null;
    target.massagist_order_details_user_phone = null;
    target.massagist_order_details_reservation_time2 = null;
    target.massagist_order_details_address = null;
    target.massagist_order_details_remarks = null;
    target.massagist_order_details_creat_time = null;
    target.massagist_order_details_pay_time = null;
    target.massagist_order_details_accept_order_time_ll = null;
    target.massagist_order_details_accept_order_time = null;
    target.massagist_order_details_set_out_time_ll = null;
    target.massagist_order_details_set_out_time = null;
    target.massagist_order_details_get_to_time_ll = null;
    target.massagist_order_details_get_to_time = null;
    target.massagist_order_details_start_time_ll = null;
    target.massagist_order_details_start_time = null;
    target.massagist_order_details_end_time2_ll = null;
    target.massagist_order_details_end_time2 = null;
    target.massagist_order_details_contact = null;
    target.massagist_order_details_start_upt = null;

    // Listeners are removed because each one captured the activity; these references are non-null
    // here because the constructor always set them and a repeated unbind throws before reaching
    // this point.
    contactView.setOnClickListener(null);
    contactView = null;
    startUptView.setOnClickListener(null);
    startUptView = null;
    sosView.setOnClickListener(null);
    sosView = null;
  }
}
