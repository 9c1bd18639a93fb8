/*
 * Binds HealthRiskEvaluationResultActivity's ring view, percent text, WebView, right text and
 * share icon, and sends clicks on the share icon and the next row to its onClick(View). The
 * constructor keeps both clickable views so that unbind can detach their listeners. unbind clears
 * the target first, so it can run only once, then nulls every bound field.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.ColorfulRingProgressView;

public class HealthRiskEvaluationResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a second unbind throw.
   */
  private HealthRiskEvaluationResultActivity target;

  private View shareView;

  private View nextView;

  @UiThread
  public HealthRiskEvaluationResultActivity_ViewBinding(HealthRiskEvaluationResultActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRiskEvaluationResultActivity_ViewBinding(final HealthRiskEvaluationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.crpv = Utils.findRequiredViewAsType(source, R.id.crpv, "field 'crpv'", ColorfulRingProgressView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // iv_share is looked up once and used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_next is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRiskEvaluationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crpv = null;
    target.tvPercent = null;
    target.webview = null;
    target.tvRight = null;
    target.ivShare = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
