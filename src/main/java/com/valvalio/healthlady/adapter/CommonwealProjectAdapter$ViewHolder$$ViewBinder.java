package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonwealProjectAdapter$ViewHolder$$ViewBinder<T extends CommonwealProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_commonweal_project_name, "field 'tvCommonwealProjectName'");
    target.tvCommonwealProjectName = finder.castView(view, R.id.tv_commonweal_project_name, "field 'tvCommonwealProjectName'");
    view = finder.findRequiredView(source, R.id.tv_fundraising_goal, "field 'tvFundraisingGoal'");
    target.tvFundraisingGoal = finder.castView(view, R.id.tv_fundraising_goal, "field 'tvFundraisingGoal'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_donor_number, "field 'tvDonorNumber'");
    target.tvDonorNumber = finder.castView(view, R.id.tv_donor_number, "field 'tvDonorNumber'");
    view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline'");
    target.tvDeadline = finder.castView(view, R.id.tv_deadline, "field 'tvDeadline'");
    view = finder.findRequiredView(source, R.id.sdv_backgroud, "field 'sdvBackgroud'");
    target.sdvBackgroud = finder.castView(view, R.id.sdv_backgroud, "field 'sdvBackgroud'");
  }

  /**
   * Clears every bound field so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.tvCommonwealProjectName = null;
    target.tvFundraisingGoal = null;
    target.tvAmount = null;
    target.tvDonorNumber = null;
    target.tvDeadline = null;
    target.sdvBackgroud = null;
  }
}
