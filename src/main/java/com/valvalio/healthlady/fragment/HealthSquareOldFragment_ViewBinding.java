/*
 * Binds the views of the older health square screen to the fragment's fields and wires one click
 * handler. The constructor finds each required view by id and assigns it to the fragment,
 * including the list view and the PtrClassicFrameLayout held in mPtrFrame. Only iv_set is
 * clickable. Its debounced listener calls the fragment's onClick with no arguments, so the
 * fragment is not told which view was clicked. unbind nulls every field, detaches that listener,
 * and throws if the bindings were already cleared.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HealthSquareOldFragment_ViewBinding implements Unbinder {
  private HealthSquareOldFragment target;

  /**
   * The one view with a listener; kept so unbind can detach it.
   */
  private View viewIvSet;

  @UiThread
  public HealthSquareOldFragment_ViewBinding(final HealthSquareOldFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.lvHealthSquare = Utils.findRequiredViewAsType(source, R.id.lv_health_square, "field 'lvHealthSquare'", ListView.class);
    // Fetched untyped first because the same view fills the ivSet field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other bindings, onClick here takes no view argument.
        target.onClick();
      }
    });
    // The layout id rotate_header_frame backs the field named mPtrFrame; the two names differ.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSquareOldFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivReturn = null;
    target.tvSave = null;
    target.toolbar = null;
    target.lvHealthSquare = null;
    target.ivSet = null;
    target.mPtrFrame = null;

    // Clears the listener so the view stops holding the anonymous class that captured the
    // fragment.
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
  }
}
