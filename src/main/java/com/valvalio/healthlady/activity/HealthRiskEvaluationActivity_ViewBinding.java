/*
 * Binds HealthRiskEvaluationActivity's view fields to views in its layout and sends clicks on the
 * share icon and the next row to the activity's onClick(View). The constructor looks up each
 * required view by id and casts it to its field's type. It keeps the two clickable views so that
 * unbind can later detach their listeners. unbind clears the target reference first, so it can run
 * only once per binding; it then nulls every bound field and removes both listeners.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthRiskEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which marks the binding as
   * cleared.
   */
  private HealthRiskEvaluationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share icon.
   */
  private View shareView;

  private View nextView;

  @UiThread
  public HealthRiskEvaluationActivity_ViewBinding(HealthRiskEvaluationActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRiskEvaluationActivity_ViewBinding(final HealthRiskEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has the wrong type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.pbAmount = Utils.findRequiredViewAsType(source, R.id.pb_amount, "field 'pbAmount'", ProgressBar.class);
    target.tvAmout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'tvAmout'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvPbTitle = Utils.findRequiredViewAsType(source, R.id.tv_pb_title, "field 'tvPbTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", LinearLayout.class);
    // iv_share is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_next has no field, only a click handler, so it is stored only in nextView.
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
    HealthRiskEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvDesc = null;
    target.pbAmount = null;
    target.tvAmout = null;
    target.tvHint = null;
    target.rlTop = null;
    target.tvPbTitle = null;
    target.tvNext = null;
    target.rlProgressBar = null;
    target.ivShare = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    shareView.setOnClickListener(null);
    shareView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
