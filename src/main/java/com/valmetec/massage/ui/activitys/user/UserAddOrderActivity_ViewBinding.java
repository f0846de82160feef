/*
 * Connects UserAddOrderActivity to its layout: the constructor looks up each annotated view in the
 * source view and assigns it to the activity's field. It then attaches debounced click listeners
 * to five views, all forwarding to the activity's single onClick. Those five views are kept in
 * fields so unbind can detach their listeners; unbind also nulls every bound field and can run
 * only once per binding.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;

/**
 * One binding instance serves one activity; target is non-null from construction until unbind.
 */
public class UserAddOrderActivity_ViewBinding implements Unbinder {
  public UserAddOrderActivity target;

  /**
   * These view references exist so unbind can remove the listeners set in the constructor.
   */
  public View viewAddressLl;

  public View viewTimeLl;

  public View viewProjectNumMinus;

  public View viewProjectNumAdd;

  public View viewPay;

  @UiThread
  public UserAddOrderActivity_ViewBinding(UserAddOrderActivity target) {
    // Passing the window's decor view searches the whole activity hierarchy, so the content layout
    // must already be set, which onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddOrderActivity_ViewBinding(final UserAddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout that drops any of these ids stops binding at that line.
    target.user_add_order_address_name = Utils.findRequiredViewAsType(source, R.id.user_add_order_address_name, "field 'user_add_order_address_name'", TextView.class);
    target.user_add_order_address_tv = Utils.findRequiredViewAsType(source, R.id.user_add_order_address_tv, "field 'user_add_order_address_tv'", TextView.class);
    target.user_add_order_time_tv = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_tv, "field 'user_add_order_time_tv'", TextView.class);
    target.user_add_order_time_notes = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_notes, "field 'user_add_order_time_notes'", EditText.class);
    target.user_add_order_time_pic = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_pic, "field 'user_add_order_time_pic'", ImageView.class);
    target.user_add_order_time_project_name = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_project_name, "field 'user_add_order_time_project_name'", TextView.class);
    target.user_add_order_time_project_time = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_project_time, "field 'user_add_order_time_project_time'", TextView.class);
    target.user_add_order_time_massage_name = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_massage_name, "field 'user_add_order_time_massage_name'", TextView.class);
    target.user_add_order_time_project_price = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_project_price, "field 'user_add_order_time_project_price'", TextView.class);
    target.user_add_order_time_project_num = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_project_num, "field 'user_add_order_time_project_num'", TextView.class);
    target.user_add_order_time_preferential = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_preferential, "field 'user_add_order_time_preferential'", TextView.class);
    target.user_add_order_time_mileage = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_mileage, "field 'user_add_order_time_mileage'", TextView.class);
    target.user_add_order_time_fare = Utils.findRequiredViewAsType(source, R.id.user_add_order_time_fare, "field 'user_add_order_time_fare'", TextView.class);
    target.user_add_order_price = Utils.findRequiredViewAsType(source, R.id.user_add_order_price, "field 'user_add_order_price'", TextView.class);
    // The description string is used only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.user_add_order_address_ll, "method 'onClick'");
    viewAddressLl = view;
    // DebouncingOnClickListener drops a second tap that arrives before its re-enable, posted to
    // the main thread, has run. Every accepted click reaches onClick with the clicked view, and
    // onClick branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_add_order_time_ll, "method 'onClick'");
    viewTimeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_add_order_time_project_num_minus, "method 'onClick'");
    viewProjectNumMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_add_order_time_project_num_add, "method 'onClick'");
    viewProjectNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_add_order_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddOrderActivity target = this.target;
    // A second call throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which marks the binding as released before the fields are touched.
    this.target = null;

    target.user_add_order_address_name = null;
    target.user_add_order_address_tv = null;
    target.user_add_order_time_tv = null;
    target.user_add_order_time_notes = null;
    target.user_add_order_time_pic = null;
    target.user_add_order_time_project_name = null;
    target.user_add_order_time_project_time = null;
    target.user_add_order_time_massage_name = null;
    target.user_add_order_time_project_price = null;
    target.user_add_order_time_project_num = null;
    target.user_add_order_time_preferential = null;
    target.user_add_order_time_mileage = null;
    target.user_add_order_time_fare = null;
    target.user_add_order_price = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewAddressLl.setOnClickListener(null);
    viewAddressLl = null;
    viewTimeLl.setOnClickListener(null);
    viewTimeLl = null;
    viewProjectNumMinus.setOnClickListener(null);
    viewProjectNumMinus = null;
    viewProjectNumAdd.setOnClickListener(null);
    viewProjectNumAdd = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
