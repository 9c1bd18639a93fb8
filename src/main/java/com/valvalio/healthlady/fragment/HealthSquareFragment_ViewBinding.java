/*
 * Binds six views from the inflated square layout into HealthSquareFragment's fields and clears
 * them again on unbind. Each lookup throws if its id is missing or belongs to another view type,
 * so every id must exist in the layout passed as source. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HealthSquareFragment_ViewBinding implements Unbinder {
  private HealthSquareFragment target;

  /**
   * Runs on the main thread; only fields are bound here, because the fragment sets its own
   * listeners in initData.
   */
  @UiThread
  public HealthSquareFragment_ViewBinding(HealthSquareFragment target, View source) {
    this.target = target;

    target.rvHealthSubject = Utils.findRequiredViewAsType(source, R.id.rv_health_subject, "field 'rvHealthSubject'", RecyclerView.class);
    target.rvHealthHotFdoctor = Utils.findRequiredViewAsType(source, R.id.rv_health_hot_fdoctor, "field 'rvHealthHotFdoctor'", RecyclerView.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.sty = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'sty'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.smartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshLayout, "field 'smartrefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat call fail, and nulling the fields stops the fragment
    // from holding destroyed views.
    HealthSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthSubject = null;
    target.rvHealthHotFdoctor = null;
    target.bannerTop = null;
    target.sty = null;
    target.mViewPager = null;
    target.smartrefreshLayout = null;
  }
}
