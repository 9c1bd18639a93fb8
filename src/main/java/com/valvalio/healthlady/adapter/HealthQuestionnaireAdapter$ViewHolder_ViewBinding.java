/*
 * Binds one questionnaire list row into HealthQuestionnaireAdapter.ViewHolder: an image, plus four
 * text views for name, organization, time and count. unbind nulls the five fields and blocks a
 * second call.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class HealthQuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthQuestionnaireAdapter.ViewHolder target;

  /**
   * The adapter supplies the inflated row as source; lookups do not leave that row.
   */
  @UiThread
  public HealthQuestionnaireAdapter$ViewHolder_ViewBinding(HealthQuestionnaireAdapter.ViewHolder target, View source) {
    this.target = target;

    // tvQuestionnaireImage is typed ImageView; its tv prefix has no effect, because the check uses
    // the ImageView class argument.
    target.tvQuestionnaireImage = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_image, "field 'tvQuestionnaireImage'", ImageView.class);
    target.tvQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_name, "field 'tvQuestionnaireName'", TextView.class);
    target.tvQuestionnaireOrganization = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_organization, "field 'tvQuestionnaireOrganization'", TextView.class);
    target.tvQuestionnaireTime = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_time, "field 'tvQuestionnaireTime'", TextView.class);
    // All five ids are required; a row layout missing any one of them throws here, while the
    // holder is being built.
    target.tvQuestionnaireNum = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_num, "field 'tvQuestionnaireNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthQuestionnaireAdapter.ViewHolder target = this.target;
    // A null target means the holder was already unbound, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionnaireImage = null;
    target.tvQuestionnaireName = null;
    target.tvQuestionnaireOrganization = null;
    target.tvQuestionnaireTime = null;
    target.tvQuestionnaireNum = null;
  }
}
