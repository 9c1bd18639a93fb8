/*
 * Connects HealthDiaryFragment's annotated fields to views found under the given root, and routes
 * taps on the title, previous and next controls to its onClick. unbind reverses all of this.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.AutoTabLayout;
import com.valvalio.healthlady.views.calendar.CalendarDateView;
import com.valvalio.healthlady.views.calendar.CalendarLayout;

/**
 * Keeps the three clickable views so that unbind can detach their listeners.
 */
public class HealthDiaryFragment_ViewBinding implements Unbinder {
  private HealthDiaryFragment target;

  private View titleView;

  private View titlePreView;

  private View titleNextView;

  @UiThread
  public HealthDiaryFragment_ViewBinding(final HealthDiaryFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if a view is missing or has the wrong type, so the layout must
    // contain every id used here.
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops taps that come right after another one, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", AutoTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_title_pre, "method 'onClick'");
    titlePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_next, "method 'onClick'");
    titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: the target reference is cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarDateView = null;
    target.mTitle = null;
    target.calendarLayout = null;
    target.tabs = null;
    target.mViewPager = null;

    titleView.setOnClickListener(null);
    titleView = null;
    titlePreView.setOnClickListener(null);
    titlePreView = null;
    titleNextView.setOnClickListener(null);
    titleNextView = null;
  }
}
