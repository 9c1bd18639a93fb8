/*
 * Shows a paged list of question records, titled as answers when qaType is "0" and as questions
 * otherwise. initData fetches the first page, and only when it arrives does setupRecyclerView
 * build the adapter, row clicks and load-more. Later pages come from the adapter's load-more
 * callback through loadMoreQuestions and updateList. The page field is shared by all three: each
 * successful fetch advances it by one, so every request continues where the last one ended.
 * Tapping a row opens that question's page in HealthArticleActivity.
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
import com.valvalio.healthlady.adapter.MyQuestionsAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MyQuestionsActivity extends BaseActivity {
    @BindView(R.id.rv_my_question)
    RecyclerView rvMyQuestion;
    MyQuestionsAdapter adapter;
    List<ExpQuestionInfo> questions;
    /**
     * "0" selects the answers view; any other value, including the default empty string, selects
     * the questions view and sends the logged-in user's id.
     */
    String qaType="";
    /**
     * 1-based number of the next page to request, advanced after the first page is shown and after
     * each later fetch.
     */
    private int page=1;
    /**
     * Rows per request; a reply shorter than this tells updateList that no more pages exist.
     */
    private final int pageSize = 10;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_questions;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        // Without a bundle qaType stays "", which the checks below treat as the questions view.
        if(bundle!=null){
            qaType=bundle.getString("qaType","");
        }
    }

    @Override
    protected void initData() {
        String ti;
        if("0".equals(qaType)){
            ti="我的回答";
        }else{
            ti="我的提问";
        }
        showTitle(ti);
        // For qaType "0" the request carries an empty user id; otherwise it carries the logged-in
        // user's id.
        String useId = "";
        if(!"0".equals(qaType)){
             useId=AppContext.getInstance2().getLoginUserId();
        }
        // The list is only built in onSuccess, so the RecyclerView has no adapter until the first
        // page arrives; on failure it stays empty and a toast shows the message.
        ApiClient.getInstance()
                .getQuestionInfos(useId,qaType,"","",String.valueOf(page),String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<ExpQuestionInfo>>(true){
                    @Override
                    protected void onSuccess(List<ExpQuestionInfo> list) {
                        questions=list;
                        setupRecyclerView();
                    }

                    @Override
                    protected void onFailure(String msg) {
                    ToastUtil.show(msg);

                    }
                });
    }

    /**
     * A layout manager and divider are always set, but if the first page came back null no adapter
     * is attached, so no rows, clicks or load-more exist.
     */
    protected void setupRecyclerView() {
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvMyQuestion.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray_f2f2f5))
                .sizeResId(R.dimen.size_7dp)
                .build());
//适配器配置
        if(questions !=null) {
            adapter = new MyQuestionsAdapter(questions);
            rvMyQuestion.setAdapter(adapter);
            // Moves past page 1 so the first load-more request asks for page 2.
            page++;
            //条目点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail URL is base URL, then the row's qaUrl, then the login user id,
                    // joined directly with no separator added.
                    String url = ApiClient.getBaseUrl()+questions.get(position).getQaUrl()+ AppContext.getInstance2().getLoginUserId();
                    openActivity(HealthArticleActivity.class,
                            new Intent()
                                    .putExtra("url",url)
                                    .putExtra("titleBarName","问题详情")
                        , true, 0);
                }
            });
            //添加进度条
            adapter.setLoadMoreView(new LoadMoreView());
            // The adapter calls this when the user scrolls to the end of rvMyQuestion.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreQuestions();
                }
            }, rvMyQuestion);

        }
    }

    /**
     * Sends the same request as initData but for the current page; on failure loadMoreFail lets
     * the footer show the failed state.
     */
    private void loadMoreQuestions() {
        String useId = "";
        if(!"0".equals(qaType)){
            useId=AppContext.getInstance2().getLoginUserId();
        }
        ApiClient.getInstance()
                .getQuestionInfos(useId,qaType,"","",String.valueOf(page),String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<List<ExpQuestionInfo>>(){
                    @Override
                    protected void onSuccess(List<ExpQuestionInfo> list) {
                        updateList(false,list);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        adapter.loadMoreFail();
                        ToastUtil.show(msg);

                    }
                });
    }
    /**
     * Advances page, adds any rows, then decides whether loading continues. With pageSize 10, a
     * reply of 4 rows is appended and loadMoreEnd stops further requests; a reply of 10 calls
     * loadMoreComplete so the next scroll asks for the following page. A null list counts as size
     * 0 and ends loading.
     */
    private void updateList(boolean isRefresh,List list) {
        page++;
        int size=list==null?0:list.size();
        // When isRefresh is true the whole data set is replaced instead of appended to.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        if (size < pageSize) {
//第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
