/*
 * Connects ProblemConsultationActivity to its layout. Nine fields are looked up by id and cast to
 * their declared types, and three clickable areas get DebouncingOnClickListeners that all call
 * onViewClicked with the tapped view, which lets that method switch on the id. The one-argument
 * constructor binds against the window's decor view. unbind must be called at most once; it clears
 * every field it set on the activity and detaches the three listeners.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public class ProblemConsultationActivity_ViewBinding implements Unbinder {
  private ProblemConsultationActivity target;

  /**
   * The three click views are stored only so unbind can detach their listeners.
   */
  private View viewReturn;

  private View viewAccountBalance;

  private View viewMyPoint;

  @UiThread
  public ProblemConsultationActivity_ViewBinding(ProblemConsultationActivity target) {
    // Uses the decor view as the lookup root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemConsultationActivity_ViewBinding(final ProblemConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.sty = Utils.findRequiredViewAsType(source, R.id.sty, "field 'sty'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvGrdScore = Utils.findRequiredViewAsType(source, R.id.tv_grd_score, "field 'tvGrdScore'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvQidNum = Utils.findRequiredViewAsType(source, R.id.tv_qid_num, "field 'tvQidNum'", TextView.class);
    target.tvExpAccount = Utils.findRequiredViewAsType(source, R.id.tv_exp_account, "field 'tvExpAccount'", TextView.class);
    target.tvExpIntegral = Utils.findRequiredViewAsType(source, R.id.tv_exp_integral, "field 'tvExpIntegral'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", RelativeLayout.class);
    // Each listener passes the tapped view through, so onViewClicked can tell the areas apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_account_balance, "method 'onViewClicked'");
    viewAccountBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_point, "method 'onViewClicked'");
    viewMyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemConsultationActivity target = this.target;
    // target doubles as the bound flag: it is cleared right away, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sty = null;
    target.mViewPager = null;
    target.sdvHead = null;
    target.tvGrdScore = null;
    target.tvExpertName = null;
    target.tvQidNum = null;
    target.tvExpAccount = null;
    target.tvExpIntegral = null;
    target.lyTop = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener objects.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAccountBalance.setOnClickListener(null);
    viewAccountBalance = null;
    viewMyPoint.setOnClickListener(null);
    viewMyPoint = null;
  }
}
