/*
 * Fills a DownLoadMenuAdapter.ViewHolder's two view fields from its row view, and unbind clears
 * them once.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class DownLoadMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownLoadMenuAdapter.ViewHolder holder;

    @UiThread
    public DownLoadMenuAdapter$ViewHolder_ViewBinding(DownLoadMenuAdapter.ViewHolder target, View source) {
        this.holder = target;

        // Both views are required, so a row layout missing either id fails here rather than later.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownLoadMenuAdapter.ViewHolder target = this.holder;
        // Calling unbind a second time throws, since the holder reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        target.tvName = null;
        target.rlBg = null;
    }
}
