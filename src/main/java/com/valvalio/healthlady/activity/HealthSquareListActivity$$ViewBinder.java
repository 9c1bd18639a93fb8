package com.valvalio.healthlady.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the six header and list views; there are no click handlers. Every id is required, so a
 * layout lacking any of them throws at bind time.
 */
public class HealthSquareListActivity$$ViewBinder<T extends HealthSquareListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_author_type, "field 'tvAuthorType'");
    target.tvAuthorType = finder.castView(view, R.id.tv_author_type, "field 'tvAuthorType'");
    view = finder.findRequiredView(source, R.id.tv_bottom_hint, "field 'tv_bottom_hint'");
    target.tv_bottom_hint = finder.castView(view, R.id.tv_bottom_hint, "field 'tv_bottom_hint'");
    view = finder.findRequiredView(source, R.id.lv_health_square_list, "field 'lvHealthSquareList'");
    target.lvHealthSquareList = finder.castView(view, R.id.lv_health_square_list, "field 'lvHealthSquareList'");
    view = finder.findRequiredView(source, R.id.sdv_icon_image, "field 'sdvIconImage'");
    target.sdvIconImage = finder.castView(view, R.id.sdv_icon_image, "field 'sdvIconImage'");
  }

  /**
   * Clears all six view references set in bind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvAuthorType = null;
    target.tv_bottom_hint = null;
    target.lvHealthSquareList = null;
    target.sdvIconImage = null;
  }
}
