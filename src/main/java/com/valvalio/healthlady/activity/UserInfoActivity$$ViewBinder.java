package com.valvalio.healthlady.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails the bind if the view is missing; the text names the target field
    // for that error.
    view = finder.findRequiredView(source, R.id.elv_user_info, "field 'elvUserInfo'");
    target.elvUserInfo = finder.castView(view, R.id.elv_user_info, "field 'elvUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvPercent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tvPercent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.crpv, "field 'crpv'");
    target.crpv = finder.castView(view, R.id.crpv, "field 'crpv'");
    view = finder.findRequiredView(source, R.id.tv_user_state, "field 'tvUserState'");
    target.tvUserState = finder.castView(view, R.id.tv_user_state, "field 'tvUserState'");
    view = finder.findRequiredView(source, R.id.sdv_icon_image, "field 'sdvIconImage'");
    target.sdvIconImage = finder.castView(view, R.id.sdv_icon_image, "field 'sdvIconImage'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_user_info_top, "field 'llUserInfoTop'");
    target.llUserInfoTop = finder.castView(view, R.id.ll_user_info_top, "field 'llUserInfoTop'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity keeps no view references; add a line here for
    // each view bound above.
    target.elvUserInfo = null;
    target.tvUserName = null;
    target.tvPercent = null;
    target.crpv = null;
    target.tvUserState = null;
    target.sdvIconImage = null;
    target.toolbar = null;
    target.llUserInfoTop = null;
  }
}
