/*
 * Connects an AccountBalanceActivity to its layout. It stores the balance list and the three
 * balance and month text views in the activity. It makes the date icon call onViewClicked, which
 * opens the month picker. unbind clears those four fields and detaches the icon's listener, which
 * is why the icon view is kept here. The views must already be inflated, and unbind may be called
 * only once.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
    private AccountBalanceActivity target;
    private View viewIvDate;

    @UiThread
    public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
        // The decor view is the search root, so the activity's content view has to be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.rvAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_account_balance, "field 'rvAccountBalance'", RecyclerView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvThisMonthAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_this_month_account_balance, "field 'tvThisMonthAccountBalance'", TextView.class);
        // The date icon is only a click target and is not stored on the activity; findRequiredView
        // throws if the id is absent, naming the method in the message.
        view = Utils.findRequiredView(source, R.id.iv_date, "method 'onViewClicked'");
        viewIvDate = view;
        // Debouncing drops quick repeat taps, so one double tap does not stack two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBalanceActivity target = this.target;
        // A second unbind finds target already null and throws; the local copy lets the fields
        // below be cleared after target is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAccountBalance = null;
        target.tvAccountBalance = null;
        target.tvMonth = null;
        target.tvThisMonthAccountBalance = null;

        viewIvDate.setOnClickListener(null);
        viewIvDate = null;
    }
}
