/*
 * Binds the group grid's RecyclerView into MyGroupChatActivity.rvMyGroupInfo through ButterKnife
 * and nulls it on unbind, which throws if it runs twice.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyGroupChatActivity_ViewBinding implements Unbinder {
  private MyGroupChatActivity target;

  @UiThread
  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target) {
    // Using the decor view as root requires the content view to be set already, or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupChatActivity_ViewBinding(MyGroupChatActivity target, View source) {
    this.target = target;

    target.rvMyGroupInfo = Utils.findRequiredViewAsType(source, R.id.rv_my_group_info, "field 'rvMyGroupInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the field is cleared so the binding no longer references the activity.
    this.target = null;

    target.rvMyGroupInfo = null;
  }
}
