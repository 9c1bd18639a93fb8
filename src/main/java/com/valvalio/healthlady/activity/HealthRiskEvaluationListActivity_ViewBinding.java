/*
 * Binds HealthRiskEvaluationListActivity's rv field and sends clicks on rl_next to the activity's
 * no-argument onClick. unbind nulls the target first, so a second call throws; it then clears the
 * field and detaches the listener.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthRiskEvaluationListActivity_ViewBinding implements Unbinder {
  private HealthRiskEvaluationListActivity target;

  private View nextView;

  @UiThread
  public HealthRiskEvaluationListActivity_ViewBinding(HealthRiskEvaluationListActivity target) {
    // The decor view is the root, so rv and rl_next are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRiskEvaluationListActivity_ViewBinding(final HealthRiskEvaluationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRiskEvaluationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
