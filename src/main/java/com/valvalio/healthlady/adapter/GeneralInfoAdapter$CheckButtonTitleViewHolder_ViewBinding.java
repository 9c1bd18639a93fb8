/*
 * Connects a CheckButtonTitleViewHolder to the views of its row layout, and disconnects it again.
 * The constructor looks up each view by id inside source and stores it in the holder's matching
 * field. unbind clears this object's reference first and then every field it set, so the holder no
 * longer holds those views.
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

public class GeneralInfoAdapter$CheckButtonTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GeneralInfoAdapter.CheckButtonTitleViewHolder target;

  @UiThread
  public GeneralInfoAdapter$CheckButtonTitleViewHolder_ViewBinding(
      GeneralInfoAdapter.CheckButtonTitleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // message names the field.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMustFillHint = Utils.findRequiredViewAsType(source, R.id.tv_must_fill_hint, "field 'tvMustFillHint'", TextView.class);
    target.ivArrowSmall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_small, "field 'ivArrowSmall'", ImageView.class);
    target.llRightArrow = Utils.findRequiredViewAsType(source, R.id.ll_right_arrow, "field 'llRightArrow'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.CheckButtonTitleViewHolder target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvMustFillHint = null;
    target.ivArrowSmall = null;
    target.llRightArrow = null;
    target.llBg = null;
    target.divider1 = null;
    target.divider2 = null;
  }
}
