/*
 * Connects an AboutActivity to its layout. The constructor looks up three text views into the
 * activity's fields and makes the tv_hint view call onViewClicked. unbind clears those fields and
 * the listener. The views must already be inflated when the binding is built. unbind may run only
 * once: a second call finds target cleared and throws.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View viewTvHint;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        // The hint view is not stored on the activity, so this binding keeps its own reference to
        // detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_hint, "method 'onViewClicked'");
        viewTvHint = view;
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
        AboutActivity target = this.target;
        // Reading target into a local before clearing it lets the lines below null the activity's
        // fields, and a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVer = null;
        target.tvHint1 = null;
        target.tvHint2 = null;

        viewTvHint.setOnClickListener(null);
        viewTvHint = null;
    }
}
