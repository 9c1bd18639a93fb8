/*
 * Binds the single WebView of HealthSquareVideoActivity into its webview field, and clears that
 * field on unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthSquareVideoActivity_ViewBinding implements Unbinder {
  private HealthSquareVideoActivity target;

  @UiThread
  public HealthSquareVideoActivity_ViewBinding(HealthSquareVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSquareVideoActivity_ViewBinding(HealthSquareVideoActivity target, View source) {
    this.target = target;

    // The field is set only here; before binding and after unbind it is null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSquareVideoActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
