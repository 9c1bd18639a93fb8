/*
 * Connects LoginActivity's fields and tap handling to the views of its inflated layout, and undoes
 * that link when unbind is called. The two-argument constructor looks up each view by id with
 * Butter Knife's required lookups. It stores four input and icon views into the activity's fields.
 * It points taps on five views at the activity's single onClick method. The binding keeps each
 * tapped view so that unbind can detach its listener, clear the activity's fields, and drop the
 * target reference, which can happen only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

/**
 * Holds the target until unbind runs, plus the five views that carry a click listener so the
 * listeners can be removed later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private LoginActivity target;

  /**
   * The same view is also stored into target.tvGetIdentifyingCode; this copy exists only so unbind
   * can clear its listener.
   */
  private View viewGetIdentifyingCode;

  private View viewLogin;

  private View viewForgetPassword;

  private View viewRegisterNewUser;

  private View viewConsentAgreement;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The lookups only succeed once the activity's layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, naming the quoted
    // field in the message. Here et_tel_num is bound to etUserName and et_new_password to
    // etUserPassword.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'etUserName'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etUserPassword'", EditText.class);
    target.ivDelUserName = Utils.findRequiredViewAsType(source, R.id.iv_del_user_name, "field 'ivDelUserName'", ImageView.class);
    target.ivDelPassword = Utils.findRequiredViewAsType(source, R.id.iv_del_password, "field 'ivDelPassword'", ImageView.class);
    // The message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_login_get_identifying_code, "field 'tvGetIdentifyingCode' and method 'onClick'");
    target.tvGetIdentifyingCode = Utils.castView(view, R.id.tv_login_get_identifying_code, "field 'tvGetIdentifyingCode'", TextView.class);
    viewGetIdentifyingCode = view;
    // The debouncing listener lets one click through and drops further clicks until its re-enable
    // task runs on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The login button, forgot-password, register and agreement views have no field in the
    // activity; they are bound only so their taps reach onClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_new_user, "method 'onClick'");
    viewRegisterNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consent_agreement, "method 'onClick'");
    viewConsentAgreement = view;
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
    LoginActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserPassword = null;
    target.ivDelUserName = null;
    target.ivDelPassword = null;
    target.tvGetIdentifyingCode = null;

    // Each listener captured the target, so removing it stops the views from keeping the activity
    // reachable.
    viewGetIdentifyingCode.setOnClickListener(null);
    viewGetIdentifyingCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegisterNewUser.setOnClickListener(null);
    viewRegisterNewUser = null;
    viewConsentAgreement.setOnClickListener(null);
    viewConsentAgreement = null;
  }
}
