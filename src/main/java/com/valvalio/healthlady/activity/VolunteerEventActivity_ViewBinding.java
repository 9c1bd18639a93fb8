/*
 * Binds VolunteerEventActivity's four view fields (tab strip, pager, header image and title text)
 * by looking each required id up under a source view. No click listeners are registered. unbind
 * nulls the fields and may be called only once; a second call throws IllegalStateException.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class VolunteerEventActivity_ViewBinding implements Unbinder {
  private VolunteerEventActivity target;

  @UiThread
  public VolunteerEventActivity_ViewBinding(VolunteerEventActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must be
    // inflated before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerEventActivity_ViewBinding(VolunteerEventActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has a different type, and the
    // error names the field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", AutoTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.sdvIconImage = Utils.findRequiredViewAsType(source, R.id.sdv_icon_image, "field 'sdvIconImage'", SimpleDraweeView.class);
    target.tvFunTitle = Utils.findRequiredViewAsType(source, R.id.tv_fun_title, "field 'tvFunTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind reaches the check above and throws.
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.sdvIconImage = null;
    target.tvFunTitle = null;
  }
}
