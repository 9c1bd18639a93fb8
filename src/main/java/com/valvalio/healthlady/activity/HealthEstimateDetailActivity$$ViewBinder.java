package com.valvalio.healthlady.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvalio.healthlady.R;

/**
 * Binds the list field and routes tv_save clicks to onClick. findRequiredView throws if the layout
 * lacks either id.
 */
public class HealthEstimateDetailActivity$$ViewBinder<T extends HealthEstimateDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_health_examine_detail, "field 'elvHealthExamineDetail'");
    target.elvHealthExamineDetail = finder.castView(view, R.id.elv_health_examine_detail, "field 'elvHealthExamineDetail'");
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores a quick repeated click.
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.elvHealthExamineDetail = null;
  }
}
