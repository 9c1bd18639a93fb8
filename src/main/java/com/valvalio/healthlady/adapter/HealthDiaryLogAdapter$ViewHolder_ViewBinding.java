/*
 * Binds the row views of a HealthDiaryLogAdapter.ViewHolder to its fields and later clears them.
 * The constructor looks up each view under the given source by resource id and stores it in the
 * matching holder field. unbind drops the holder reference and nulls those fields. The constructor
 * must run before the holder's fields are read, and unbind may be called only once per binding.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;

public class HealthDiaryLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HealthDiaryLogAdapter.ViewHolder target;

  @UiThread
  public HealthDiaryLogAdapter$ViewHolder_ViewBinding(HealthDiaryLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the stated type; the quoted field
    // name appears in the failure message when it does not.
    target.sdvHeadImage = Utils.findRequiredViewAsType(source, R.id.sdv_head_image, "field 'sdvHeadImage'", SimpleDraweeView.class);
    target.tvDiaryType = Utils.findRequiredViewAsType(source, R.id.tv_diary_type, "field 'tvDiaryType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_health_diary_deatil, "field 'rv'", RecyclerView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file_upload, "field 'rvFile'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivDiaryEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit_diary, "field 'ivDiaryEdit'", ImageView.class);
    target.ivDiaryshare = Utils.findRequiredViewAsType(source, R.id.iv_share_diary, "field 'ivDiaryshare'", ImageView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call finds null and throws.
    this.target = null;

    // Removes the holder's references to every view bound in the constructor.
    target.sdvHeadImage = null;
    target.tvDiaryType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rv = null;
    target.rvFile = null;
    target.llMain = null;
    target.ivDiaryEdit = null;
    target.ivDiaryshare = null;
    target.lineChart = null;
  }
}
