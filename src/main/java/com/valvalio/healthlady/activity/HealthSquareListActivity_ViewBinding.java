/*
 * Looks up six views in HealthSquareListActivity's layout and stores them in the activity's
 * fields; unbind sets those fields back to null. No listeners are attached, so binding only
 * touches fields, and the activity must not read them after unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HealthSquareListActivity_ViewBinding implements Unbinder {
  private HealthSquareListActivity target;

  @UiThread
  public HealthSquareListActivity_ViewBinding(HealthSquareListActivity target) {
    // The decor view is the search root, so all six ids must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthSquareListActivity_ViewBinding(HealthSquareListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorType = Utils.findRequiredViewAsType(source, R.id.tv_author_type, "field 'tvAuthorType'", TextView.class);
    // tv_bottom_hint keeps its underscore name; the quoted string only names the field in the
    // exception thrown when the view is missing.
    target.tv_bottom_hint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tv_bottom_hint'", TextView.class);
    target.lvHealthSquareList = Utils.findRequiredViewAsType(source, R.id.lv_health_square_list, "field 'lvHealthSquareList'", ListView.class);
    // sdv_icon_image must be a Fresco SimpleDraweeView; any other view type under that id fails
    // the type check and throws.
    target.sdvIconImage = Utils.findRequiredViewAsType(source, R.id.sdv_icon_image, "field 'sdvIconImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSquareListActivity target = this.target;
    // The null target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvAuthorType = null;
    target.tv_bottom_hint = null;
    target.lvHealthSquareList = null;
    target.sdvIconImage = null;
  }
}
