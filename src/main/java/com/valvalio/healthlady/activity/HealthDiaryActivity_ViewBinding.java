/*
 * Connects `HealthDiaryActivity` to its layout by filling its annotated view fields and routing
 * clicks on the two header buttons to its `onClick`. The constructor looks up every view at once,
 * and `unbind` releases them in reverse so that the activity and the views are no longer held.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.calendar.CalendarDateView;
import com.valvalio.healthlady.views.calendar.CalendarLayout;

public class HealthDiaryActivity_ViewBinding implements Unbinder {
  private HealthDiaryActivity target;

  private View viewRlRight;

  private View viewRlRightHistoryDiary;

  @UiThread
  public HealthDiaryActivity_ViewBinding(HealthDiaryActivity target) {
    // Uses the activity's decor view as the root, so all the views must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDiaryActivity_ViewBinding(final HealthDiaryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view is missing or has a different type; the text argument names
    // the field in that error.
    target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.ivTopAdd = Utils.findRequiredViewAsType(source, R.id.iv_top_add, "field 'ivTopAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    viewRlRight = view;
    // The debouncing listener ignores clicks that arrive too quickly after another, so a fast
    // double tap does not open two dialogs or start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_history_diary, "method 'onClick'");
    viewRlRightHistoryDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryActivity target = this.target;
    // A second call to `unbind` throws, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarDateView = null;
    target.mList = null;
    target.mTitle = null;
    target.calendarLayout = null;
    target.ivTopAdd = null;

    // The click listeners are removed so the views no longer hold the activity through the
    // listeners' reference to `target`.
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlRightHistoryDiary.setOnClickListener(null);
    viewRlRightHistoryDiary = null;
  }
}
