/*
 * Fills eight view fields of UserInfoActivity from its layout, including an expandable list, a
 * ring progress view and a Fresco image, and nulls all eight on unbind. No click handling is bound
 * here.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.ColorfulRingProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The search root is the decor view, so all eight ids must exist in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.elvUserInfo = Utils.findRequiredViewAsType(source, R.id.elv_user_info, "field 'elvUserInfo'", ExpandableListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The id R.id.tvPercent is camel-cased, unlike its neighbours; the layout must use exactly
    // that id.
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    // crpv must be the app's own ColorfulRingProgressView; the type check throws if the layout
    // holds a different view under that id.
    target.crpv = Utils.findRequiredViewAsType(source, R.id.crpv, "field 'crpv'", ColorfulRingProgressView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.sdvIconImage = Utils.findRequiredViewAsType(source, R.id.sdv_icon_image, "field 'sdvIconImage'", SimpleDraweeView.class);
    // toolbar is typed RelativeLayout, so the layout's toolbar element must be a RelativeLayout or
    // a subclass of it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llUserInfoTop = Utils.findRequiredViewAsType(source, R.id.ll_user_info_top, "field 'llUserInfoTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; the activity must not touch them afterwards.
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
