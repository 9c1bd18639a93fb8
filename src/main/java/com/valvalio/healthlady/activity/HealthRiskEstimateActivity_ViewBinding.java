/*
 * Binds HealthRiskEstimateActivity's two completion text views, and sends taps on the survey and
 * info rows to the activity's single onClick, which tells them apart by the view passed in. The
 * two row views are kept so unbind can detach their listeners; unbind also nulls the text fields
 * and marks the binding cleared.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthRiskEstimateActivity_ViewBinding implements Unbinder {
  private HealthRiskEstimateActivity target;

  private View viewRlHealthSurvey;

  private View viewRlHealthInfo;

  @UiThread
  public HealthRiskEstimateActivity_ViewBinding(HealthRiskEstimateActivity target) {
    // Lookups search the window's decor view, so the ids may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRiskEstimateActivity_ViewBinding(final HealthRiskEstimateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change shows up at bind time instead of as a later null field.
    target.tvComplete1 = Utils.findRequiredViewAsType(source, R.id.tv_complete1, "field 'tvComplete1'", TextView.class);
    target.tvComplete2 = Utils.findRequiredViewAsType(source, R.id.tv_complete2, "field 'tvComplete2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_health_survey, "method 'onClick'");
    viewRlHealthSurvey = view;
    // A tap that arrives while clicks are still disabled by an earlier debounced click is ignored,
    // which keeps double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_info, "method 'onClick'");
    viewRlHealthInfo = view;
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
    HealthRiskEstimateActivity target = this.target;
    // A repeat unbind throws here rather than calling setOnClickListener on the already nulled row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete1 = null;
    target.tvComplete2 = null;

    viewRlHealthSurvey.setOnClickListener(null);
    viewRlHealthSurvey = null;
    viewRlHealthInfo.setOnClickListener(null);
    viewRlHealthInfo = null;
  }
}
