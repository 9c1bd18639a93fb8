/*
 * Binds DiaryLogFragment1's mList and diatyNone fields to the ListView with id list and the
 * LinearLayout with id diaty_none. Binding fails with the field name if either view is missing or
 * has another type, and unbind nulls both.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class DiaryLogFragment1_ViewBinding implements Unbinder {
    private DiaryLogFragment1 target;

    @UiThread
    public DiaryLogFragment1_ViewBinding(DiaryLogFragment1 target, View source) {
        this.target = target;
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field \'mList\'", ListView.class);
        target.diatyNone = Utils.findRequiredViewAsType(source, R.id.diaty_none, "field \'diatyNone\'", LinearLayout.class);
    }

    /**
     * Throws if called twice, because the first call nulls target.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiaryLogFragment1 target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mList = null;
            target.diatyNone = null;
        }
    }
}
