/*
 * Binds the single tv_project_detail TextView into LoveDonationFragment1 and clears it on unbind,
 * which throws if called a second time.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class LoveDonationFragment1_ViewBinding implements Unbinder {
  private LoveDonationFragment1 target;

  @UiThread
  public LoveDonationFragment1_ViewBinding(LoveDonationFragment1 target, View source) {
    this.target = target;

    // Throws at once if the layout lacks tv_project_detail or that view is not a TextView.
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonationFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectDetail = null;
  }
}
