/*
 * Builds lists of HealthEvaluation items, either from fixed local resource arrays or from
 * dictionary beans, and sets up a RecyclerView grid that shows them and handles taps. A tap on the
 * item tagged "otherone" opens the attention screen with the whole list. Any other tap loads
 * review info from the API for that item's tag, then opens either the questionnaire or the result
 * screen, based on whether the item's stored review progress is 100. The click handler indexes the
 * captured items list by adapter position, so that list must stay in step with the adapter's data.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.AttentionHealthRisksActivity;
import com.valvalio.healthlady.activity.HealthRiskEvaluationActivity;
import com.valvalio.healthlady.activity.HealthRiskEvaluationResultActivity;
import com.valvalio.healthlady.adapter.HealthEvaluatingAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.choices.divider.DividerItemDecoration;
import com.choices.divider.Divider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthEvaluatingUtils {

    /**
     * 根据本地配置项构建一个列表对象
     *
     * @param context 上下文
     * @param size    长度
     * @return 对象列表
     */
    public static List<HealthEvaluation> buildEvaluatingItems(Context context, int size) {
        List<HealthEvaluation> evaluatingList = new ArrayList<>();
        // These arrays are parallel by index. The loop runs over the ten names, so the type, color
        // and icon arrays must each have at least ten entries.
        int healthEvaluatingNames[] = {
                R.string.health_evaluating_name1,
                R.string.health_evaluating_name2,
                R.string.health_evaluating_name3,
                R.string.health_evaluating_name4,
                R.string.health_evaluating_name5,
                R.string.health_evaluating_name6,
                R.string.health_evaluating_name7,
                R.string.health_evaluating_name10,
                R.string.health_evaluating_name11,
                R.string.health_evaluating_name13};
        int healthEvaluatingType[] = {
                R.string.health_evaluating_type1,
                R.string.health_evaluating_type2,
                R.string.health_evaluating_type3,
                R.string.health_evaluating_type4,
                R.string.health_evaluating_type5,
                R.string.health_evaluating_type6,
                R.string.health_evaluating_type7,
                R.string.health_evaluating_type10,
                R.string.health_evaluating_type11,
                R.string.health_evaluating_type13};
        int healthEvaluatingTitleColor[] = {
                R.color.yellow_fa9e1a,
                R.color.green_21bb7b,
                R.color.blue_3d8dfe,
                R.color.pink1_btn_color,
                R.color.yellow_fa9e1a,
                R.color.green_21bb7b,
                R.color.blue_3d8dfe,
                R.color.pink_ff71a7,
                R.color.blue_3d8dfe,
                R.color.green_21bb7b};
        int healthEvaluatingTypeColor[] = {
                R.color.yellow_fa9e1a,
                R.color.green_21bb7b,
                R.color.blue_3d8dfe,
                R.color.pink1_btn_color,
                R.color.yellow_fa9e1a,
                R.color.green_21bb7b,
                R.color.blue_3d8dfe,
                R.color.pink_ff71a7,
                R.color.blue_3d8dfe,
                R.color.green_21bb7b};
        int healthEvaluatingIcon[] = {
                R.drawable.icon1_bg,
                R.drawable.icon2_bg,
                R.drawable.icon3_bg,
                R.drawable.icon4_bg,
                R.drawable.icon5_bg,
                R.drawable.icon6_bg,
                R.drawable.icon7_bg,
                R.drawable.icon10_bg,
                R.drawable.icon11_bg,
                R.drawable.icon13_bg};

        int healthEvaluatingIconGray[] = {
                R.drawable.icon1_bg_gray,
                R.drawable.icon2_bg_gray,
                R.drawable.icon3_bg,
                R.drawable.icon4_bg,
                R.drawable.icon5_bg_gray,
                R.drawable.icon6_bg_gray,
                R.drawable.icon7_bg_gray,
                R.drawable.icon10_bg_gray,
                R.drawable.icon11_bg_gray};

        // Every item is built, but only the first size items are kept. Example: size 4 returns the
        // first four names, size 10 or more returns all ten, and size 0 or less returns an empty
        // list.
        for (int i = 0, lenght = healthEvaluatingNames.length; i < lenght; i++) {
            HealthEvaluation evaluating = new HealthEvaluation();
            evaluating.setHealthEvaluatingName(context.getString(healthEvaluatingNames[i]));
            evaluating.setHealthEvaluatingBackground(healthEvaluatingIcon[i]);
            // -1 is the starting status of every built item.
            evaluating.setStatus(-1);
            // Color and icon values are stored as resource ids, not as resolved colors or
            // drawables.
            evaluating.setTitleColor(healthEvaluatingTitleColor[i]);
            evaluating.setStatusColor(healthEvaluatingTypeColor[i]);
            evaluating.setTag(context.getString(healthEvaluatingType[i]));
            if (i < size) {
                evaluatingList.add(evaluating);
            }
        }
        return evaluatingList;
    }

    /**
     * 根据字典项构建一个对象列表
     *
     * @param context  上下文
     * @param chisBean 字典项bean
     * @param size     长度
     * @return 对象列表
     */
    public static List<HealthEvaluation> buildItemsFromDic(Context context, List<Dic.ChisBean> chisBean, int size) {
        List<HealthEvaluation> evaluatingList = new ArrayList<>();
        // Uses the same truncation by size as above. The English dic name becomes the tag, which
        // the click handler later sends as the review type.
        for (int i = 0; i < chisBean.size(); i++) {
            HealthEvaluation evaluating = new HealthEvaluation();
            evaluating.setHealthEvaluatingName(chisBean.get(i).getDicDefaultValue());
            evaluating.setImg(chisBean.get(i).getDicValue());
            evaluating.setStatus(-1);
            evaluating.setTag(chisBean.get(i).getDicNameEn());
            if (i < size) {
                evaluatingList.add(evaluating);
            }
        }
        return evaluatingList;
    }

    /**
     * 设置grid布局
     *
     * @param context        上下文
     * @param items          对象列表
     * @param mRecyclerView  列表控件
     * @param mRecyclerAdapt 列表适配器
     */
    public static void setupRecyclerView(final Context context, final List<HealthEvaluation> items, RecyclerView mRecyclerView,
                                         HealthEvaluatingAdapter mRecyclerAdapt, Boolean showDivider, int maxColumn) {

        //框架自带 GridLayoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, maxColumn));
        // Set to true, which tells the RecyclerView that item changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //框架支持分割线
        if (showDivider) {
            // Unboxing showDivider throws NullPointerException if null is passed.
            DividerItemDecoration divider = new DividerItemDecoration();
            divider.setDividerLookup(new DividerProvider(context));
            mRecyclerView.addItemDecoration(divider);
        }

        //设置适配器
        mRecyclerView.setAdapter(mRecyclerAdapt);

        //设置item项的点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // The context must be a BaseActivity, because it is cast to one to open every target
            // screen.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Writing the literal first means a null tag goes to the API branch instead of
                // throwing. The list is cast to Serializable so it can be put in the Intent.
                if ("otherone".equals(items.get(position).getTag())) {
                    ((BaseActivity) context).openActivity(AttentionHealthRisksActivity.class, new Intent().putExtra("healthEvaluatingList", (Serializable) items), false, 0);
                } else {
                    //评测结果状态
                    ApiClient.getInstance().loadHealthReviewInfo(items.get(position).getTag(), new ProgressSubscriber<FemaleGetHealthReviewInfo>(context) {
                        // Runs after the review info for this tag has loaded, and passes that
                        // result on to whichever screen is opened.
                        @Override
                        protected void onSuccess(FemaleGetHealthReviewInfo result) {
                            boolean completeStatus = false;
                            // A missing history status counts as not complete.
                            if (items.get(position).getFemaleGetReviewUserHisStatus() != null) {
                                float reviewProgress = 0;
                                // Unparseable progress text is ignored and leaves the progress at
                                // 0.
                                try {
                                    reviewProgress = Float.parseFloat(items.get(position).getFemaleGetReviewUserHisStatus().getReviewProgress());
                                } catch (Exception e) {

                                }
                                // Only an exact value of 100 counts as complete. Example: "100"
                                // and "100.0" pass, while "99.5" does not.
                                completeStatus = (reviewProgress == 100);
                            }
                            // When not complete, the questionnaire opens with the loaded info.
                            // When complete, the result screen opens and also gets the stored
                            // history status.
                            if (!completeStatus) {
                                ((BaseActivity) context).openActivity(HealthRiskEvaluationActivity.class, new Intent().putExtra("femaleGetHealthReviewInfo", result).putExtra("type", items.get(position).getTag()), false, 0);
                            } else if (completeStatus) {
                                ((BaseActivity) context).openActivity(HealthRiskEvaluationResultActivity.class, new Intent().putExtra("femaleGetReviewUserHisStatus", items.get(position).getFemaleGetReviewUserHisStatus()).putExtra("femaleGetHealthReviewInfo", result)
                                        .putExtra("type", items.get(position).getTag()), false, 0);
                            }
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            // Shows the failure message as a toast, and no screen is opened.
                            ToastUtil.showToast(errorMsg);
                        }
                    });
                }
            }
        });

    }

    //横向线条
    private static class DividerProvider extends DividerItemDecoration.SimpleDividerLookup {

        /**
         * Kept so each divider can resolve its color from resources.
         */
        Context context;

        public DividerProvider(Context context) {
            this.context = context;
        }

        @Override
        public Divider getVerticalDivider(int position) {
            // Both orientations return the same 1-size gray divider for every position.
            return new Divider.Builder()
                    .size(1)
                    .color(context.getResources().getColor(R.color.gray_efeeec))
                    .build();
        }

        @Override
        public Divider getHorizontalDivider(int position) {
            return new Divider.Builder()
                    .size(1)
                    .color(context.getResources().getColor(R.color.gray_efeeec))
                    .build();
        }
    }
}
