/*
 * Fills one item_my_question row per ExpQuestionInfo with the expert name, the question text and
 * the creation date, then turns the status code into a Chinese status label. convert only forwards
 * to bindQuestion.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的问题列表
 *
 */

public class MyQuestionsAdapter extends BaseQuickAdapter<ExpQuestionInfo, AutoViewHolder> {
    public MyQuestionsAdapter(@Nullable List<ExpQuestionInfo> data) {
        super(R.layout.item_my_question, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, ExpQuestionInfo item) {
        bindQuestion(helper, item);
    }

    protected void bindQuestion(AutoViewHolder holder, ExpQuestionInfo question) {

        holder.setText(R.id.tv_expert_name, question.getExpertName())//专家名称
                .setText(R.id.tv_qa_content, question.getQaContent())//问题内容
                .setText(R.id.tv_create_date, question.getCreateDate());//咨询时间

        //0：提出；1：回复中；2：结束；3：评价
        switch (question.getQaStatus()) {
            // Codes "0" to "3" each set a label. Any other code matches no case and leaves
            // tv_qa_status as the recycled row last had it. A null code throws
            // NullPointerException from the String switch.
            case "0":
                holder.setText(R.id.tv_qa_status, "提出");
                break;
            case "1":
                holder.setText(R.id.tv_qa_status, "回复中");
                break;
            case "2":
                holder.setText(R.id.tv_qa_status, "结束");
                break;
            case "3":
                holder.setText(R.id.tv_qa_status, "已评价");
                break;
        }
    }
}
