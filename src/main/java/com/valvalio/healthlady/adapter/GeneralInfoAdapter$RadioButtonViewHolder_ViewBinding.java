/*
 * Looks up the radio row's label, required-field hint and two radio buttons by id in the row view,
 * and assigns them to the RadioButtonViewHolder. unbind drops the holder and nulls those four
 * fields. A missing id, or a view of the wrong class, makes the constructor throw and name the
 * field.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class GeneralInfoAdapter$RadioButtonViewHolder_ViewBinding implements Unbinder {
  private GeneralInfoAdapter.RadioButtonViewHolder target;

  @UiThread
  public GeneralInfoAdapter$RadioButtonViewHolder_ViewBinding(
      GeneralInfoAdapter.RadioButtonViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMustFillHint = Utils.findRequiredViewAsType(source, R.id.tv_must_fill_hint, "field 'tvMustFillHint'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInfoAdapter.RadioButtonViewHolder target = this.target;
    // A second call throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvMustFillHint = null;
    target.rb1 = null;
    target.rb2 = null;
  }
}
