/*
 * Looks up the grid RecyclerView in HealthShowAllSubjectActivity's views, stores it in
 * rvHealthSubject, and clears that field again on unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthShowAllSubjectActivity_ViewBinding implements Unbinder {
  private HealthShowAllSubjectActivity target;

  @UiThread
  public HealthShowAllSubjectActivity_ViewBinding(HealthShowAllSubjectActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthShowAllSubjectActivity_ViewBinding(HealthShowAllSubjectActivity target,
      View source) {
    this.target = target;

    target.rvHealthSubject = Utils.findRequiredViewAsType(source, R.id.rv_health_subject, "field 'rvHealthSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthShowAllSubjectActivity target = this.target;
    // Unbinding twice throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthSubject = null;
  }
}
