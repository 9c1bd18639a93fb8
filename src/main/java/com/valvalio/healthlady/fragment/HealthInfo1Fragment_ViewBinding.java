/*
 * Binds the fragment's RecyclerView field from the inflated view in the constructor and clears it
 * in unbind. The binding holds its target until unbind, so a second unbind call finds no target.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthInfo1Fragment_ViewBinding implements Unbinder {
    private HealthInfo1Fragment target;

    @UiThread
    public HealthInfo1Fragment_ViewBinding(HealthInfo1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if rv_health_info1 is missing from the layout or is not a
        // RecyclerView, naming the field in the message.
        target.rvHealthInfo1 = Utils.findRequiredViewAsType(source, R.id.rv_health_info1, "field 'rvHealthInfo1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthInfo1Fragment target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHealthInfo1 = null;
    }
}
