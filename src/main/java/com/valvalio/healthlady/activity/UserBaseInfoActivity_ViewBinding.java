/*
 * Connects UserBaseInfoActivity to its layout through Butter Knife's Unbinder contract. The
 * constructor looks up the recycler view, the next button and the top hint under a source view and
 * writes them into the activity's fields. A click on the next button goes through a debouncing
 * listener to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  /**
   * Keeps the next-button view so unbind can still detach its click listener after the activity's
   * rlNext field has been nulled.
   */
  private View rlNextView;

  @UiThread
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvUserBaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_user_base_info, "field 'rvUserBaseInfo'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so a missing rl_next id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llTopHint = Utils.findRequiredViewAsType(source, R.id.ll_top_hint, "field 'llTopHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above instead of touching
    // released views.
    this.target = null;

    target.rvUserBaseInfo = null;
    target.rlNext = null;
    target.llTopHint = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
