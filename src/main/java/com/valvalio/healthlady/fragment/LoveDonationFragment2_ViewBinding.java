/*
 * Binds LoveDonationFragment2's view fields and click handlers to an inflated layout. The
 * constructor looks up each view by id, stores it in the fragment's package-visible fields, and
 * routes clicks on the full-text and see-more rows to the fragment's onClick. A required view
 * missing from the layout makes the lookup throw. unbind reverses this once, nulling every field
 * and detaching both listeners.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class LoveDonationFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value also marks that unbinding has already happened.
   */
  private LoveDonationFragment2 target;

  /**
   * Kept only so unbind can detach the listeners after the fragment's fields have been nulled.
   */
  private View rlFullTextView;
  private View rlSeeMoreView;

  @UiThread
  public LoveDonationFragment2_ViewBinding(final LoveDonationFragment2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rvProjectTimeAxis = Utils.findRequiredViewAsType(source, R.id.rv_project_time_axis, "field 'rvProjectTimeAxis'", RecyclerView.class);
    // One lookup serves both the field and the click binding; the description text is used only in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_full_text, "field 'rlFullText' and method 'onClick'");
    target.rlFullText = Utils.castView(view, R.id.rl_full_text, "field 'rlFullText'", RelativeLayout.class);
    rlFullTextView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_more, "field 'rlSeeMore' and method 'onClick'");
    target.rlSeeMore = Utils.castView(view, R.id.rl_see_more, "field 'rlSeeMore'", RelativeLayout.class);
    rlSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fullTextDivider1 = Utils.findRequiredView(source, R.id.full_text_divider1, "field 'fullTextDivider1'");
    target.fullTextDivider2 = Utils.findRequiredView(source, R.id.full_text_divider2, "field 'fullTextDivider2'");
    target.seeMoreDivider = Utils.findRequiredView(source, R.id.see_more_divider, "field 'seeMoreDivider'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonationFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.rvProjectTimeAxis = null;
    target.rlFullText = null;
    target.rlSeeMore = null;
    target.fullTextDivider1 = null;
    target.fullTextDivider2 = null;
    target.seeMoreDivider = null;
    target.llTop = null;
    target.tvSeeMore = null;
    target.llMain = null;

    // Detaching the listeners removes the views' references to the anonymous classes that hold the
    // fragment.
    rlFullTextView.setOnClickListener(null);
    rlFullTextView = null;
    rlSeeMoreView.setOnClickListener(null);
    rlSeeMoreView = null;
  }
}
