/*
 * Lists the survey entries passed in under comCoopProjectImagesList as rows separated by white
 * dividers. A tapped entry that has a link URL opens HealthArticleActivity, with the stored user
 * name appended to that link and the entry's title name as the page title.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthSurveysMoreAdapter;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class HealthSurveysMoreActivity extends BaseActivity {
    @BindView(R.id.rv_health_surveys_more)
    RecyclerView rvHealthSurveysMore;
    HealthSurveysMoreAdapter adapter;
    /**
     * Null when the activity starts without a bundle; the adapter and the click handler both use
     * this same list.
     */
    List<ComCoopProjectImages> projectImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_surveys_more;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            // Unchecked cast: the extra must be a list of ComCoopProjectImages.
            projectImages = (List<ComCoopProjectImages>) bundle.getSerializable("comCoopProjectImagesList");
        }
    }

    @Override
    public void initData() {
        showTitle("健康调查");
        rvHealthSurveysMore.setLayoutManager(new LinearLayoutManager(this));
        rvHealthSurveysMore.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.white))
                .sizeResId(R.dimen.size_20px).build());
        adapter = new HealthSurveysMoreAdapter(projectImages);
        rvHealthSurveysMore.setAdapter(adapter);
        // position is the row position, which matches the index into projectImages because the
        // adapter was built from that list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries with a null link URL do nothing on tap.
                if (projectImages.get(position).getLinkUrl() != null) {
                    // The user name is joined to linkUrl with no separator, so linkUrl must
                    // already end where the name belongs.
                    openActivity(HealthArticleActivity.class, new Intent().putExtra("url", projectImages.get(position).getLinkUrl()
                            + AppContext.getInstance2().getUserName())
                            .putExtra("titleBarName", projectImages.get(position).getTitleName())
                            .putExtra("isReturnToUrl", false)
                            .putExtra("isShowMore", false)
                            .putExtra("isShowShare", true),false,0);
                }
            }
        });
    }
}
