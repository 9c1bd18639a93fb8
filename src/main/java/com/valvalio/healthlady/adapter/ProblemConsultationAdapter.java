/*
 * Binds each ExpQuestionInfo to an item_problem_consultation row that shows the question text, the
 * expert name and how long ago the question was created. convert forwards to bindQuestion.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.valvalio.healthlady.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 问题咨询
 */

public class ProblemConsultationAdapter extends BaseQuickAdapter<ExpQuestionInfo, AutoViewHolder> {
    public ProblemConsultationAdapter(@Nullable List data) {
        super(R.layout.item_problem_consultation, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpQuestionInfo item) {
        bindQuestion(helper, item);
    }

    protected void bindQuestion(AutoViewHolder holder, ExpQuestionInfo question) {
        // The creation date must match the yyyy-MM-dd HH:mm:ss pattern. It is parsed into a date
        // first and only then turned into relative text by getRelativeTime. What a mismatched
        // string yields depends on parseDateWithPattern.
        holder.setText(R.id.tv_title, question.getQaContent())
                .setText(R.id.tv_name, question.getExpertName())
                .setText(R.id.tv_time, DateUtils.getRelativeTime(DateUtils.parseDateWithPattern(question.getCreateDate(), "yyyy-MM-dd HH:mm:ss")));
    }

}
