/*
 * Shows one health square topic, with its author header and the list of its content items, both
 * handed over by the caller as Serializable extras. onInitFinished fills the header and the list.
 * A list click whose row id equals the star drawable's resource id sends a collect request for
 * that item. The request helpers read contentId from the same contents list the adapter shows, so
 * click positions line up with it.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthSquareListAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.SchedulerTransformer;
import com.valvalio.healthlady.api.response.bean.HealthSquareContentBean;
import com.valvalio.healthlady.api.response.bean.HealthSquareTopicsBean;
import com.valvalio.healthlady.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

public class HealthSquareListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_type)
    TextView tvAuthorType;
    @BindView(R.id.tv_bottom_hint)
    TextView tv_bottom_hint;
    @BindView(R.id.lv_health_square_list)
    ListView lvHealthSquareList;
    @BindView(R.id.sdv_icon_image)
    SimpleDraweeView sdvIconImage;
    /**
     * Either extra may be absent; onInitFinished then skips the header or the list.
     */
    HealthSquareTopicsBean topic;
    List<HealthSquareContentBean> contents;
    HealthSquareListAdapter contentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_square_list;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            topic = (HealthSquareTopicsBean) b.getSerializable("healthSquareTopInfo");
            contents = (List<HealthSquareContentBean>) b.getSerializable("healthSquareContentList");
        }
    }

    @Override
    protected void initViews() {
        initTitleBar("健康广场", true);
    }

    @Override
    protected void onInitFinished() {
        if (topic != null) {
            tvTitle.setText(topic.getTopicName());
            tvAuthorName.setText(topic.getAuthorName());
            tvAuthorType.setText(topic.getExpertSubject());
            tv_bottom_hint.setText(topic.getExpertDesc());
            // The avatar loads from the URL that ApiClient builds from the author's file id.
            sdvIconImage.setImageURI(ApiClient.downloadUrl(topic.getAuthorAvatarFileId()));
        }
        if (contents != null) {
            contentAdapter = new HealthSquareListAdapter(this, contents);
            lvHealthSquareList.setAdapter(contentAdapter);
            // The adapter gets the list handed over in the extras, so the rows match contents
            // position for position.
            contentAdapter.notifyDataSetChanged();
            //给contentList各item设置点击事件
            lvHealthSquareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //如果点击的是收藏的图片
                    if (id == R.drawable.health_square_star_icon) {
                        collectContent(position);
                    }
                }
            });
        }
    }

    /**
     * Posts the collect request for the item at position. Success changes nothing on screen, and
     * failure shows the server message as a toast.
     */
    private void collectContent(int position) {
        //收藏健康广场的内容
        int contentId = contents.get(position).getContentId();
        ApiClient.getInstance()
                .collectHealthSquareContent(contentId)
                .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                    @Override
                    protected void onSuccess(Map<String, String> rb) {

                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Undoes collectContent, with the same position lookup and callbacks; position must be a valid
     * index into contents.
     */
    private void uncollectContent(int position) {
        //取消收藏健康广场的内容
        int contentId = contents.get(position).getContentId();
        ApiClient.getInstance()
                .cancelCollectHealthSquareContent(contentId)
                .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                .subscribe(new ProgressSubscriber<Map<String, String>>(this) {
                    @Override
                    protected void onSuccess(Map<String, String> rb) {

                    }

                    @Override
                    protected void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
}
