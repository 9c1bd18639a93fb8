/*
 * Binds FindDoctorActivity's view fields to their layout views and routes clicks on the more-types
 * row to onViewClicked. The constructor looks up each id under the given root, which defaults to
 * the window's decor view. unbind() later nulls the same fields and detaches the listener, after
 * which the binding cannot be reused.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.baiiu.filter.DropDownMenu;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindDoctorActivity_ViewBinding implements Unbinder {
  private FindDoctorActivity target;

  /**
   * Kept so that unbind() can remove the click listener set on it.
   */
  private View diseaseTypeMoreView;

  @UiThread
  public FindDoctorActivity_ViewBinding(FindDoctorActivity target) {
    // Without an explicit root, the whole decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDoctorActivity_ViewBinding(final FindDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has a
    // different type.
    target.rvDiseaseType = Utils.findRequiredViewAsType(source, R.id.rv_disease_type, "field 'rvDiseaseType'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.rvExpExpertInfo = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'rvExpExpertInfo'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_disease_type_more, "method 'onViewClicked'");
    diseaseTypeMoreView = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap opens the type list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDoctorActivity target = this.target;
    // A second call throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiseaseType = null;
    target.flowLayout = null;
    target.rvExpExpertInfo = null;
    target.dropDownMenu = null;
    target.appbar = null;
    target.mainContent = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    diseaseTypeMoreView.setOnClickListener(null);
    diseaseTypeMoreView = null;
  }
}
