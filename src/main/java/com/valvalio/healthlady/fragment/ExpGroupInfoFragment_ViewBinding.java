/*
 * Connects ExpGroupInfoFragment to its layout. The constructor assigns the required RecyclerView
 * found by id under the root view, and unbind nulls both that field and the stored target.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ExpGroupInfoFragment_ViewBinding implements Unbinder {
  private ExpGroupInfoFragment target;

  @UiThread
  public ExpGroupInfoFragment_ViewBinding(ExpGroupInfoFragment target, View source) {
    this.target = target;

    target.rvExpGroupInfo = Utils.findRequiredViewAsType(source, R.id.rv_exp_group_info, "field 'rvExpGroupInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpGroupInfoFragment target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpGroupInfo = null;
  }
}
