/*
 * Fills a CheckButtonViewHolder's four check boxes, divider and background layout from its row
 * view, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's nested class name plus the _ViewBinding suffix.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class GeneralInfoAdapter$CheckButtonViewHolder_ViewBinding implements Unbinder {
  private GeneralInfoAdapter.CheckButtonViewHolder target;

  @UiThread
  public GeneralInfoAdapter$CheckButtonViewHolder_ViewBinding(
      GeneralInfoAdapter.CheckButtonViewHolder target, View source) {
    this.target = target;

    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    // The divider is kept as a plain View, so no class check is made for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.CheckButtonViewHolder target = this.target;
    // A null target means unbind already ran once, so this second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.divider = null;
    target.llBg = null;
  }
}
