/*
 * Connects RegisterActivity to its layout. It looks up two text fields, an image and a button by
 * id and stores them in the activity's fields. It also routes clicks on four views to the
 * activity's single onClick(View). The one-argument constructor searches from the window's decor
 * view, so the activity's content must already be in place. Each clickable view is also kept here
 * so unbind can remove its listener; unbind clears the activity's fields and may run only once per
 * binding.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * Kept, like the three fields below, only so unbind can detach the click listener from that
     * view.
     */
    private View viewGetIdentifyingCode;
    private View viewRegister;
    private View viewCancel;
    private View viewAccountLogin;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.etTelNum = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'etTelNum'", EditText.class);
        target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etIdentifyingCode'", EditText.class);
        target.ivTelNum = Utils.findRequiredViewAsType(source, R.id.iv_del_user_name, "field 'ivTelNum'", ImageView.class);
        // Found once and then cast, so the same view both fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onClick'");
        target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", Button.class);
        viewGetIdentifyingCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick, which must tell the views apart by the
                // view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onClick'");
        viewAccountLogin = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the check above.
        this.target = null;

        target.etTelNum = null;
        target.etIdentifyingCode = null;
        target.ivTelNum = null;
        target.btnGetIdentifyingCode = null;

        viewGetIdentifyingCode.setOnClickListener(null);
        viewGetIdentifyingCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewAccountLogin.setOnClickListener(null);
        viewAccountLogin = null;
    }
}
