/*
 * Connects CommonwealProjectActivity's seven view fields to their ids and wires rl_donate_money to
 * the activity's no-argument onClick. The constructor runs on the UI thread after the layout is
 * set. unbind nulls the fields, detaches the one listener, and fails if called twice.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonwealProjectActivity_ViewBinding implements Unbinder {
  private CommonwealProjectActivity target;

  /**
   * Kept only so unbind can remove the donate click listener, since rl_donate_money has no field
   * in the activity.
   */
  private View viewDonateMoney;

  @UiThread
  public CommonwealProjectActivity_ViewBinding(CommonwealProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonwealProjectActivity_ViewBinding(final CommonwealProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", AutoTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.sdvIconImage = Utils.findRequiredViewAsType(source, R.id.sdv_icon_image, "field 'sdvIconImage'", SimpleDraweeView.class);
    target.sdvOrgpic = Utils.findRequiredViewAsType(source, R.id.sdv_orgpic, "field 'sdvOrgpic'", SimpleDraweeView.class);
    target.tvFunOrg = Utils.findRequiredViewAsType(source, R.id.tv_fun_org, "field 'tvFunOrg'", TextView.class);
    target.tvFunOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_fun_org_desc, "field 'tvFunOrgDesc'", TextView.class);
    target.tvFunTitle = Utils.findRequiredViewAsType(source, R.id.tv_fun_title, "field 'tvFunTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_donate_money, "method 'onClick'");
    viewDonateMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonwealProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.sdvIconImage = null;
    target.sdvOrgpic = null;
    target.tvFunOrg = null;
    target.tvFunOrgDesc = null;
    target.tvFunTitle = null;

    // The listener captures target, so clearing it stops the view from holding the activity after
    // unbind.
    viewDonateMoney.setOnClickListener(null);
    viewDonateMoney = null;
  }
}
