/*
 * Attaches the featured-recommend activity's RecyclerView and SwipeRefreshLayout fields to their
 * views and clears both on unbind. Either constructor works; the one-argument form searches the
 * activity's decor view.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class FeaturedRecommendActivity_ViewBinding implements Unbinder {
  private FeaturedRecommendActivity target;

  @UiThread
  public FeaturedRecommendActivity_ViewBinding(FeaturedRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedRecommendActivity_ViewBinding(FeaturedRecommendActivity target, View source) {
    this.target = target;

    target.rvHealthColumnFdoctorList = Utils.findRequiredViewAsType(source, R.id.rv_health_column_fdoctor_list, "field 'rvHealthColumnFdoctorList'", RecyclerView.class);
    // The swipe layout is found by the id swipeLayout. A missing view, or one of another type,
    // throws here with the field name in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedRecommendActivity target = this.target;
    // Once target is nulled, any second unbind hits the null check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthColumnFdoctorList = null;
    target.mSwipeRefreshLayout = null;
  }
}
