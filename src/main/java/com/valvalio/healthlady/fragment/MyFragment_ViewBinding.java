/*
 * Binds MyFragment's views from an inflated layout and routes clicks on thirteen of them to the
 * fragment's single onClick method. The constructor looks up each view by id in the source view,
 * writes typed references into the fragment's fields, and attaches a debouncing listener to each
 * clickable view, keeping that view in a private field. unbind reverses this by clearing the
 * fragment's fields and detaching every listener. It may run only once per binding, after which
 * the fragment must not use its bound views.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Every clickable view is held here, including ones the fragment has no field for, so unbind can
   * remove its listener without looking the view up again.
   */
  private View viewSignIn;

  private View viewExpertCenter;

  private View viewMyQuestion;

  private View viewConsentAgreement;

  private View viewMyArchive;

  private View viewMyPoint;

  private View viewAnsweredQuestionnaire;

  private View viewAbout;

  private View viewShare;

  private View viewLogout;

  private View viewTop;

  private View viewMyCoupon;

  private View viewMyStart;

  /**
   * Must run on the main thread. If a required id is missing from source, or a view has the wrong
   * type, the lookup throws IllegalStateException naming the quoted field or method, so the layout
   * must contain all of these ids.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // Views that are both a field and a click target are first found as a plain View and then
    // cast, so one lookup serves both the listener and the typed field.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onClick'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    viewSignIn = view;
    // Every listener passes the tapped view itself to the same target.onClick, so onClick has to
    // tell the thirteen views apart by that argument. The debouncing base class filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIconImage0 = Utils.findRequiredViewAsType(source, R.id.iv_icon_image0, "field 'ivIconImage0'", ImageView.class);
    target.tvMyquestion = Utils.findRequiredViewAsType(source, R.id.tv_myquestion, "field 'tvMyquestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_expert_center, "field 'rlExpertCenter' and method 'onClick'");
    target.rlExpertCenter = Utils.castView(view, R.id.rl_expert_center, "field 'rlExpertCenter'", RelativeLayout.class);
    viewExpertCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View, so no type check is made.
    target.lanExpertCenter = Utils.findRequiredView(source, R.id.lan_expert_center, "field 'lanExpertCenter'");
    view = Utils.findRequiredView(source, R.id.rl_my_question, "field 'rlMyQuestion' and method 'onClick'");
    target.rlMyQuestion = Utils.castView(view, R.id.rl_my_question, "field 'rlMyQuestion'", RelativeLayout.class);
    viewMyQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lanMyQuestion = Utils.findRequiredView(source, R.id.lan_my_question, "field 'lanMyQuestion'");
    // From here on the views are click targets only. The fragment gets no field for them, so this
    // binding's own field is what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.rl_consent_agreement, "method 'onClick'");
    viewConsentAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_archive, "method 'onClick'");
    viewMyArchive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_point, "method 'onClick'");
    viewMyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_start, "method 'onClick'");
    viewMyStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answered_questionnaire, "method 'onClick'");
    viewAnsweredQuestionnaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "method 'onClick'");
    viewMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. The target is cleared before anything else, so a
   * second call fails at the null check instead of touching the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the nine fragment fields set in the constructor, so the views can no longer be reached
    // through the fragment after unbinding.
    target.tvUserName = null;
    target.tvNickName = null;
    target.tvSignIn = null;
    target.ivIconImage0 = null;
    target.tvMyquestion = null;
    target.rlExpertCenter = null;
    target.lanExpertCenter = null;
    target.rlMyQuestion = null;
    target.lanMyQuestion = null;

    // Each anonymous listener captured the fragment, so removing it stops these views from keeping
    // the fragment reachable.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewExpertCenter.setOnClickListener(null);
    viewExpertCenter = null;
    viewMyQuestion.setOnClickListener(null);
    viewMyQuestion = null;
    viewConsentAgreement.setOnClickListener(null);
    viewConsentAgreement = null;
    viewMyArchive.setOnClickListener(null);
    viewMyArchive = null;
    viewMyPoint.setOnClickListener(null);
    viewMyPoint = null;
    viewMyStart.setOnClickListener(null);
    viewMyStart = null;
    viewAnsweredQuestionnaire.setOnClickListener(null);
    viewAnsweredQuestionnaire = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewMyCoupon.setOnClickListener(null);
    viewMyCoupon = null;
  }
}
