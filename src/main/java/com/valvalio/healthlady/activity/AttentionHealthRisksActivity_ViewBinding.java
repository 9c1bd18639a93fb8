/*
 * Binds and releases the one RecyclerView that AttentionHealthRisksActivity uses. The constructors
 * look up rv_health_evaluating and assign it to the activity's field, and unbind clears that field
 * again.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class AttentionHealthRisksActivity_ViewBinding implements Unbinder {
  private AttentionHealthRisksActivity target;

  @UiThread
  public AttentionHealthRisksActivity_ViewBinding(AttentionHealthRisksActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionHealthRisksActivity_ViewBinding(AttentionHealthRisksActivity target,
      View source) {
    this.target = target;

    target.rvHealthEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_health_evaluating, "field 'rvHealthEvaluating'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionHealthRisksActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthEvaluating = null;
  }
}
