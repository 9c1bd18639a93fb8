/*
 * Binds VolunteerOnlineDeclarationActivity's list, divider view and submit layout under a source
 * view. A debounced click on the submit layout is routed to the activity's onClick. unbind clears
 * the fields and the listener and may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class VolunteerOnlineDeclarationActivity_ViewBinding implements Unbinder {
  private VolunteerOnlineDeclarationActivity target;

  private View confirmSubmissionView;

  @UiThread
  public VolunteerOnlineDeclarationActivity_ViewBinding(VolunteerOnlineDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerOnlineDeclarationActivity_ViewBinding(final VolunteerOnlineDeclarationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    // The rl_next view is looked up a second time for the click binding and kept in
    // confirmSubmissionView. This lets unbind remove the listener even after target.rlNext has
    // been nulled.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onClick'");
    confirmSubmissionView = view;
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
    VolunteerOnlineDeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw instead of
    // touching released views.
    this.target = null;

    target.rv = null;
    target.lin = null;
    target.rlNext = null;

    confirmSubmissionView.setOnClickListener(null);
    confirmSubmissionView = null;
  }
}
