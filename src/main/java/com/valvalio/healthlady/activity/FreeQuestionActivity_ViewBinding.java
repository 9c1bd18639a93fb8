/*
 * Connects FreeQuestionActivity's annotated fields and its click handler to the views under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. The three clickable views ly_select, iv_upload_mg and rl_finish all route to
 * onViewClicked, and they are kept in fields only so unbind can remove their listeners. A required
 * view that is absent makes the constructor throw at once, with a message naming the field or
 * method.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FreeQuestionActivity_ViewBinding implements Unbinder {
  private FreeQuestionActivity target;

  private View viewIvUploadMg;

  private View viewLySelect;

  private View viewRlFinish;

  @UiThread
  public FreeQuestionActivity_ViewBinding(FreeQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeQuestionActivity_ViewBinding(final FreeQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    // iv_upload_mg is both a bound field and a click source, so it is looked up once, then cast to
    // SimpleDraweeView and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_upload_mg, "field 'ivUploadMg' and method 'onViewClicked'");
    target.ivUploadMg = Utils.castView(view, R.id.iv_upload_mg, "field 'ivUploadMg'", SimpleDraweeView.class);
    viewIvUploadMg = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on finish does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFileUpload = Utils.findRequiredViewAsType(source, R.id.rv_file_upload, "field 'rvFileUpload'", RecyclerView.class);
    target.lyUploadImg1 = Utils.findRequiredViewAsType(source, R.id.ly_upload_img_1, "field 'lyUploadImg1'", LinearLayout.class);
    target.lyUploadImg2 = Utils.findRequiredViewAsType(source, R.id.ly_upload_img_2, "field 'lyUploadImg2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_select, "method 'onViewClicked'");
    viewLySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeQuestionActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.etValue = null;
    target.ivUploadMg = null;
    target.rvFileUpload = null;
    target.lyUploadImg1 = null;
    target.lyUploadImg2 = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the released activity.
    viewIvUploadMg.setOnClickListener(null);
    viewIvUploadMg = null;
    viewLySelect.setOnClickListener(null);
    viewLySelect = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
