/*
 * Fills a CommonwealProjectAdapter.ViewHolder with the six views of one list row: five text views
 * and a Fresco background image. The adapter supplies the row view as source, so each holder gets
 * its own binding, and unbind nulls only that holder's fields.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonwealProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonwealProjectAdapter.ViewHolder target;

  /**
   * Only the holder-plus-row constructor exists, since a holder has no window; the caller passes
   * the inflated row.
   */
  @UiThread
  public CommonwealProjectAdapter$ViewHolder_ViewBinding(CommonwealProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row lacks the id, so every row layout used with this
    // holder must contain all six.
    target.tvCommonwealProjectName = Utils.findRequiredViewAsType(source, R.id.tv_commonweal_project_name, "field 'tvCommonwealProjectName'", TextView.class);
    target.tvFundraisingGoal = Utils.findRequiredViewAsType(source, R.id.tv_fundraising_goal, "field 'tvFundraisingGoal'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDonorNumber = Utils.findRequiredViewAsType(source, R.id.tv_donor_number, "field 'tvDonorNumber'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // Both the id and the field spell backgroud as written; both must match the layout and the
    // holder.
    target.sdvBackgroud = Utils.findRequiredViewAsType(source, R.id.sdv_backgroud, "field 'sdvBackgroud'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonwealProjectAdapter.ViewHolder target = this.target;
    // Throws if this holder's binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonwealProjectName = null;
    target.tvFundraisingGoal = null;
    target.tvAmount = null;
    target.tvDonorNumber = null;
    target.tvDeadline = null;
    target.sdvBackgroud = null;
  }
}
