package com.valvalio.healthlady.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

/**
 * ButterKnife finds this binder by its name when the ViewHolder constructor calls bind. Each view
 * must exist in the item layout; findRequiredView fails, quoting the field name, when an id is
 * absent.
 */
public class HealthQuestionnaireAdapter$ViewHolder$$ViewBinder<T extends HealthQuestionnaireAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_questionnaire_image, "field 'tvQuestionnaireImage'");
    target.tvQuestionnaireImage = finder.castView(view, R.id.tv_questionnaire_image, "field 'tvQuestionnaireImage'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_name, "field 'tvQuestionnaireName'");
    target.tvQuestionnaireName = finder.castView(view, R.id.tv_questionnaire_name, "field 'tvQuestionnaireName'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_organization, "field 'tvQuestionnaireOrganization'");
    target.tvQuestionnaireOrganization = finder.castView(view, R.id.tv_questionnaire_organization, "field 'tvQuestionnaireOrganization'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_time, "field 'tvQuestionnaireTime'");
    target.tvQuestionnaireTime = finder.castView(view, R.id.tv_questionnaire_time, "field 'tvQuestionnaireTime'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_num, "field 'tvQuestionnaireNum'");
    target.tvQuestionnaireNum = finder.castView(view, R.id.tv_questionnaire_num, "field 'tvQuestionnaireNum'");
  }

  /**
   * Clears every field bound above, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvQuestionnaireImage = null;
    target.tvQuestionnaireName = null;
    target.tvQuestionnaireOrganization = null;
    target.tvQuestionnaireTime = null;
    target.tvQuestionnaireNum = null;
  }
}
