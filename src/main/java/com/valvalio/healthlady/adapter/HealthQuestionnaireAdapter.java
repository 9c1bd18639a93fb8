/*
 * Fills a list with one row per questionnaire item, showing its name, organization, time and
 * number. The list given to the constructor is kept by reference and read on each getView call, so
 * row count and contents follow that list, and a null list gives zero rows. Each row view is
 * inflated once and carries a ViewHolder in its tag, so recycled rows are refilled without looking
 * up their child views again.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.QuestionnaireItem;

import java.util.List;

public class HealthQuestionnaireAdapter extends BaseAdapter{

    private Context context;
    private List<QuestionnaireItem> questionnaires;

    public HealthQuestionnaireAdapter(Context context, List<QuestionnaireItem> questionnaires) {
        this.context = context;
        this.questionnaires = questionnaires;
    }

    @Override
    public int getCount() {
        // The list widget asks only for positions below this count, so a null list means getView
        // is never called.
        return questionnaires == null ? 0 : questionnaires.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row. The code inflates one, binds its
        // children once and stores the holder in the tag. Otherwise it reads back the tag set in
        // this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_questionnaire, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (questionnaires != null) {
            holder.tvQuestionnaireName.setText(questionnaires.get(position).getName());
            holder.tvQuestionnaireOrganization.setText(questionnaires.get(position).getOrganization());
            holder.tvQuestionnaireTime.setText(questionnaires.get(position).getTime());
            holder.tvQuestionnaireNum.setText(questionnaires.get(position).getNum());
        }

        return convertView;
    }

    /**
     * ButterKnife fills each annotated field with the child view of that id when the constructor
     * binds against the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_questionnaire_image)
        ImageView tvQuestionnaireImage;
        @BindView(R.id.tv_questionnaire_name)
        TextView tvQuestionnaireName;
        @BindView(R.id.tv_questionnaire_organization)
        TextView tvQuestionnaireOrganization;
        @BindView(R.id.tv_questionnaire_time)
        TextView tvQuestionnaireTime;
        @BindView(R.id.tv_questionnaire_num)
        TextView tvQuestionnaireNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
