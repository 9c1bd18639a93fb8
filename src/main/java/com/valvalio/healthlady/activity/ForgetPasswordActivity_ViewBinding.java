/*
 * Connects ForgetPasswordActivity's eleven view fields to their layout views and sends clicks from
 * five controls to its single onClick method, which tells them apart by view id. The code button
 * is both a field and a click source, so it is looked up once and then cast. The five clickable
 * views are kept so that unbind() can clear their listeners after nulling the fields. A second
 * unbind() is refused with an exception.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The five click sources, held only so that unbind() can remove their listeners.
   */
  private View getIdentifyingCodeView;

  private View cancelView;

  private View next2View;

  private View finishView;

  private View nextView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.etTelNum = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'etTelNum'", EditText.class);
    target.sdvTop = Utils.findRequiredViewAsType(source, R.id.sdv_top, "field 'sdvTop'", SimpleDraweeView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlMain1 = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlMain1'", RelativeLayout.class);
    target.rlMain2 = Utils.findRequiredViewAsType(source, R.id.rl_main2, "field 'rlMain2'", RelativeLayout.class);
    target.rlMain3 = Utils.findRequiredViewAsType(source, R.id.rl_main3, "field 'rlMain3'", RelativeLayout.class);
    // etIdentifyingCode is bound to et_new_password; onClick reads the SMS code from this field.
    target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etIdentifyingCode'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    // Looked up once as a plain view and then cast, because the same view serves as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onClick'");
    target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", Button.class);
    getIdentifyingCodeView = view;
    // Every listener forwards the clicked view to onClick, which switches on its id. The
    // debouncing wrapper drops quick repeat taps, such as a double tap on the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    // The remaining controls are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next2, "method 'onClick'");
    next2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelNum = null;
    target.sdvTop = null;
    target.rlMain = null;
    target.rlMain1 = null;
    target.rlMain2 = null;
    target.rlMain3 = null;
    target.etIdentifyingCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.btnGetIdentifyingCode = null;
    target.tvAccountLogin = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    getIdentifyingCodeView.setOnClickListener(null);
    getIdentifyingCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    next2View.setOnClickListener(null);
    next2View = null;
    finishView.setOnClickListener(null);
    finishView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
