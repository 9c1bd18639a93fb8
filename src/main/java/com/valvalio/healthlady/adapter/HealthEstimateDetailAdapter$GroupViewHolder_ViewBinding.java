/*
 * Binds the group-row views of HealthEstimateDetailAdapter's expandable list into a
 * GroupViewHolder: an image, a name, a large arrow, a background layout, and two plain views at
 * the top and bottom of the row. unbind nulls all six fields.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthEstimateDetailAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HealthEstimateDetailAdapter.GroupViewHolder target;

  /**
   * The source is the group row view, so the ids are resolved inside that row only.
   */
  @UiThread
  public HealthEstimateDetailAdapter$GroupViewHolder_ViewBinding(HealthEstimateDetailAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Field names differ from the generic ids: iv_image goes into ivHealthEstimateDetailImage, and
    // tv_name into tvHealthEstimateDetailName.
    target.ivHealthEstimateDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivHealthEstimateDetailImage'", ImageView.class);
    target.tvHealthEstimateDetailName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvHealthEstimateDetailName'", TextView.class);
    // tvHealthEstimateDetailArrowBig is checked as an ImageView despite its tv prefix; the type
    // comes from the class argument.
    target.tvHealthEstimateDetailArrowBig = Utils.findRequiredViewAsType(source, R.id.iv_arrow_big, "field 'tvHealthEstimateDetailArrowBig'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // findRequiredView skips the type check, so these two ids may be any view type; they are
    // stored as plain View.
    target.group_lin_top = Utils.findRequiredView(source, R.id.group_lin_top, "field 'group_lin_top'");
    target.group_lin_bottom = Utils.findRequiredView(source, R.id.group_lin_bottom, "field 'group_lin_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthEstimateDetailAdapter.GroupViewHolder target = this.target;
    // A repeat unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHealthEstimateDetailImage = null;
    target.tvHealthEstimateDetailName = null;
    target.tvHealthEstimateDetailArrowBig = null;
    target.llBg = null;
    target.group_lin_top = null;
    target.group_lin_bottom = null;
  }
}
