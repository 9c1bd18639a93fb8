package com.valvalio.healthlady.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

/**
 * ButterKnife finds this binder by name. Each id must exist in item_health_square_detail, or
 * findRequiredView fails and names the field.
 */
public class HealthSquareListAdapter$ViewHolder$$ViewBinder<T extends HealthSquareListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon_image, "field 'ivIconImage'");
    target.ivIconImage = finder.castView(view, R.id.iv_icon_image, "field 'ivIconImage'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_authorName, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_authorName, "field 'tvAuthorName'");
  }

  /**
   * Drops the holder's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.ivIconImage = null;
    target.tvTitleName = null;
    target.tvAuthorName = null;
  }
}
