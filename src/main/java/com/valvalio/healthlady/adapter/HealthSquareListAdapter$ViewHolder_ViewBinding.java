/*
 * Binds a row's icon image, title and author name into HealthSquareListAdapter.ViewHolder, and
 * nulls them on unbind.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthSquareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthSquareListAdapter.ViewHolder target;

  @UiThread
  public HealthSquareListAdapter$ViewHolder_ViewBinding(HealthSquareListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIconImage = Utils.findRequiredViewAsType(source, R.id.iv_icon_image, "field 'ivIconImage'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // This id is tv_authorName in mixed case, unlike the activity's tv_author_name; each binding
    // needs its own layout's spelling.
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'tvAuthorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthSquareListAdapter.ViewHolder target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconImage = null;
    target.tvTitleName = null;
    target.tvAuthorName = null;
  }
}
