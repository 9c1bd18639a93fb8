/*
 * Routes taps on three views of SystemSetActivity (the health estimate row, the about row and the
 * logout button) to the activity's one onClick method. No fields are bound. The three views are
 * kept only so unbind can remove their listeners, after which the activity gets no more clicks
 * from them.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
  private SystemSetActivity target;

  /**
   * Held only for unbind; the activity never sees these references.
   */
  private View viewRlHealthEstimate;

  private View viewRlAbout;

  private View viewBtnLogout;

  @UiThread
  public SystemSetActivity_ViewBinding(SystemSetActivity target) {
    // Ids are resolved against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_health_estimate, "method 'onClick'");
    viewRlHealthEstimate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout button uses the same debounced listener, so a rapid double tap calls onClick once
    // rather than starting two actions.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    viewBtnLogout = view;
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
    SystemSetActivity target = this.target;
    // unbind is one-shot: the null target records that it ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRlHealthEstimate.setOnClickListener(null);
    viewRlHealthEstimate = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
