/*
 * Wires a SelectViewHolder to the six views of the select row: label, required-field hint, value
 * text, clickable row area and two arrow icons. The constructor fills all six fields from source.
 * The holder's own constructor relies on this when it reads tvKey's layout width straight after
 * binding. unbind clears the six fields and the held reference.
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

public class GeneralInfoAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private GeneralInfoAdapter.SelectViewHolder target;

  @UiThread
  public GeneralInfoAdapter$SelectViewHolder_ViewBinding(
      GeneralInfoAdapter.SelectViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMustFillHint = Utils.findRequiredViewAsType(source, R.id.tv_must_fill_hint, "field 'tvMustFillHint'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // Both arrow icons are bound. The adapter shows one and hides the other depending on the
    // item's level.
    target.ivArrowRightSmall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_small, "field 'ivArrowRightSmall'", ImageView.class);
    target.ivArrowDownSmall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down_small, "field 'ivArrowDownSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.SelectViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvMustFillHint = null;
    target.tvValue = null;
    target.llSelect = null;
    target.ivArrowRightSmall = null;
    target.ivArrowDownSmall = null;
  }
}
