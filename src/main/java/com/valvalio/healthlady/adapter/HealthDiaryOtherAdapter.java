/*
 * Renders diary entries as list rows, each showing the author, a time and a title prefixed by a
 * colored bracketed label that marks the diary kind. The list library calls convert for each
 * visible row, which hands off to bindDiary. The label color and the row background come from the
 * Context passed to the two-argument constructor.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HealthDiaryOtherAdapter extends BaseQuickAdapter<DiaryOtherBaseInfoQuery, AutoViewHolder> {
    private Context context;

    public HealthDiaryOtherAdapter(List<DiaryOtherBaseInfoQuery> dataListBean) {
        super(R.layout.item_health_diary_other, dataListBean);
    }

    public HealthDiaryOtherAdapter(Context mContext, List<DiaryOtherBaseInfoQuery> dataList) {
        super(R.layout.item_health_diary_other, dataList);
        this.context = mContext;
    }

    @Override
    protected void convert(AutoViewHolder holder, DiaryOtherBaseInfoQuery bean) {
        bindDiary(holder, bean);
    }

    /**
     * A diaryType of exactly "1" picks the orange label and the yellow frame; any other value,
     * null included, falls to the blue branch.
     */
    protected void bindDiary(AutoViewHolder holder, DiaryOtherBaseInfoQuery diaryOtherBaseInfoQuery) {
        String titleTypeColor, titleType;
        if ("1".equals(diaryOtherBaseInfoQuery.getDiaryType())) {
            // toHexString of an opaque ARGB color such as 0xFF123456 yields "ff123456", and
            // substring(2) drops the alpha byte, so the font tag gets "#123456".
            titleTypeColor = "#" + Integer.toHexString(context.getResources().getColor(R.color.oranage_eba000)).substring(2);
            titleType = "心理健康日记";
            holder.setBackgroundRes(R.id.ll_main, R.drawable.layout_frame_yellow_corner_light);
        } else {
            titleTypeColor = "#" + Integer.toHexString(context.getResources().getColor(R.color.blue_1f9ccd)).substring(2);
            titleType = "生理健康日记";
            holder.setBackgroundRes(R.id.ll_main, R.drawable.layout_frame_blue_corner_light);
        }
        // The user's title is HTML-encoded before it is joined to the markup, so characters like <
        // or & show literally instead of being parsed by Html.fromHtml. A null title becomes the
        // text "null" through String.valueOf.
        String title = "<font color='" + titleTypeColor + "'>[" + titleType + "]</font> " + TextUtils.htmlEncode(String.valueOf(diaryOtherBaseInfoQuery.getDiaryTitle()));

        holder.setText(R.id.tv_diary_user_name, diaryOtherBaseInfoQuery.getDiaryUser())
                .setText(R.id.tv_diray_title, Html.fromHtml(title))
                .setText(R.id.tv_diary_time, diaryOtherBaseInfoQuery.getDiaryTime());
    }
}
