/*
 * Binds the row views of a HealthDiaryLogListDeatilAdapter.ViewHolder, including the diary user
 * name and the tv_diary_time view for the time, and clears them again on unbind. The constructor
 * looks up each view under source and writes it into the holder's fields. unbind releases the
 * holder and nulls those fields, and it may run only once.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;

public class HealthDiaryLogListDeatilAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HealthDiaryLogListDeatilAdapter.ViewHolder target;

  @UiThread
  public HealthDiaryLogListDeatilAdapter$ViewHolder_ViewBinding(
      HealthDiaryLogListDeatilAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view missing from source or of another type makes the lookup fail, and its message names
    // the quoted field.
    target.sdvHeadImage = Utils.findRequiredViewAsType(source, R.id.sdv_head_image, "field 'sdvHeadImage'", SimpleDraweeView.class);
    target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tv_diary_type, "field 'tvDiaryType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_health_diary_deatil, "field 'rv'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvDiaryUserName = Utils.findRequiredViewAsType(source, R.id.tv_diary_user_name, "field 'tvDiaryUserName'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file_upload, "field 'rvFile'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryLogListDeatilAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call finds null and throws.
    this.target = null;

    // Removes the holder's references to all nine bound views.
    target.sdvHeadImage = null;
    target.tvDiaryType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rv = null;
    target.llMain = null;
    target.tvDiaryUserName = null;
    target.rvFile = null;
    target.lineChart = null;
  }
}
