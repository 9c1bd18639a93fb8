package com.valvalio.healthlady.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvalio.healthlady.R;

/**
 * Binds both labels and sends clicks on both rows to one onClick. Every id is required, and a
 * missing one throws at bind time.
 */
public class HealthRiskEstimateActivity$$ViewBinder<T extends HealthRiskEstimateActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_complete1, "field 'tvComplete1'");
    target.tvComplete1 = finder.castView(view, R.id.tv_complete1, "field 'tvComplete1'");
    view = finder.findRequiredView(source, R.id.tv_complete2, "field 'tvComplete2'");
    target.tvComplete2 = finder.castView(view, R.id.tv_complete2, "field 'tvComplete2'");
    view = finder.findRequiredView(source, R.id.rl_health_survey, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Debounced, so a double tap does not start two requests or two screens.
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_health_info, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the label fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvComplete1 = null;
    target.tvComplete2 = null;
  }
}
