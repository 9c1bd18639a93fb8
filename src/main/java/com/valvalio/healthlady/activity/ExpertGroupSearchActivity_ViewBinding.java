/*
 * Connects the search activity's input, its two lists and its three panels to their views, and
 * routes taps on the search icon to onViewClicked. The clicked view is kept in a field so unbind
 * can remove its listener after nulling the activity's fields.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ExpertGroupSearchActivity_ViewBinding implements Unbinder {
  private ExpertGroupSearchActivity target;

  /**
   * Holds the search icon so unbind can detach the click listener from it; it is null after
   * unbind.
   */
  private View view2131755322;

  @UiThread
  public ExpertGroupSearchActivity_ViewBinding(ExpertGroupSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertGroupSearchActivity_ViewBinding(final ExpertGroupSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvExpExpertInfo = Utils.findRequiredViewAsType(source, R.id.rv_exp_expert_info, "field 'rvExpExpertInfo'", RecyclerView.class);
    target.rvExpGroupInfo = Utils.findRequiredViewAsType(source, R.id.rv_exp_group_info, "field 'rvExpGroupInfo'", RecyclerView.class);
    target.lyExpert = Utils.findRequiredViewAsType(source, R.id.ly_expert, "field 'lyExpert'", LinearLayout.class);
    target.lyGroup = Utils.findRequiredViewAsType(source, R.id.ly_group, "field 'lyGroup'", LinearLayout.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    // Fails with an exception naming onViewClicked if the layout has no search icon.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131755322 = view;
    // The debouncing listener ignores further taps until the main thread has processed the first
    // one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertGroupSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvExpExpertInfo = null;
    target.rvExpGroupInfo = null;
    target.lyExpert = null;
    target.lyGroup = null;
    target.lyNoData = null;

    // Detaching the listener stops the icon from calling into the activity after unbind.
    view2131755322.setOnClickListener(null);
    view2131755322 = null;
  }
}
