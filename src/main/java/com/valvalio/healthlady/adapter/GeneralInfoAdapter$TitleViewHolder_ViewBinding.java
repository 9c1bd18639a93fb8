/*
 * Gives a TitleViewHolder its label and background layout from the row view, and takes them away
 * again on unbind, which throws if it has already run.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class GeneralInfoAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private GeneralInfoAdapter.TitleViewHolder target;

  @UiThread
  public GeneralInfoAdapter$TitleViewHolder_ViewBinding(GeneralInfoAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // This is the same tv_key id the other rows use, looked up only within this row's own view.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.llBg = null;
  }
}
