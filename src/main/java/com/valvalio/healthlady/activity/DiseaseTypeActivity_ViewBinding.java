/*
 * Looks up the disease-type RecyclerView in the given view tree, or in the activity's decor view
 * by default, and stores it in the activity's field. Unbind nulls both that field and the
 * binding's target.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class DiseaseTypeActivity_ViewBinding implements Unbinder {
  private DiseaseTypeActivity target;

  @UiThread
  public DiseaseTypeActivity_ViewBinding(DiseaseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseTypeActivity_ViewBinding(DiseaseTypeActivity target, View source) {
    this.target = target;

    target.rvDiseaseType = Utils.findRequiredViewAsType(source, R.id.rv_disease_type, "field 'rvDiseaseType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseTypeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiseaseType = null;
  }
}
