/*
 * Connects HealthManageFragment to its inflated layout. The constructor looks up each required
 * view under source by id, stores it in a field of the fragment, and gives six views a click
 * listener that forwards to the fragment's onClick. Those six views are also kept here, because
 * four of them have no field on the fragment and their listeners must be removed later. unbind
 * reverses both steps and may run only once per binding; a second call throws
 * IllegalStateException.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HealthManageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private HealthManageFragment target;

  /**
   * This field and the next five hold the click-wired views only so unbind can detach their
   * listeners.
   */
  private View lyDoctorView;

  private View btnWriteDiaryView;

  private View lyGroupChatMoreView;

  private View lyHealthDiaryMoreView;

  private View lyFreeQuestionView;

  private View lyFindDoctorView;

  /**
   * Must run on the main thread after source has been inflated; any missing id or wrong view type
   * throws at once, so every id below must exist in the fragment's layout.
   */
  @UiThread
  public HealthManageFragment_ViewBinding(final HealthManageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception message raised when the view is absent or
    // has another type.
    target.sdvDiaryHeadImage = Utils.findRequiredViewAsType(source, R.id.sdv_diary_head_image, "field 'sdvDiaryHeadImage'", SimpleDraweeView.class);
    target.tvDiaryUserName = Utils.findRequiredViewAsType(source, R.id.tv_diary_user_name, "field 'tvDiaryUserName'", TextView.class);
    target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tv_diary_type, "field 'tvDiaryType'", TextView.class);
    target.tvDiaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_diary_title, "field 'tvDiaryTitle'", TextView.class);
    target.rlLatestDiaryIntroduction = Utils.findRequiredViewAsType(source, R.id.rl_latest_diary_introduction, "field 'rlLatestDiaryIntroduction'", LinearLayout.class);
    target.rlLatestDiaryIntroductionNone = Utils.findRequiredViewAsType(source, R.id.rl_latest_diary_introduction_none, "field 'rlLatestDiaryIntroductionNone'", LinearLayout.class);
    target.lyNotExpertQuestion = Utils.findRequiredViewAsType(source, R.id.ly_not_expert_question, "field 'lyNotExpertQuestion'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'banner'", Banner.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.sdvDoctor = Utils.findRequiredViewAsType(source, R.id.sdv_doctor, "field 'sdvDoctor'", SimpleDraweeView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorArticleTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_article_title1, "field 'tvDoctorArticleTitle1'", TextView.class);
    target.tvDoctorArticleDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_article_desc1, "field 'tvDoctorArticleDesc1'", TextView.class);
    target.sdvDoctorGroup1 = Utils.findRequiredViewAsType(source, R.id.sdv_doctor_group1, "field 'sdvDoctorGroup1'", SimpleDraweeView.class);
    target.tvDoctorArticleTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_article_title2, "field 'tvDoctorArticleTitle2'", TextView.class);
    target.tvDoctorArticleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_article_desc2, "field 'tvDoctorArticleDesc2'", TextView.class);
    target.sdvDoctorGroup2 = Utils.findRequiredViewAsType(source, R.id.sdv_doctor_group2, "field 'sdvDoctorGroup2'", SimpleDraweeView.class);
    // ly_doctor is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ly_doctor, "field 'lyDoctor' and method 'onClick'");
    target.lyDoctor = Utils.castView(view, R.id.ly_doctor, "field 'lyDoctor'", RelativeLayout.class);
    lyDoctorView = view;
    // The debouncing listener lets one click through and ignores others until the main thread has
    // posted its re-enable, so a fast double tap calls onClick once; every wired view shares this
    // one onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyGroup1 = Utils.findRequiredViewAsType(source, R.id.ly_group1, "field 'lyGroup1'", RelativeLayout.class);
    target.lyGroup2 = Utils.findRequiredViewAsType(source, R.id.ly_group2, "field 'lyGroup2'", RelativeLayout.class);
    // btn_write_diary and the three views after it are bound only for clicks; the fragment holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.btn_write_diary, "method 'onClick'");
    btnWriteDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_group_chat_more, "method 'onClick'");
    lyGroupChatMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_health_diary_more, "method 'onClick'");
    lyHealthDiaryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_free_question, "method 'onClick'");
    lyFreeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_find_doctor, "method 'onClick'");
    lyFindDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local, checking, then clearing the field makes a second call on this binding
    // fail instead of nulling fields twice.
    HealthManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding its destroyed view hierarchy;
    // fragment code that reads these fields after unbind sees null.
    target.sdvDiaryHeadImage = null;
    target.tvDiaryUserName = null;
    target.tvDiaryType = null;
    target.tvDiaryTitle = null;
    target.rlLatestDiaryIntroduction = null;
    target.rlLatestDiaryIntroductionNone = null;
    target.lyNotExpertQuestion = null;
    target.banner = null;
    target.mPtrFrame = null;
    target.sdvDoctor = null;
    target.tvDoctorName = null;
    target.tvDoctorArticleTitle1 = null;
    target.tvDoctorArticleDesc1 = null;
    target.sdvDoctorGroup1 = null;
    target.tvDoctorArticleTitle2 = null;
    target.tvDoctorArticleDesc2 = null;
    target.sdvDoctorGroup2 = null;
    target.lyDoctor = null;
    target.lyGroup1 = null;
    target.lyGroup2 = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    lyDoctorView.setOnClickListener(null);
    lyDoctorView = null;
    btnWriteDiaryView.setOnClickListener(null);
    btnWriteDiaryView = null;
    lyGroupChatMoreView.setOnClickListener(null);
    lyGroupChatMoreView = null;
    lyHealthDiaryMoreView.setOnClickListener(null);
    lyHealthDiaryMoreView = null;
    lyFreeQuestionView.setOnClickListener(null);
    lyFreeQuestionView = null;
    lyFindDoctorView.setOnClickListener(null);
    lyFindDoctorView = null;
  }
}
