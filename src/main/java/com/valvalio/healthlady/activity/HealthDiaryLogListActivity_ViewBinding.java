/*
 * Butter Knife view binding for the diary list screen: the one-argument constructor binds against
 * the activity's window decor view, the two-argument one looks up the required recycler view into
 * rv, and unbind clears the target before nulling the field, so a second unbind throws instead of
 * repeating.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthDiaryLogListActivity_ViewBinding implements Unbinder {
  private HealthDiaryLogListActivity target;

  @UiThread
  public HealthDiaryLogListActivity_ViewBinding(HealthDiaryLogListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDiaryLogListActivity_ViewBinding(HealthDiaryLogListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_other_health_diary, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryLogListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
