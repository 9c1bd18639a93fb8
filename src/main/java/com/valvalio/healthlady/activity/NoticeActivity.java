/*
 * Lists system messages and opens one when it is tapped. The list comes from a "systemMessages"
 * entry in the bundle passed to initExtras, or from the cached list in AppContext when that entry
 * is absent. A tap requests messages from the server using the tapped message's id. The reply
 * replaces the cache, the field and the adapter data, and the number of unread entries is stored
 * in AppPaths.maxCount and posted on RxBus under "UPDATE_TOP_MESSAGE". Then NoticeArticleActivity
 * opens for the entry at the tapped position in the reply.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.NoticeAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.SystemMessage;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    NoticeAdapter adapter;
    /**
     * Stays null when neither source has messages; the adapter then shows its empty view.
     */
    List<SystemMessage> messages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            messages = (List<SystemMessage>) savedInstanceState.getSerializable("systemMessages");
        }
    }

    @Override
    protected void initData() {
        showTitle("系统消息");

        // The cache is used only when no bundle list was found and the cache is non-empty.
        if (messages == null && AppContext.getInstance2().getSystemMessages() != null && AppContext.getInstance2().getSystemMessages().size() > 0) {
            messages = AppContext.getInstance2().getSystemMessages();
        }
        rvNotice.setHasFixedSize(true);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setItemAnimator(new DefaultItemAnimator());
        rvNotice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_e0e0e0))
                .sizeResId(R.dimen.divider)
                .build());
        adapter = new NoticeAdapter(messages);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data2, null));
        // A divider footer follows the last row.
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.divider, null));
        rvNotice.setAdapter(adapter);
        rvNotice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped message's id is turned into a string by joining it to "".
                ApiClient.getInstance().getSystemMessages("" + messages.get(position).getId())
                        .subscribe(new ProgressSubscriber<List<SystemMessage>>(NoticeActivity.this, false) {
                            @Override
                            protected void onSuccess(List<SystemMessage> systemMessages) {
                                // A null or empty reply changes nothing: no cache update, no count
                                // and no navigation.
                                if (systemMessages != null && systemMessages.size() > 0) {
                                    AppContext.getInstance2().setSystemMessages(systemMessages);
                                    messages = systemMessages;
                                    NoticeActivity.this.adapter.setNewData(systemMessages);
                                    // Counts entries whose isRead is "0"; a reply marked
                                    // "0","1","0","1","1" gives 2.
                                    int count = 0;
                                    for (SystemMessage systemMessage : systemMessages) {
                                        if (systemMessage.getIsRead().equals("0")) count++;
                                    }
                                    // The count is stored in AppPaths.maxCount and also posted so
                                    // subscribers to "UPDATE_TOP_MESSAGE" receive it.
                                    AppPaths.maxCount = count;
                                    RxBus.get().post("UPDATE_TOP_MESSAGE", count);

                                    Intent intent = new Intent(NoticeActivity.this, NoticeArticleActivity.class)
                                            .putExtra("url", systemMessages.get(position).getMessageValue())
                                            .putExtra("titleBarName", systemMessages.get(position).getTitle())
                                            .putExtra("isShowShare", "1".equals(systemMessages.get(position).getMessageType()) ? true : false);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.show(msg);
                            }
                        });
            }
        });
    }
}
