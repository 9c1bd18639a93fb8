/*
 * Binds ProblemConsultationFragment's single RecyclerView field from the inflated layout and
 * clears it again on unbind, which throws if called a second time.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ProblemConsultationFragment_ViewBinding implements Unbinder {
  private ProblemConsultationFragment target;

  @UiThread
  public ProblemConsultationFragment_ViewBinding(ProblemConsultationFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.rvProblemConsultation = Utils.findRequiredViewAsType(source, R.id.rv_problem_consultation, "field 'rvProblemConsultation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemConsultationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProblemConsultation = null;
  }
}
