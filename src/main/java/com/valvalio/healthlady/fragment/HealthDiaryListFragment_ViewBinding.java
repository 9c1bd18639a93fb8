/*
 * Connects HealthDiaryListFragment's year label and month selector fields to views under the given
 * root, and clears them again in unbind.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.calendaryear.SelectLayout;

public class HealthDiaryListFragment_ViewBinding implements Unbinder {
  private HealthDiaryListFragment target;

  @UiThread
  public HealthDiaryListFragment_ViewBinding(HealthDiaryListFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", SelectLayout.class);
  }

  /**
   * Runs only once; a second call finds the target cleared and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.selectLayout = null;
  }
}
