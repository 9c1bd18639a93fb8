/*
 * Binds the group header of the user info expandable list into UserInfoAdapter.GroupViewHolder:
 * image, name, hint, save text, large arrow, background and two plain views. unbind nulls all
 * eight fields.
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

public class UserInfoAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.GroupViewHolder target;

  @UiThread
  public UserInfoAdapter$GroupViewHolder_ViewBinding(UserInfoAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // These ids match those in HealthEstimateDetailAdapter's group row; each lookup searches only
    // the row passed in, so the two layouts do not interfere.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tv_save is bound only as a field; no click listener is attached here.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivArrowBig = Utils.findRequiredViewAsType(source, R.id.iv_arrow_big, "field 'ivArrowBig'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // These two are fetched untyped and stored as plain View, so any view type is accepted.
    target.group_lin_top = Utils.findRequiredView(source, R.id.group_lin_top, "field 'group_lin_top'");
    target.group_lin_bottom = Utils.findRequiredView(source, R.id.group_lin_bottom, "field 'group_lin_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.GroupViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvHint = null;
    target.tvSave = null;
    target.ivArrowBig = null;
    target.llBg = null;
    target.group_lin_top = null;
    target.group_lin_bottom = null;
  }
}
