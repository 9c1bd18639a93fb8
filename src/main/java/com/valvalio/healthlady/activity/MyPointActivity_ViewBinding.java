/*
 * Binds the points screen into MyPointActivity through ButterKnife. Five views go into the
 * activity's fields. The shop and rule rows get debounced click listeners that both call
 * onViewClicked with the tapped view, which tells them apart by id. The two row views are kept in
 * this binding, not in the activity, so unbind can detach their listeners after nulling the
 * fields; unbind may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  private View shopView;
  private View ruleView;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // Uses the decor view as root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_total_point, "field 'tvMyTotalPoint'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rvPoint'", RecyclerView.class);
    target.tvIntegralDesc = Utils.findRequiredViewAsType(source, R.id.tv_integral_desc, "field 'tvIntegralDesc'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.pbIntegral = Utils.findRequiredViewAsType(source, R.id.pb_integral, "field 'pbIntegral'", ProgressBar.class);
    // The row is required even though no field holds it, so a missing row throws here.
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyTotalPoint = null;
    target.rvPoint = null;
    target.tvIntegralDesc = null;
    target.tvIntegral = null;
    target.pbIntegral = null;

    shopView.setOnClickListener(null);
    shopView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
