package com.valvalio.healthlady.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

/**
 * ButterKnife finds this binder by its name when the holder calls bind. All five ids must exist in
 * item_health_square; sdv_image must cast to SimpleDraweeView.
 */
public class HealthSquareAdapter$ViewHolder$$ViewBinder<T extends HealthSquareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_special_subject_name, "field 'tvSpecialSubjectName'");
    target.tvSpecialSubjectName = finder.castView(view, R.id.tv_special_subject_name, "field 'tvSpecialSubjectName'");
    view = finder.findRequiredView(source, R.id.tv_lecturer_name, "field 'tvLecturerName'");
    target.tvLecturerName = finder.castView(view, R.id.tv_lecturer_name, "field 'tvLecturerName'");
    view = finder.findRequiredView(source, R.id.tv_numerator, "field 'tvNumerator'");
    target.tvNumerator = finder.castView(view, R.id.tv_numerator, "field 'tvNumerator'");
    view = finder.findRequiredView(source, R.id.tv_denominator, "field 'tvDenominator'");
    target.tvDenominator = finder.castView(view, R.id.tv_denominator, "field 'tvDenominator'");
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = finder.castView(view, R.id.sdv_image, "field 'sdvImage'");
  }

  /**
   * Drops the holder's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tvSpecialSubjectName = null;
    target.tvLecturerName = null;
    target.tvNumerator = null;
    target.tvDenominator = null;
    target.sdvImage = null;
  }
}
