/*
 * Butter Knife view binding for the diary detail screen: the one-argument constructor binds
 * against the activity's window decor view, the two-argument one looks up the required list view
 * into mList, and unbind clears the target before nulling the field, so a second unbind throws
 * instead of repeating.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthDiaryLogDeatilActivity_ViewBinding implements Unbinder {
  private HealthDiaryLogDeatilActivity target;

  @UiThread
  public HealthDiaryLogDeatilActivity_ViewBinding(HealthDiaryLogDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDiaryLogDeatilActivity_ViewBinding(HealthDiaryLogDeatilActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryLogDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
