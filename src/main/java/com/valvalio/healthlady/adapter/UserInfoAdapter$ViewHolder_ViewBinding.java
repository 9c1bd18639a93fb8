/*
 * Binds the fifteen views of a user info child row into UserInfoAdapter.ViewHolder. The row holds
 * three variants side by side: key and value text with an edit field and arrow, a second
 * background with a button, and a swipe layout with its own key, value and trash icon. Every id is
 * required, so the row layout must contain all of them. unbind nulls all fifteen fields.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.SwipeDragLayout;

public class UserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.ViewHolder target;

  /**
   * The source is the child row, so each holder resolves its fifteen ids inside its own row.
   */
  @UiThread
  public UserInfoAdapter$ViewHolder_ViewBinding(UserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // et_value sits beside tv_value, giving the holder both a read-only and an editable value view
    // for the same row.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.ivArrowSmall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_small, "field 'ivArrowSmall'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // rl_bg2 is a RelativeLayout here, whereas the estimate detail row binds rl_bg2 as a
    // LinearLayout; each check follows its own row layout.
    target.rlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'rlBg2'", RelativeLayout.class);
    // btn must be a Button; no listener is attached by this binding.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    // sdl_bg3 must be the app's SwipeDragLayout, or the type check throws.
    target.sdlBg3 = Utils.findRequiredViewAsType(source, R.id.sdl_bg3, "field 'sdlBg3'", SwipeDragLayout.class);
    target.tvKey3 = Utils.findRequiredViewAsType(source, R.id.tv_key3, "field 'tvKey3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    // iv_trash is only stored; this binding attaches no listener to it.
    target.ivTrash = Utils.findRequiredViewAsType(source, R.id.iv_trash, "field 'ivTrash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.ViewHolder target = this.target;
    // A null target means the holder was already unbound, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are cleared, including the untyped lin view.
    target.tvKey = null;
    target.llLeft = null;
    target.tvValue = null;
    target.etValue = null;
    target.llMiddle = null;
    target.ivArrowSmall = null;
    target.llRight = null;
    target.llBg = null;
    target.rlBg2 = null;
    target.btn = null;
    target.lin = null;
    target.sdlBg3 = null;
    target.tvKey3 = null;
    target.tvValue3 = null;
    target.ivTrash = null;
  }
}
