/*
 * Binds LoveDonationFragment3's views by id and routes clicks on the see-more row to the
 * fragment's no-argument onClick. A missing required view makes the constructor throw. unbind can
 * run only once; it nulls every bound field and detaches the listener.
 */
package com.valvalio.healthlady.fragment;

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

public class LoveDonationFragment3_ViewBinding implements Unbinder {
  private LoveDonationFragment3 target;

  /**
   * Held so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View rlSeeMoreView;

  @UiThread
  public LoveDonationFragment3_ViewBinding(final LoveDonationFragment3 target, View source) {
    this.target = target;

    View view;
    target.rvLoveDynamics = Utils.findRequiredViewAsType(source, R.id.rv_love_dynamics, "field 'rvLoveDynamics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more, "field 'rlSeeMore' and method 'onClick'");
    target.rlSeeMore = Utils.castView(view, R.id.rl_see_more, "field 'rlSeeMore'", RelativeLayout.class);
    rlSeeMoreView = view;
    // Clicks are debounced, so a second tap before the next main-thread pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.divider30px = Utils.findRequiredViewAsType(source, R.id.divider_30px, "field 'divider30px'", LinearLayout.class);
    target.divider1px = Utils.findRequiredView(source, R.id.divider_1px, "field 'divider1px'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonationFragment3 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLoveDynamics = null;
    target.rlSeeMore = null;
    target.llMain = null;
    target.divider30px = null;
    target.divider1px = null;

    // Removing the listener drops the view's reference to the fragment.
    rlSeeMoreView.setOnClickListener(null);
    rlSeeMoreView = null;
  }
}
