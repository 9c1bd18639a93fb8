/*
 * Wires HealthEstimateDetailActivity to its layout. The constructor fills the activity's
 * expandable list field and sends taps on the save view to the activity's onClick. unbind undoes
 * both, so the views stop referring back to the activity. Each binding can be unbound only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthEstimateDetailActivity_ViewBinding implements Unbinder {
  private HealthEstimateDetailActivity target;

  private View viewTvSave;

  @UiThread
  public HealthEstimateDetailActivity_ViewBinding(HealthEstimateDetailActivity target) {
    // An activity binds against its window's decor view, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthEstimateDetailActivity_ViewBinding(final HealthEstimateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.elvHealthExamineDetail = Utils.findRequiredViewAsType(source, R.id.elv_health_examine_detail, "field 'elvHealthExamineDetail'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthEstimateDetailActivity target = this.target;
    // A null target means unbind has already run; throwing here stops a second call from reaching
    // the nulled save view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvHealthExamineDetail = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
