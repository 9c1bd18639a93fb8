/*
 * Links the four view fields of ProjectTimeAxisAdapter.ViewHolder to their ids in a row view,
 * following ButterKnife's Unbinder contract. The constructor fills the fields, and unbind sets
 * them back to null and can succeed only once.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ProjectTimeAxisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectTimeAxisAdapter.ViewHolder target;

  @UiThread
  public ProjectTimeAxisAdapter$ViewHolder_ViewBinding(ProjectTimeAxisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from source; the quoted field name is used in
    // that error. tvTime is bound to the tv_start_time id.
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTimeAxisAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerTop = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvDetail = null;
  }
}
