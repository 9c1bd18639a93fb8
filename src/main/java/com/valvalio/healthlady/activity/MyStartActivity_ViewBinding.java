/*
 * Binds MyStartActivity.rv to the RecyclerView with id rv, looked up under the window's decor view
 * unless a root view is given. It sets the field back to null in unbind.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyStartActivity_ViewBinding implements Unbinder {
  private MyStartActivity target;

  @UiThread
  public MyStartActivity_ViewBinding(MyStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStartActivity_ViewBinding(MyStartActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStartActivity target = this.target;
    // Blocks a second unbind: the first call clears target, and a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
