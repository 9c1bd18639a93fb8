/*
 * Binds the estimate fragment's views and click handlers. The constructor looks up eight views by
 * id into the fragment's fields and wires four clickable views to its onClick, keeping those four
 * so unbind can detach them. unbind clears every field and listener and may run only once; a
 * second call throws IllegalStateException. Each lookup throws if a required id is missing from
 * the source view, so the layout and this binding must change together.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.ColorfulRingProgressView;

public class HealthEstimateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind uses it to detect a repeated call.
   */
  private HealthEstimateFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the next three fields.
   */
  private View viewIvSet;

  private View viewRlHealthEstimate;

  private View viewRlHealthUserInfo;

  private View viewBtnLmmediatelyParticipate;

  /**
   * View lookups and listener setup touch views, so this must run on the UI thread.
   */
  @UiThread
  public HealthEstimateFragment_ViewBinding(final HealthEstimateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.llImmediatelyParticipate = Utils.findRequiredViewAsType(source, R.id.ll_immediately_participate, "field 'llImmediatelyParticipate'", LinearLayout.class);
    target.rlCrpv = Utils.findRequiredViewAsType(source, R.id.rl_crpv, "field 'rlCrpv'", RelativeLayout.class);
    target.crpv = Utils.findRequiredViewAsType(source, R.id.crpv, "field 'crpv'", ColorfulRingProgressView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvHealthStatus = Utils.findRequiredViewAsType(source, R.id.tv_healthStatus, "field 'tvHealthStatus'", TextView.class);
    target.llHealthInfo = Utils.findRequiredViewAsType(source, R.id.ll_health_info, "field 'llHealthInfo'", LinearLayout.class);
    target.tvComplete2 = Utils.findRequiredViewAsType(source, R.id.tv_complete2, "field 'tvComplete2'", TextView.class);
    target.tvComplete1 = Utils.findRequiredViewAsType(source, R.id.tv_complete1, "field 'tvComplete1'", TextView.class);
    // Bound only for clicks, so the view is held here and never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    viewIvSet = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share onClick, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_estimate, "method 'onClick'");
    viewRlHealthEstimate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_user_info, "method 'onClick'");
    viewRlHealthUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lmmediately_participate, "method 'onClick'");
    viewBtnLmmediatelyParticipate = view;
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
    HealthEstimateFragment target = this.target;
    // target is nulled on the next line, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer holds a view tree that has
    // gone.
    target.llImmediatelyParticipate = null;
    target.rlCrpv = null;
    target.crpv = null;
    target.tvPercent = null;
    target.tvHealthStatus = null;
    target.llHealthInfo = null;
    target.tvComplete2 = null;
    target.tvComplete1 = null;

    // Removing each listener drops the anonymous listener's reference to the fragment; skipping it
    // would keep the fragment reachable from the view.
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewRlHealthEstimate.setOnClickListener(null);
    viewRlHealthEstimate = null;
    viewRlHealthUserInfo.setOnClickListener(null);
    viewRlHealthUserInfo = null;
    viewBtnLmmediatelyParticipate.setOnClickListener(null);
    viewBtnLmmediatelyParticipate = null;
  }
}
