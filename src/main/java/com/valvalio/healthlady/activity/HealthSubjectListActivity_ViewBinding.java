/*
 * Looks up the RecyclerView with id rv in HealthSubjectListActivity's views, stores it in its rv
 * field, and clears that field again on unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthSubjectListActivity_ViewBinding implements Unbinder {
  private HealthSubjectListActivity target;

  @UiThread
  public HealthSubjectListActivity_ViewBinding(HealthSubjectListActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSubjectListActivity_ViewBinding(HealthSubjectListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSubjectListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
