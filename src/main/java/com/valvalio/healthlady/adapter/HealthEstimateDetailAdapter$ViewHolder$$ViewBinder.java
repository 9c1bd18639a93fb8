package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

/**
 * Binds the child-row holder fields. Every id must exist in the child layout, or findRequiredView
 * fails with a message naming the quoted field.
 */
public class HealthEstimateDetailAdapter$ViewHolder$$ViewBinder<T extends HealthEstimateDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tvHealthEstimateDetailKey'");
    target.tvHealthEstimateDetailKey = finder.castView(view, R.id.tv_key, "field 'tvHealthEstimateDetailKey'");
    view = finder.findRequiredView(source, R.id.ll_space, "field 'llSpace'");
    target.llSpace = finder.castView(view, R.id.ll_space, "field 'llSpace'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvHealthEstimateDetailValue'");
    target.tvHealthEstimateDetailValue = finder.castView(view, R.id.tv_value, "field 'tvHealthEstimateDetailValue'");
    view = finder.findRequiredView(source, R.id.ll_middle, "field 'llMiddle'");
    target.llMiddle = finder.castView(view, R.id.ll_middle, "field 'llMiddle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right_small, "field 'ivHealthEstimateDetailArrowSmall'");
    target.ivHealthEstimateDetailArrowSmall = finder.castView(view, R.id.iv_arrow_right_small, "field 'ivHealthEstimateDetailArrowSmall'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    // ll_bg is also an id in the group layout. Here it is looked up within the child row only.
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.cb_2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb_2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.cb_3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb_3, "field 'cb3'");
    // The id rl_bg2 goes to field llBg2, which is declared as LinearLayout. The view with that id
    // must therefore be a LinearLayout, or castView fails.
    view = finder.findRequiredView(source, R.id.rl_bg2, "field 'llBg2'");
    target.llBg2 = finder.castView(view, R.id.rl_bg2, "field 'llBg2'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    // lin is typed as plain View, so no cast is needed.
    target.lin = view;
  }

  /**
   * Clears all thirteen fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvHealthEstimateDetailKey = null;
    target.llSpace = null;
    target.llLeft = null;
    target.tvHealthEstimateDetailValue = null;
    target.llMiddle = null;
    target.ivHealthEstimateDetailArrowSmall = null;
    target.llRight = null;
    target.llBg = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.llBg2 = null;
    target.lin = null;
  }
}
