/*
 * Binds ConferenceSpecialFragment's rvConferenceSpecial field to the RecyclerView with id
 * rv_conference_special, failing with the field name when that view is missing, and unbind clears
 * it again.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class ConferenceSpecialFragment_ViewBinding implements Unbinder {
    private ConferenceSpecialFragment target;

    @UiThread
    public ConferenceSpecialFragment_ViewBinding(ConferenceSpecialFragment target, View source) {
        this.target = target;
        target.rvConferenceSpecial = Utils.findRequiredViewAsType(source, R.id.rv_conference_special, "field \'rvConferenceSpecial\'", RecyclerView.class);
    }

    /**
     * target is nulled first so a second unbind throws instead of quietly succeeding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConferenceSpecialFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvConferenceSpecial = null;
        }
    }
}
