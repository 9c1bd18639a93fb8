/*
 * Connects an AccountAndSafeActivity to its layout. It stores the phone-number text view in the
 * activity and routes clicks on the user-name and change-password rows to the activity's onClick,
 * passing the clicked view. The two rows are kept here so unbind can detach their listeners after
 * clearing the activity's field. Building the binding needs an inflated layout, and unbind can run
 * once only.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class AccountAndSafeActivity_ViewBinding implements Unbinder {
    private AccountAndSafeActivity target;
    private View viewRlUserName;
    private View viewRlChangePassword;

    @UiThread
    public AccountAndSafeActivity_ViewBinding(AccountAndSafeActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
        // Both rows hand the clicked view to onClick, so the activity tells them apart by getId; a
        // missing row id makes findRequiredView throw.
        view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onClick'");
        viewRlUserName = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onClick'");
        viewRlChangePassword = view;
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
        AccountAndSafeActivity target = this.target;
        // Taking target into a local before nulling it allows the cleanup below, and a second
        // unbind call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTelNum = null;

        viewRlUserName.setOnClickListener(null);
        viewRlUserName = null;
        viewRlChangePassword.setOnClickListener(null);
        viewRlChangePassword = null;
    }
}
