/*
 * Wires PovertyWomenHelpDeclarationActivity to its layout. The one-argument constructor binds
 * against the window's decor view, the two-argument one looks up the rv list and the submit
 * button, and unbind reverses both. The submit button gets a DebouncingOnClickListener that calls
 * the activity's onClick, so rapid repeat taps are filtered before a second submission starts.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class PovertyWomenHelpDeclarationActivity_ViewBinding implements Unbinder {
  private PovertyWomenHelpDeclarationActivity target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View viewConfirmSubmission;

  @UiThread
  public PovertyWomenHelpDeclarationActivity_ViewBinding(
      PovertyWomenHelpDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PovertyWomenHelpDeclarationActivity_ViewBinding(
      final PovertyWomenHelpDeclarationActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_submission, "method 'onClick'");
    viewConfirmSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PovertyWomenHelpDeclarationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    viewConfirmSubmission.setOnClickListener(null);
    viewConfirmSubmission = null;
  }
}
