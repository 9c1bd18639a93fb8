/*
 * Lists the user's group chats in a two-column grid and opens a tapped group's page. initExtras
 * replaces the empty default list with the serialized list under expGroupList. initData sets up
 * the grid and its gray dividers. When a list is present, it also sets the adapter, whose click
 * handler passes the group's URL and name to ArticleNavigator.openHealthArticle.
 * GroupDividerProvider supplies the same divider for every row and column.
 */
package com.valvalio.healthlady.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.ExpMyGroupInfoAdapter;
import com.valvalio.healthlady.api.response.bean.ExpGroupBean;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.choices.divider.Divider;

import java.util.ArrayList;
import java.util.List;

public class MyGroupChatActivity extends BaseActivity {

    @BindView(R.id.rv_my_group_info)
    RecyclerView rvMyGroupInfo;

    /**
     * Starts empty, but a bundle without expGroupList makes getSerializable return null, which
     * initData checks for.
     */
    private List<ExpGroupBean> expGroups = new ArrayList<>();
    private ExpMyGroupInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group_chat;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            expGroups = (List<ExpGroupBean>) extras.getSerializable("expGroupList");
        }
    }

    @Override
    protected void initData() {
        initTitleBar("我的群聊",true);
        rvMyGroupInfo.setLayoutManager(new GridLayoutManager(this,2));
        DividerItemDecoration decoration= new DividerItemDecoration();
        decoration.setDividerLookup(new GroupDividerProvider(this));
        rvMyGroupInfo.addItemDecoration(decoration);

        // With no list, the grid gets no adapter and shows nothing.
        if (expGroups!=null) {
            adapter = new ExpMyGroupInfoAdapter(expGroups);
            rvMyGroupInfo.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks the group up in this activity's adapter rather than the callback
                    // parameter; the listener is set on that same adapter, so both hold the same
                    // data.
                    ArticleNavigator.openHealthArticle(MyGroupChatActivity.this, ((ExpGroupBean) MyGroupChatActivity.this.adapter.getData().get(position)).getGroupUrl(),  ((ExpGroupBean) MyGroupChatActivity.this.adapter.getData().get(position)).getGroupName());
                }
            });
        }
    }

    /**
     * Returns a new divider of size 1 with margins of 38 at both ends in gray_dddddd for both
     * orientations; the position argument is ignored, so every cell looks alike.
     */
    private static class GroupDividerProvider extends DividerItemDecoration.SimpleDividerLookup{
        Context context;

        public GroupDividerProvider(Context context) {
            this.context = context;
        }


        @Override
        public Divider getVerticalDivider(int position) {
            return new Divider.Builder()
                    .size(1)
                    .margin(38,38)
                    .color(context.getResources().getColor(R.color.gray_dddddd))
                    .build();
        }

        @Override
        public Divider getHorizontalDivider(int position) {
            return new Divider.Builder()
                    .size(1)
                    .margin(38,38)
                    .color(context.getResources().getColor(R.color.gray_dddddd))
                    .build();
        }
    }
}
