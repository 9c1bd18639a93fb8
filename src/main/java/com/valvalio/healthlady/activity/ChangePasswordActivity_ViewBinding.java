/*
 * Connects ChangePasswordActivity's fields to views in its layout and routes clicks on five views
 * to the activity's onClick. The constructor looks up each view by id, assigns it to the activity
 * and keeps each clickable view in its own field. unbind later uses those fields to detach the
 * listeners, then nulls every reference. The constructor runs on the UI thread after the layout
 * exists, and unbind may run only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Held only so unbind can remove the listener from btn_confirm.
   */
  private View viewBtnConfirm;

  private View viewDelUserName;

  private View viewNewPassword;

  private View viewConfirmPassword;

  private View viewOpenPassword;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The old-password field is the view with id et_tel_num, and its row is rl_user_name, which
    // initData shows for mode 1.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'etOldPassword'", EditText.class);
    target.rlOldPassword = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlOldPassword'", RelativeLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlPassword'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message. The same view is then cast to Button for the field and is also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener collapses taps that land in quick succession into one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOpenPasswrod = Utils.findRequiredViewAsType(source, R.id.rl_open_passwrod, "field 'rlOpenPasswrod'", RelativeLayout.class);
    target.tvPasswordHint = Utils.findRequiredViewAsType(source, R.id.tv_password_hint, "field 'tvPasswordHint'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // These three icon views have no field in the activity, so only the view is kept, so that its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_del_user_name, "method 'onClick'");
    viewDelUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password, "method 'onClick'");
    viewNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "method 'onClick'");
    viewConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_passwrod, "method 'onClick'");
    viewOpenPassword = view;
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
    ChangePasswordActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.rlOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.rlPassword = null;
    target.btnConfirm = null;
    target.rlOpenPasswrod = null;
    target.tvPasswordHint = null;
    target.llMain = null;

    // The anonymous listeners hold the activity through the final target, so unbind removes them
    // as well as the view references.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewDelUserName.setOnClickListener(null);
    viewDelUserName = null;
    viewNewPassword.setOnClickListener(null);
    viewNewPassword = null;
    viewConfirmPassword.setOnClickListener(null);
    viewConfirmPassword = null;
    viewOpenPassword.setOnClickListener(null);
    viewOpenPassword = null;
  }
}
