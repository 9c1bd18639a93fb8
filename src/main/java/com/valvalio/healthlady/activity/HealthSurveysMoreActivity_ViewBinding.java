/*
 * Looks up the RecyclerView with id rv_health_surveys_more in HealthSurveysMoreActivity's views,
 * stores it in rvHealthSurveysMore, and clears that field again on unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthSurveysMoreActivity_ViewBinding implements Unbinder {
  private HealthSurveysMoreActivity target;

  @UiThread
  public HealthSurveysMoreActivity_ViewBinding(HealthSurveysMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSurveysMoreActivity_ViewBinding(HealthSurveysMoreActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView, naming the field in the message.
    target.rvHealthSurveysMore = Utils.findRequiredViewAsType(source, R.id.rv_health_surveys_more, "field 'rvHealthSurveysMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSurveysMoreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthSurveysMore = null;
  }
}
