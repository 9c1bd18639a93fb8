/*
 * Fills HealthSquareAdapter.ViewHolder with a row's subject name, lecturer name, numerator and
 * denominator text views and a Fresco image, then nulls them on unbind.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HealthSquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthSquareAdapter.ViewHolder target;

  @UiThread
  public HealthSquareAdapter$ViewHolder_ViewBinding(HealthSquareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class in the row throws
    // while the holder is being bound.
    target.tvSpecialSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_special_subject_name, "field 'tvSpecialSubjectName'", TextView.class);
    target.tvLecturerName = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_name, "field 'tvLecturerName'", TextView.class);
    target.tvNumerator = Utils.findRequiredViewAsType(source, R.id.tv_numerator, "field 'tvNumerator'", TextView.class);
    target.tvDenominator = Utils.findRequiredViewAsType(source, R.id.tv_denominator, "field 'tvDenominator'", TextView.class);
    // sdv_image must be a SimpleDraweeView for the type check to pass.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSquareAdapter.ViewHolder target = this.target;
    // Throws on a second unbind of the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecialSubjectName = null;
    target.tvLecturerName = null;
    target.tvNumerator = null;
    target.tvDenominator = null;
    target.sdvImage = null;
  }
}
