package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class HealthEstimateDetailAdapter$GroupViewHolder$$ViewBinder<T extends HealthEstimateDetailAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing. The quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivHealthEstimateDetailImage'");
    target.ivHealthEstimateDetailImage = finder.castView(view, R.id.iv_image, "field 'ivHealthEstimateDetailImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvHealthEstimateDetailName'");
    target.tvHealthEstimateDetailName = finder.castView(view, R.id.tv_name, "field 'tvHealthEstimateDetailName'");
    view = finder.findRequiredView(source, R.id.iv_arrow_big, "field 'tvHealthEstimateDetailArrowBig'");
    target.tvHealthEstimateDetailArrowBig = finder.castView(view, R.id.iv_arrow_big, "field 'tvHealthEstimateDetailArrowBig'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.group_lin_top, "field 'group_lin_top'");
    // The two line fields are typed as plain View, so they are assigned without a cast.
    target.group_lin_top = view;
    view = finder.findRequiredView(source, R.id.group_lin_bottom, "field 'group_lin_bottom'");
    target.group_lin_bottom = view;
  }

  /**
   * Clears every field so the holder no longer references the group's views.
   */
  @Override public void unbind(T target) {
    target.ivHealthEstimateDetailImage = null;
    target.tvHealthEstimateDetailName = null;
    target.tvHealthEstimateDetailArrowBig = null;
    target.llBg = null;
    target.group_lin_top = null;
    target.group_lin_bottom = null;
  }
}
