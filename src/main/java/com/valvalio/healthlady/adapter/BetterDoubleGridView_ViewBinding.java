/*
 * Binds BetterDoubleGridView to its layout: the constructor looks up the required recyclerView and
 * the reset and confirm buttons and routes their clicks to clicReset and clickDone; unbind undoes
 * all of it once.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class BetterDoubleGridView_ViewBinding implements Unbinder {
    private BetterDoubleGridView target;

    /**
     * Kept only so unbind can detach the click listeners set on these buttons.
     */
    private View resetButton;
    private View confirmButton;

    @UiThread
    public BetterDoubleGridView_ViewBinding(BetterDoubleGridView target) {
        // The target is itself the view that holds the layout, so it also serves as the lookup
        // source.
        this(target, target);
    }

    @UiThread
    public BetterDoubleGridView_ViewBinding(final BetterDoubleGridView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'clicReset'");
        resetButton = view;
        // The debouncing listener's doClick forwards the tap to the matching method on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'clickDone'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDone();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BetterDoubleGridView target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;

        resetButton.setOnClickListener(null);
        resetButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
