/*
 * Binds the activity's conference-special RecyclerView field from a view tree and clears it again
 * on unbind. The one-argument constructor uses the window's decor view as that tree, and unbind
 * may run only once per binding.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ConferenceSpecialActivityActivity_ViewBinding implements Unbinder {
  private ConferenceSpecialActivityActivity target;

  @UiThread
  public ConferenceSpecialActivityActivity_ViewBinding(ConferenceSpecialActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceSpecialActivityActivity_ViewBinding(ConferenceSpecialActivityActivity target,
      View source) {
    this.target = target;

    // Throws if the view with this id is absent or is not a RecyclerView, naming the field in the
    // message.
    target.rvConferenceSpecial = Utils.findRequiredViewAsType(source, R.id.rv_conference_special, "field 'rvConferenceSpecial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceSpecialActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConferenceSpecial = null;
  }
}
