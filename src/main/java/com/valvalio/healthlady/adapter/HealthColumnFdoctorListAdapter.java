/*
 * Shows a list of health-column articles, each row with text fields, a read, reply and like
 * summary, and a nested list of pictures. For each bound row, bindFdoctor picks a picture adapter
 * and layout manager by the picture count. A tap on any picture opens PhotoViewActivity with the
 * row's whole picture list. The hosting context must be a BaseActivity, because the click handler
 * casts mContext to it.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.PhotoViewActivity;
import com.valvalio.healthlady.api.response.bean.HealthColumnFdoctor;
import com.valvalio.healthlady.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

public class HealthColumnFdoctorListAdapter extends BaseQuickAdapter<HealthColumnFdoctor, AutoViewHolder> {
    private Context context;

    public HealthColumnFdoctorListAdapter(Context context, List<HealthColumnFdoctor> data) {
        super(R.layout.item_health_column_fdoctor, data);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, HealthColumnFdoctor item) {
        bindFdoctor(helper, item);
    }

    protected void bindFdoctor(AutoViewHolder helper, HealthColumnFdoctor item) {
        // The counts line reads, for example, "浏览 12 · 回复 3 · 点赞 5" for 12 reads, 3 replies and 5
        // likes.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_fdoctor_title, item.getFdoctorTitle())
                .setText(R.id.tv_fdoctor_introduction, item.getFdoctorIntroduction())
                .setText(R.id.tv_special_name, item.getSpecialName())
                .setText(R.id.tv_read_num, "浏览 " + item.getReadNum() + " · 回复 " + item.getCommentNum() + " · 点赞 " + item.getLikeNum());

        SimpleDraweeView sdvHeadImage = helper.getView(R.id.sdv_head_image);

        // 配置图像列表
        RecyclerView rv_fdoctor_pic = helper.getView(R.id.rv_fdoctor_pic);
        // One picture uses the single-image layout and two use the two-image layout. Any other
        // count, including zero, uses the default layout.
        HealthColumnFdoctorPicListAdapter picListAdapter;
        // 只有一张图片
        if (item.getFdoctorPic().size() == 1) {
            picListAdapter = new HealthColumnFdoctorPicListAdapter(item.getFdoctorPic(), true);
        }
        // 只有两张图片
        else if (item.getFdoctorPic().size() == 2) {
            picListAdapter = new HealthColumnFdoctorPicListAdapter(item.getFdoctorPic(), 1);
        } else {
            picListAdapter = new HealthColumnFdoctorPicListAdapter(item.getFdoctorPic());
        }
        // A final copy lets the anonymous listener reach the adapter. The click ignores the tapped
        // position and passes the full list, cast to Serializable, under the extra key imgUrlList.
        final HealthColumnFdoctorPicListAdapter picAdapter = picListAdapter;
        picListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((BaseActivity) mContext).openActivity(PhotoViewActivity.class, new Intent().putExtra("imgUrlList", (Serializable) picAdapter.getData()), false, 0);
            }
        });
        // Two pictures sit side by side in a two-column grid; every other count scrolls in one
        // horizontal row.
        if (item.getFdoctorPic().size() == 2) {
            rv_fdoctor_pic.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            rv_fdoctor_pic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        rv_fdoctor_pic.setHasFixedSize(true);
        rv_fdoctor_pic.setAdapter(picListAdapter);
    }
}
