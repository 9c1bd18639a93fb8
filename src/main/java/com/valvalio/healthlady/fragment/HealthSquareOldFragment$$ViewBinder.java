package com.valvalio.healthlady.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the view fields of HealthSquareOldFragment from its inflated layout.
 */
public class HealthSquareOldFragment$$ViewBinder<T extends HealthSquareOldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so binding fails if the layout lacks one of these ids.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.lv_health_square, "field 'lvHealthSquare'");
    target.lvHealthSquare = (ListView) finder.castView(view, R.id.lv_health_square, "field 'lvHealthSquare'");
    // iv_set backs both the ivSet field and the onClick handler.
    view = (View) finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = (ImageView) finder.castView(view, R.id.iv_set, "field 'ivSet'");
    // Clicks on iv_set go to the target's onClick.
    view.setOnClickListener(new SetClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.rotate_header_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_frame, "field 'mPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivReturn = null;
    target.tvSave = null;
    target.toolbar = null;
    target.lvHealthSquare = null;
    target.ivSet = null;
    target.mPtrFrame = null;
  }
}
