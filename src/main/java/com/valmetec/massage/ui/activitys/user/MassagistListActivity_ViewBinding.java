/*
 * Connects a MassagistListActivity to its layout. The constructor looks up five required views by
 * id and assigns them into the activity's public fields. It also attaches debounced click
 * listeners to the city row and the search view, and both listeners forward to the activity's
 * onClick. unbind reverses all of this by clearing the fields and listeners, and it can run only
 * once per binding because a second call throws.
 */
package com.valmetec.massage.ui.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MassagistListActivity_ViewBinding implements Unbinder {
  public MassagistListActivity target;

  public View view7f090286;

  public View view7f090289;

  @UiThread
  public MassagistListActivity_ViewBinding(MassagistListActivity target) {
    // The search root is the whole window's decor view, so the content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassagistListActivity_ViewBinding(final MassagistListActivity target, View source) {
    this.target = target;

    View view;
    target.massagist_list_city_tv = Utils.findRequiredViewAsType(source, R.id.massagist_list_city_tv, "field 'massagist_list_city_tv'", TextView.class);
    target.massagist_list_name = Utils.findRequiredViewAsType(source, R.id.massagist_list_name, "field 'massagist_list_name'", EditText.class);
    target.recycler_horizontal = Utils.findRequiredViewAsType(source, R.id.recycler_horizontal, "field 'recycler_horizontal'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    // The two clickable views are kept in fields only so that unbind can detach their listeners
    // later. Both views route to the same onClick method.
    view = Utils.findRequiredView(source, R.id.massagist_list_city_ll, "method 'onClick'");
    view7f090286 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released on the next main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.massagist_list_search, "method 'onClick'");
    view7f090289 = view;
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
    MassagistListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.massagist_list_city_tv = null;
    target.massagist_list_name = null;
    target.recycler_horizontal = null;
    target.recycler = null;
    target.smart_layout = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
