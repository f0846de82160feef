/*
 * Binds AgentSubordinateListActivity's views for ButterKnife. The constructor fills the activity's
 * fields with a title bar, three relative-layout rows, four image and text pairs, and four refresh
 * layout and recycler pairs. It also wires six click targets to the activity's onClick through
 * DebouncingOnClickListener. Every click target is kept in a view field here so unbind can detach
 * it. unbind nulls all the activity fields, then removes each listener, and throws on a second
 * call.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.commonlib.widget.TitleBarView;
import com.valmetec.massage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentSubordinateListActivity_ViewBinding implements Unbinder {
  public AgentSubordinateListActivity target;

  public View view7f0900a9;

  public View view7f0900b4;

  public View view7f0900b1;

  public View view7f0900ae;

  public View view7f0900ab;

  public View view7f0900ac;

  @UiThread
  public AgentSubordinateListActivity_ViewBinding(AgentSubordinateListActivity target) {
    // With only the activity given, the decor view of its window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSubordinateListActivity_ViewBinding(final AgentSubordinateListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is a required one, so a layout missing any of these ids fails at bind time.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    // The city row is looked up once, cast into the activity field, and also given the click
    // listener; the undertaking and middleman rows follow the same pattern.
    view = Utils.findRequiredView(source, R.id.agent_subordinate_city_rl, "field 'agent_subordinate_city_rl' and method 'onClick'");
    target.agent_subordinate_city_rl = Utils.castView(view, R.id.agent_subordinate_city_rl, "field 'agent_subordinate_city_rl'", RelativeLayout.class);
    view7f0900a9 = view;
    // Clicks on this row reach the activity's shared onClick, which must tell the targets apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image and text views are bound as fields only and get no listener.
    target.agent_subordinate_city_bg = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_city_bg, "field 'agent_subordinate_city_bg'", ImageView.class);
    target.agent_subordinate_city_tv = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_city_tv, "field 'agent_subordinate_city_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_subordinate_undertaking_rl, "field 'agent_subordinate_undertaking_rl' and method 'onClick'");
    target.agent_subordinate_undertaking_rl = Utils.castView(view, R.id.agent_subordinate_undertaking_rl, "field 'agent_subordinate_undertaking_rl'", RelativeLayout.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_subordinate_undertaking_bg = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_undertaking_bg, "field 'agent_subordinate_undertaking_bg'", ImageView.class);
    target.agent_subordinate_undertaking_tv = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_undertaking_tv, "field 'agent_subordinate_undertaking_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_subordinate_middleman_rl, "field 'agent_subordinate_middleman_rl' and method 'onClick'");
    target.agent_subordinate_middleman_rl = Utils.castView(view, R.id.agent_subordinate_middleman_rl, "field 'agent_subordinate_middleman_rl'", RelativeLayout.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agent_subordinate_middleman_bg = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_middleman_bg, "field 'agent_subordinate_middleman_bg'", ImageView.class);
    target.agent_subordinate_middleman_tv = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_middleman_tv, "field 'agent_subordinate_middleman_tv'", TextView.class);
    // The massagist image and text are bound, but the massagist row itself is click-only and has
    // no field.
    target.agent_subordinate_massagist_bg = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_massagist_bg, "field 'agent_subordinate_massagist_bg'", ImageView.class);
    target.agent_subordinate_massagist_tv = Utils.findRequiredViewAsType(source, R.id.agent_subordinate_massagist_tv, "field 'agent_subordinate_massagist_tv'", TextView.class);
    // Each refresh layout is bound next to its recycler, one pair per list: city, undertaking,
    // middleman and massagist.
    target.city_smart_layout = Utils.findRequiredViewAsType(source, R.id.city_smart_layout, "field 'city_smart_layout'", SmartRefreshLayout.class);
    target.city_recycler = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'city_recycler'", RecyclerView.class);
    target.undertaking_smart_layout = Utils.findRequiredViewAsType(source, R.id.undertaking_smart_layout, "field 'undertaking_smart_layout'", SmartRefreshLayout.class);
    target.undertaking_recycler = Utils.findRequiredViewAsType(source, R.id.undertaking_recycler, "field 'undertaking_recycler'", RecyclerView.class);
    target.middleman_smart_layout = Utils.findRequiredViewAsType(source, R.id.middleman_smart_layout, "field 'middleman_smart_layout'", SmartRefreshLayout.class);
    target.middleman_recycler = Utils.findRequiredViewAsType(source, R.id.middleman_recycler, "field 'middleman_recycler'", RecyclerView.class);
    target.massagist_smart_layout = Utils.findRequiredViewAsType(source, R.id.massagist_smart_layout, "field 'massagist_smart_layout'", SmartRefreshLayout.class);
    target.massagist_recycler = Utils.findRequiredViewAsType(source, R.id.massagist_recycler, "field 'massagist_recycler'", RecyclerView.class);
    // Click-only targets: the massagist row, the data button and the invite button are kept here
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.agent_subordinate_massagist_rl, "method 'onClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same debounced path to onClick as the other targets.
    view = Utils.findRequiredView(source, R.id.agent_subordinate_data, "method 'onClick'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the six click targets wired in this constructor.
    view = Utils.findRequiredView(source, R.id.agent_subordinate_invite, "method 'onClick'");
    view7f0900ac = view;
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
    AgentSubordinateListActivity target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty activity view fields, including the ones that are also click targets.
    target.title_bar = null;
    target.agent_subordinate_city_rl = null;
    target.agent_subordinate_city_bg = null;
    target.agent_subordinate_city_tv = null;
    target.agent_subordinate_undertaking_rl = null;
    target.agent_subordinate_undertaking_bg = null;
    target.agent_subordinate_undertaking_tv = null;
    target.agent_subordinate_middleman_rl = null;
    target.agent_subordinate_middleman_bg = null;
    target.agent_subordinate_middleman_tv = null;
    target.agent_subordinate_massagist_bg = null;
    target.agent_subordinate_massagist_tv = null;
    target.city_smart_layout = null;
    target.city_recycler = null;
    target.undertaking_smart_layout = null;
    target.undertaking_recycler = null;
    target.middleman_smart_layout = null;
    target.middleman_recycler = null;
    target.massagist_smart_layout = null;
    target.massagist_recycler = null;

    // Removes each of the six listeners before dropping its view reference.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
