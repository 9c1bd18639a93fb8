package com.valvalio.healthlady.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class HealthEstimateFragment$$ViewBinder<T extends HealthEstimateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_immediately_participate, "field 'llImmediatelyParticipate'");
    target.llImmediatelyParticipate = finder.castView(view, R.id.ll_immediately_participate, "field 'llImmediatelyParticipate'");
    view = finder.findRequiredView(source, R.id.rl_crpv, "field 'rlCrpv'");
    target.rlCrpv = finder.castView(view, R.id.rl_crpv, "field 'rlCrpv'");
    view = finder.findRequiredView(source, R.id.crpv, "field 'crpv'");
    target.crpv = finder.castView(view, R.id.crpv, "field 'crpv'");
    view = finder.findRequiredView(source, R.id.tvPercent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tvPercent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_healthStatus, "field 'tvHealthStatus'");
    target.tvHealthStatus = finder.castView(view, R.id.tv_healthStatus, "field 'tvHealthStatus'");
    view = finder.findRequiredView(source, R.id.ll_health_info, "field 'llHealthInfo'");
    target.llHealthInfo = finder.castView(view, R.id.ll_health_info, "field 'llHealthInfo'");
    view = finder.findRequiredView(source, R.id.tv_complete2, "field 'tvComplete2'");
    target.tvComplete2 = finder.castView(view, R.id.tv_complete2, "field 'tvComplete2'");
    view = finder.findRequiredView(source, R.id.tv_complete1, "field 'tvComplete1'");
    target.tvComplete1 = finder.castView(view, R.id.tv_complete1, "field 'tvComplete1'");
    view = finder.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    view.setOnClickListener(new SettingsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_health_estimate, "method 'onClick'");
    view.setOnClickListener(new EstimateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_health_user_info, "method 'onClick'");
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_lmmediately_participate, "method 'onClick'");
    view.setOnClickListener(new ParticipateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.llImmediatelyParticipate = null;
    target.rlCrpv = null;
    target.crpv = null;
    target.tvPercent = null;
    target.tvHealthStatus = null;
    target.llHealthInfo = null;
    target.tvComplete2 = null;
    target.tvComplete1 = null;
  }
}
