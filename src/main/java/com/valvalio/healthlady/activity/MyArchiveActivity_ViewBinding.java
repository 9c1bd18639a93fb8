/*
 * Wires the archive screen's views into a MyArchiveActivity through ButterKnife. The constructor
 * looks up each required view under a root view and stores it in the activity's fields. It also
 * attaches a debounced click listener on rl_top that calls the activity's onClick. The binding
 * keeps the activity and the clicked view so that unbind can later clear every field it set and
 * detach that listener, and unbind may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyArchiveActivity_ViewBinding implements Unbinder {
  private MyArchiveActivity target;

  private View rlTopView;

  @UiThread
  public MyArchiveActivity_ViewBinding(MyArchiveActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyArchiveActivity_ViewBinding(final MyArchiveActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.sdvHeadImage = Utils.findRequiredViewAsType(source, R.id.sdv_head_image, "field 'sdvHeadImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Kept here so unbind can still remove the listener after the activity's rlTop field has been
    // nulled.
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArchiveActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.sdvHeadImage = null;
    target.rlTop = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;

    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
