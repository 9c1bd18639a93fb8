package com.valvalio.healthlady.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

public class HealthExamineFragment$$ViewBinder<T extends HealthExamineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    view.setOnClickListener(new ExamineSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_load_hint, "field 'tvLoadHint'");
    target.tvLoadHint = finder.castView(view, R.id.tv_load_hint, "field 'tvLoadHint'");
    view = finder.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    view.setOnClickListener(new ExamineReturnClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivSet = null;
    target.webview = null;
    target.ivReturn = null;
    target.tvLoadHint = null;
  }
}
