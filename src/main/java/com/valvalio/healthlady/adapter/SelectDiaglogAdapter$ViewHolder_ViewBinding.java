/*
 * Connects the four view fields of SelectDiaglogAdapter.ViewHolder to a row view by id, and
 * releases them in unbind. ButterKnife.bind in the holder's constructor leads to this constructor,
 * which fills every field. unbind clears them and may run only once.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class SelectDiaglogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDiaglogAdapter.ViewHolder target;

  @UiThread
  public SelectDiaglogAdapter$ViewHolder_ViewBinding(SelectDiaglogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // lin is declared only as View, so the untyped lookup is enough, unlike the three typed
    // lookups above it.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDiaglogAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
    target.rlBg = null;
    target.lin = null;
  }
}
