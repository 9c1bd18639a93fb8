/*
 * Binds an EditTextHolder's label, required-field hint, input box and divider to views found in
 * its row layout, and releases them on unbind. The holder reads etValue's input type and filters
 * right after binding, so etValue must already be set here by then.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class GeneralInfoAdapter$EditTextHolder_ViewBinding implements Unbinder {
  private GeneralInfoAdapter.EditTextHolder target;

  @UiThread
  public GeneralInfoAdapter$EditTextHolder_ViewBinding(GeneralInfoAdapter.EditTextHolder target,
      View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMustFillHint = Utils.findRequiredViewAsType(source, R.id.tv_must_fill_hint, "field 'tvMustFillHint'", TextView.class);
    // Required lookup: the constructor throws if the row has no et_value view or that view is not
    // an EditText.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.EditTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.tvKey = null;
    target.tvMustFillHint = null;
    target.etValue = null;
    target.divider = null;
  }
}
