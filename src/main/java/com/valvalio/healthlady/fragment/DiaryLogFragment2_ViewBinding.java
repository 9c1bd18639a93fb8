/*
 * Binds DiaryLogFragment2's rv field to the RecyclerView with id rv_other_health_diary, failing
 * with the field name if it is missing, and unbind nulls it again.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class DiaryLogFragment2_ViewBinding implements Unbinder {
    private DiaryLogFragment2 target;

    @UiThread
    public DiaryLogFragment2_ViewBinding(DiaryLogFragment2 target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_other_health_diary, "field \'rv\'", RecyclerView.class);
    }

    /**
     * A second unbind throws, since the first call clears target.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiaryLogFragment2 target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rv = null;
        }
    }
}
