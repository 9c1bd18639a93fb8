package com.valvalio.healthlady.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class HealthSquareVideoActivity$$ViewBinder<T extends HealthSquareVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when the layout lacks R.id.webview, so webview is non-null
    // after bind.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // Clears the only reference bind set.
    target.webview = null;
  }
}
