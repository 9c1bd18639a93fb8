/*
 * Butter Knife binding for the health info screen: it finds the tab layout, the view pager and the
 * right title text, and routes clicks on the right text and on the next row to the activity's
 * onClick through debouncing listeners. The clickable views are kept in their own fields so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthInfoActivity_ViewBinding implements Unbinder {
  private HealthInfoActivity target;

  /**
   * Both are held here because the next row has no field on the activity, yet its listener still
   * has to be removed in unbind.
   */
  private View tvRightView;
  private View rlNextView;

  @UiThread
  public HealthInfoActivity_ViewBinding(HealthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInfoActivity_ViewBinding(final HealthInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    // Found as a plain View first so that the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field is assigned for this view; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onClick'");
    rlNextView = view;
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
    HealthInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the final
    // target parameter.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
