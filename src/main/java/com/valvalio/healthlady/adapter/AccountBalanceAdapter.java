/*
 * Shows pay-query records as a list, one row per ExpQuestionPayQueryListBean in the
 * item_account_balance layout; convert hands each row to bindBalance, which fills its image and
 * four texts.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.ExpQuestionPayQueryResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 账户余额
 */
public class AccountBalanceAdapter extends BaseQuickAdapter<ExpQuestionPayQueryResponse.ExpQuestionPayQueryListBean, AutoViewHolder> {
    public AccountBalanceAdapter(List<ExpQuestionPayQueryResponse.ExpQuestionPayQueryListBean> data) {
        super(R.layout.item_account_balance, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ExpQuestionPayQueryResponse.ExpQuestionPayQueryListBean item) {
        bindBalance(helper, item);
    }

    protected void bindBalance(AutoViewHolder h, ExpQuestionPayQueryResponse.ExpQuestionPayQueryListBean t) {
        SimpleDraweeView sdv = h.getView(R.id.sdv);
        sdv.setImageURI("res://com.valvalio.healthlady/2130837834");
        // All four texts are shown exactly as the item already formats them; nothing is converted
        // here.
        h.setText(R.id.tv_content, t.getPayQatypeCn())
                .setText(R.id.tv_num, t.getPayPriceCn())
                .setText(R.id.tv_time, t.getPayTime())
                .setText(R.id.tv_pay_status, t.getPayStatusCn());
    }
}
