/*
 * Connects the activity's view fields and its click handler to the inflated layout, and releases
 * them again. The one-argument constructor binds against the window's decor view. The two-argument
 * one looks up each id, throws if a view is missing or of the wrong type, and routes the four
 * clickable views to onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Keeps the target and the four clickable views so that unbind can remove their listeners later.
 */
public class OnlineInteractionActivity_ViewBinding implements Unbinder {
  private OnlineInteractionActivity target;

  private View lyDoctorView;

  private View lyMyGroupChatMoreView;

  private View btnMyGroupView;

  private View ivSearchView;

  @UiThread
  public OnlineInteractionActivity_ViewBinding(OnlineInteractionActivity target) {
    // The decor view is the window's root, so lookups search the whole activity layout, and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineInteractionActivity_ViewBinding(final OnlineInteractionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another type, so the layout must contain every one of these ids.
    target.sdvDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.sdv_doctor_photo, "field 'sdvDoctorPhoto'", SimpleDraweeView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.tvExpertAbstract = Utils.findRequiredViewAsType(source, R.id.tv_expert_abstract, "field 'tvExpertAbstract'", TextView.class);
    target.rvMyGroupInfo = Utils.findRequiredViewAsType(source, R.id.rv_my_group_info, "field 'rvMyGroupInfo'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // A clickable field's view is found once, cast into the field, kept in a member for unbind,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.ly_doctor, "field 'lyDoctor' and method 'onViewClicked'");
    target.lyDoctor = Utils.castView(view, R.id.ly_doctor, "field 'lyDoctor'", RelativeLayout.class);
    lyDoctorView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyUser = Utils.findRequiredViewAsType(source, R.id.ly_user, "field 'lyUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_my_group_chat_more, "field 'lyMyGroupChatMore' and method 'onViewClicked'");
    target.lyMyGroupChatMore = Utils.castView(view, R.id.ly_my_group_chat_more, "field 'lyMyGroupChatMore'", LinearLayout.class);
    lyMyGroupChatMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sty = Utils.findRequiredViewAsType(source, R.id.sty, "field 'sty'", SlidingTabLayout.class);
    target.tvMyGroup = Utils.findRequiredViewAsType(source, R.id.tv_my_group, "field 'tvMyGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_group, "field 'btnMyGroup' and method 'onViewClicked'");
    target.btnMyGroup = Utils.castView(view, R.id.btn_my_group, "field 'btnMyGroup'", Button.class);
    btnMyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyMyGroupNone = Utils.findRequiredViewAsType(source, R.id.ly_my_group_none, "field 'lyMyGroupNone'", LinearLayout.class);
    // iv_search has no field in the activity, only a handler, so its view is kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineInteractionActivity target = this.target;
    // Nulling target makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvDoctorPhoto = null;
    target.tvExpertName = null;
    target.tvPostTitle = null;
    target.tvExpertAbstract = null;
    target.rvMyGroupInfo = null;
    target.mViewPager = null;
    target.lyDoctor = null;
    target.lyUser = null;
    target.lyMyGroupChatMore = null;
    target.sty = null;
    target.tvMyGroup = null;
    target.btnMyGroup = null;
    target.lyMyGroupNone = null;

    // Removing the listeners drops the views' references to these anonymous listeners, which hold
    // the activity.
    lyDoctorView.setOnClickListener(null);
    lyDoctorView = null;
    lyMyGroupChatMoreView.setOnClickListener(null);
    lyMyGroupChatMoreView = null;
    btnMyGroupView.setOnClickListener(null);
    btnMyGroupView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
