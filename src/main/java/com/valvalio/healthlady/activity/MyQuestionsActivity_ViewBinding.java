/*
 * Connects MyQuestionsActivity's rvMyQuestion field to the RecyclerView with id rv_my_question,
 * looked up under the window's decor view unless a root view is given. It clears the field again
 * in unbind. The lookup fails when that view is missing or is not a RecyclerView.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyQuestionsActivity_ViewBinding implements Unbinder {
  private MyQuestionsActivity target;

  @UiThread
  public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target, View source) {
    this.target = target;

    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rvMyQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionsActivity target = this.target;
    // unbind can run only once: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyQuestion = null;
  }
}
