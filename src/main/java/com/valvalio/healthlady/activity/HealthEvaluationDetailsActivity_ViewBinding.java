/*
 * Butter Knife binding for the evaluation details screen: it resolves the ring progress view, the
 * percentage text and the recycler view from the given root, which is the window decor view by
 * default, and assigns them to the activity's fields. unbind clears its target first and then
 * nulls those three fields, so a second call throws IllegalStateException instead of repeating.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.ColorfulRingProgressView;

public class HealthEvaluationDetailsActivity_ViewBinding implements Unbinder {
  private HealthEvaluationDetailsActivity target;

  @UiThread
  public HealthEvaluationDetailsActivity_ViewBinding(HealthEvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthEvaluationDetailsActivity_ViewBinding(HealthEvaluationDetailsActivity target,
                                                     View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // layout or the view has another type.
    target.crpv = Utils.findRequiredViewAsType(source, R.id.crpv, "field 'crpv'", ColorfulRingProgressView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.rvHealthEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_health_evaluating, "field 'rvHealthEvaluating'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthEvaluationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crpv = null;
    target.tvPercent = null;
    target.rvHealthEvaluating = null;
  }
}
