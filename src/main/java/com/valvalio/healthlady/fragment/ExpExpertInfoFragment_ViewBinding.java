/*
 * Connects ExpExpertInfoFragment to its layout. The constructor finds the required RecyclerView by
 * id under the given root view and assigns it to the fragment field. unbind clears that field and
 * the stored target.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ExpExpertInfoFragment_ViewBinding implements Unbinder {
  private ExpExpertInfoFragment target;

  @UiThread
  public ExpExpertInfoFragment_ViewBinding(ExpExpertInfoFragment target, View source) {
    this.target = target;

    target.rvExpExpertInfo = Utils.findRequiredViewAsType(source, R.id.rv_exp_expert_info, "field 'rvExpExpertInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpExpertInfoFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpExpertInfo = null;
  }
}
