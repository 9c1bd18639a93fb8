/*
 * Binds the fragment's views and click handlers from an inflated layout and later releases them.
 * The constructor looks up each required view by id, stores it in the matching field of the
 * fragment, and gives the two clickable views debounced listeners that both call the fragment's
 * onClick with the clicked view. Those two views are also kept here so that unbind can detach
 * their listeners. unbind works once per binding: it nulls target, and any second call throws.
 */
package com.valvalio.healthlady.fragment;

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

public class HealthExamineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private HealthExamineFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewIvSet;

  private View viewLlReturn;

  @UiThread
  public HealthExamineFragment_ViewBinding(final HealthExamineFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once, untyped, so the same view can be cast into the ivSet field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvLoadHint = Utils.findRequiredViewAsType(source, R.id.tv_load_hint, "field 'tvLoadHint'", TextView.class);
    // ll_return gets only a listener and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    viewLlReturn = view;
    // Both listeners forward to the same onClick, so the fragment must tell the two views apart by
    // the view it is passed.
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
    HealthExamineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call fails at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.ivSet = null;
    target.webview = null;
    target.ivReturn = null;
    target.tvLoadHint = null;

    // Removing the listeners drops the anonymous classes, which hold the captured fragment, from
    // the views.
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
  }
}
