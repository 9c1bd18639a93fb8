package com.valvalio.healthlady.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class SystemSetActivity$$ViewBinder<T extends SystemSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view gets its own listener built from this binder and the target; a missing view fails
    // the whole bind.
    view = finder.findRequiredView(source, R.id.rl_health_estimate, "method 'onClick'");
    view.setOnClickListener(new HealthEstimateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  /**
   * Nothing to clear: the listeners live on the views, not in target fields.
   */
  @Override
  public void unbind(T target) {
  }
}
