/*
 * Connects HealthColumnFdoctorFragment to its layout. The constructor finds the required
 * RecyclerView by id under the given root and assigns it to the fragment field. unbind clears that
 * field and drops the stored target.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthColumnFdoctorFragment_ViewBinding implements Unbinder {
  private HealthColumnFdoctorFragment target;

  @UiThread
  public HealthColumnFdoctorFragment_ViewBinding(HealthColumnFdoctorFragment target,
      View source) {
    this.target = target;

    target.rvHealthColumnFdoctorList = Utils.findRequiredViewAsType(source, R.id.rv_health_column_fdoctor_list, "field 'rvHealthColumnFdoctorList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthColumnFdoctorFragment target = this.target;
    // Once the first unbind has nulled target, any later unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthColumnFdoctorList = null;
  }
}
