/*
 * Binds the thirteen views of a HealthEstimateDetailAdapter child row into its ViewHolder: key and
 * value text, several layout sections, a small arrow, three check boxes and a background. The row
 * passed as source must contain every id, because each lookup is required and throws otherwise.
 * unbind nulls all thirteen fields of that holder.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthEstimateDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthEstimateDetailAdapter.ViewHolder target;

  /**
   * Only the row-based constructor exists; the adapter passes each inflated child row together
   * with its holder.
   */
  @UiThread
  public HealthEstimateDetailAdapter$ViewHolder_ViewBinding(HealthEstimateDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // tv_key and tv_value are the same ids the user info rows use; each holder resolves them
    // inside its own row, so repeated ids across rows do not clash.
    target.tvHealthEstimateDetailKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvHealthEstimateDetailKey'", TextView.class);
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvHealthEstimateDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvHealthEstimateDetailValue'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    // iv_arrow_right_small goes into ivHealthEstimateDetailArrowSmall; the error message reports
    // the field name, not the id.
    target.ivHealthEstimateDetailArrowSmall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_small, "field 'ivHealthEstimateDetailArrowSmall'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // The check boxes cb_1 to cb_3 are bound in order into cb1, cb2 and cb3.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    // rl_bg2 is stored in llBg2 and checked as a LinearLayout, so the layout's rl_bg2 must be a
    // LinearLayout despite its rl prefix.
    target.llBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'llBg2'", LinearLayout.class);
    // lin is fetched untyped, so the layout may use any view for it.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthEstimateDetailAdapter.ViewHolder target = this.target;
    // A null target means this holder was already unbound, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
