/*
 * Shows a paged list of experts, seeded from a list passed in the extras. The user can open an
 * expert's page or, in select mode, mark one expert and send a stored question to that expert.
 * Three query paths share the same state. A keyword search and a filter choice each reset
 * pageIndex to 1 and replace the list, while load-more appends the next page using the same filter
 * values and keyword. pageIndex holds the next page to request; it goes up once the seed list is
 * shown and again after every successful query. Once a search or filter has run, needReset makes
 * every later query send qaType and comDis as empty strings.
 */
package com.valvalio.healthlady.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.ExpertFilterAdapter;
import com.valvalio.healthlady.adapter.SelectExpExpertInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.api.response.bean.ExpQuestionInfoSave;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.manager.ListParams;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.baiiu.filter.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SelectDoctorActivity extends BaseActivity {


    /**
     * Example: the seed list is shown as page 1, so this becomes 2. A load-more success makes it
     * 3. A new search sets it to 1 and its success makes it 2 again.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size; showExpertPage detects the last page by comparing result sizes
     * against the literal 10, so the two values go together.
     */
    private final int pageSize = 10;

    /**
     * First the list from the extras; onViewClicked later replaces it with whatever the adapter
     * currently shows.
     */
    private List<ExpExpertInfo.LsExpInfoBean> expertList;
    private SelectExpExpertInfoAdapter expertAdapter;

    private String titleName = "";   //标题
    private ExpertFilterAdapter filterMenuAdapter;

    //扩展参数
    private String qaType = "";
    /**
     * qaType and comDis come from the extras and go with every query until needReset clears them;
     * a missing key makes getString return null in place of the "" default.
     */
    private String comDis = "";
    private String qaContent = "";//疑问内容
    private String qaPhoto = "";//提问配图
    /**
     * Titles handed to the filter adapter; index 3 is the one whose choice leaves the menu's
     * indicator text unchanged in onFilterDone.
     */
    private String[] menuTitles = {"全国", "科室", "排序", "筛选"};
    /**
     * Starts false and is only ever set to true, so after the first search or filter it stays true
     * for this activity.
     */
    private Boolean needReset = false;// 是否需要重置qaType，comDis

    /**
     * True only while the filter callback empties the search box, so the text watcher knows not to
     * start a second query.
     */
    private boolean clearingSearch = false;

    /**
     * From the "isSelect" extra; decides whether the select bar is visible and whether tapping a
     * row marks it or opens the expert's page.
     */
    private Boolean isSelectMode = false;


    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    RecyclerView rvExpExpertInfo;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.et_search)
    EditText etSearch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_doctor;
    }


    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            // Unchecked cast; if the key is absent the list stays null and initRecyclerView builds
            // no adapter.
            expertList = (List<ExpExpertInfo.LsExpInfoBean>) extras.getSerializable("expInfoList");
            qaType = extras.getString("qaType");
            comDis = extras.getString("comDis");
            qaContent = extras.getString("qaContent");
            qaPhoto = extras.getString("qaPhoto");
            // The given default applies only when the key is absent, not when it maps to null.
            titleName = extras.getString("titleName", "找专家");
            isSelectMode = extras.getBoolean("isSelect", false);
        }
    }

    @Override
    protected void initData() {
        showTitle(titleName);

        // The select bar is only shown in select mode.
        if (!isSelectMode) {
            rlSelect.setVisibility(View.GONE);
        }

        // The filter adapter must exist before the list, since load-more reads its city,
        // department, sort and query values.
        initDropDownMenu();
        initRecyclerView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send, search or done actions, or a hardware Enter key-down;
                // event is null for IME actions, so it is checked before its key code is read.
                if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE)
                        || ((event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    String keyword = etSearch.getText().toString().trim();
                    // An empty keyword starts no search here; an emptied box is handled by the
                    // text watcher below.
                    if (!TextUtils.isEmpty(keyword)) {
                        needReset = true;
                        searchExperts();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reruns the search with no keyword. The filter callback's own
                // setText("") is skipped, as that callback runs its own query.
                if (s.length() <= 0 && !clearingSearch) {
                    searchExperts();
                }
            }
        });
    }


    private void initDropDownMenu() {
        filterMenuAdapter = new ExpertFilterAdapter(this, null, menuTitles, new com.baiiu.filter.interfaces.OnFilterDoneListener() {
            @Override
            public void onFilterDone(int itemPosition, String itemId, String itemText) {
                // For the first three menus the indicator text is updated from ListParams'
                // pageIndex and keyword; the fourth keeps its title.
                if (itemPosition != 3) {
                    dropDownMenu.setPositionIndicatorText(ListParams.getInstance().pageIndex, ListParams.getInstance().keyword);
                }
                dropDownMenu.close();
                // needReset is set so the filter query drops qaType and comDis. Clearing the box
                // does not start a search of its own.
                needReset = true;
                clearingSearch = true;
                etSearch.setText("");
                // Reset at once, so a later user deletion in the box does run a search.
                clearingSearch = false;
                // Filtered query without a keyword, since the box was just emptied.
                loadFilteredExperts();
            }
        });
        dropDownMenu.setMenuAdapter(filterMenuAdapter);
    }

    protected void initRecyclerView() {
        rvExpExpertInfo.setLayoutManager(new LinearLayoutManager(this));
        // A divider one dimen-unit thick in gray, inset by 38 on the left.
        RecyclerView.ItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.gray_dddddd))
                        .margin(38, 0)
                        .sizeResId(R.dimen.size_1px)
                        .build();
        rvExpExpertInfo.addItemDecoration(itemDecoration);

        // Without a passed-in list there is no adapter, so no item clicks or load-more are set up
        // here.
        if (expertList != null) {
            expertAdapter = new SelectExpExpertInfoAdapter(this, expertList, isSelectMode);
            rvExpExpertInfo.setAdapter(expertAdapter);
            // The seed list counts as page 1, so the first load-more asks for page 2.
            pageIndex++;

            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: every mark is cleared, then the tapped row is marked and the
                    // whole list redrawn.
                    List<ExpExpertInfo.LsExpInfoBean> data = adapter.getData();
                    if (isSelectMode) {//如果是选择模式
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        adapter.notifyDataSetChanged();
                    } else {//跳到达人详情模式

                        // Outside select mode a tap opens the expert's page with its url and name.
                        ArticleNavigator.openHealthArticle(SelectDoctorActivity.this
                                , expertAdapter.getData().get(position).getExpertUrl()
                                , expertAdapter.getData().get(position).getExpertName());
                    }

                }
            });

            expertAdapter.setLoadMoreView(new LoadMoreView());
            // Called by the adapter when the list, scrolled to its end, needs the next page.
            expertAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreExperts();
                }
            }, rvExpExpertInfo);


        }
    }

    @OnClick(R.id.rl_select)
    public void onViewClicked() {

        // If several experts are marked, the last one wins. If none is marked, a toast is shown
        // and nothing is sent. The list's current data is read, as a search or a filter replaces it.
        expertList = expertAdapter.getData();
        // Stays -1 when no row is marked.
        int pos = -1;
        if (expertList != null && expertList.size() > 0) {
            for (int i = 0; i < expertList.size(); i++) {
                if (expertList.get(i).getSelect()) {
                    pos = i;
                }
            }
        }

        if (pos == -1) {
            ToastUtil.showToast("请选择一个专家");
            return;
        }

        // Final copy, so the success callback can read the chosen expert's name.
        final int position = pos;

        //提交问题
        ApiClient.getInstance()
                .saveQuestion(qaContent, qaPhoto, "0", expertList.get(pos).getUserId(), "0",
                        AppContext.getInstance2().getLoginUserId())
                .subscribe(new ProgressSubscriber<ExpQuestionInfoSave>() {
                    @Override
                    protected void onSuccess(ExpQuestionInfoSave result) {
                        // Closes FreeQuestionActivity in the activity stack, then opens the
                        // question page at the base url plus the returned path plus the user id.
                        ActivityStack.getInstance().finishActivity(FreeQuestionActivity.class);
                        openActivity(HealthArticleActivity.class
                                , new Intent()
                                        .putExtra("url", ApiClient.getBaseUrl() + result.getQaUrl() + AppContext.getInstance2().getLoginUserId())
                                        .putExtra("titleBarName", expertList.get(position).getExpertName())
                                , true, 0);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.showToast(error);
                    }
                });
    }


    /**
     * Asks for page pageIndex with the current filters and keyword; on failure the adapter's
     * load-more footer shows the failed state.
     */
    private void loadMoreExperts() {
        ApiClient.getInstance().queryExpertsBySerName(AppContext.getInstance2().getUserName()
                , filterMenuAdapter.getCityId()
                , qaType
                , filterMenuAdapter.getDepartmentId()
                , comDis
                , filterMenuAdapter.getSortId()
                , filterMenuAdapter.buildEncodedQuery()
                , etSearch.getText().toString().trim()
                , String.valueOf(pageIndex)
                , String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<ExpExpertInfo>() {
                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        showExpertPage(false, expExpertInfo.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String error) {
                        expertAdapter.loadMoreFail();
                        ToastUtil.showToast(error);
                    }
                });
    }

    /**
     * With isClear the page replaces the list, otherwise it is appended. Example: a fresh query
     * returning 7 rows replaces the list and ends load-more with the end view hidden (true). A
     * page of 10 leaves load-more open. An empty appended page ends it with the end view shown. A
     * null list counts as size 0. pageIndex goes up even when the page is empty.
     */
    private void showExpertPage(boolean isClear, List<ExpExpertInfo.LsExpInfoBean> lsExpInfoBeanList) {
        pageIndex++;

        int size = lsExpInfoBeanList == null ? 0 : lsExpInfoBeanList.size();
        if (isClear) {
            expertAdapter.setNewData(lsExpInfoBeanList);
            if (size < 10) {
                expertAdapter.loadMoreEnd(true);
            } else {
                expertAdapter.loadMoreComplete();
            }
        } else {
            if (size > 0) {
                expertAdapter.addData(lsExpInfoBeanList);
                if (size < 10) {
                    expertAdapter.loadMoreEnd(false);
                } else {
                    expertAdapter.loadMoreComplete();
                }
            } else {
                expertAdapter.loadMoreEnd(false);
            }
        }
    }

    private void searchExperts() {
        // Once needReset is set, every search drops the type and disease values that came with the
        // extras.
        if (needReset) {
            qaType = "";
            comDis = "";
        }

        // Focus is cleared and the keyboard hidden before querying, so the keyboard does not cover
        // the results.
        etSearch.clearFocus();

        //隐藏虚拟键盘（收起键盘）
        InputMethodManager manager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // A new search restarts from page 1, so showExpertPage replaces the list rather than
        // appending to it.
        pageIndex = 1;
        ApiClient.getInstance().queryExpertsBySerName(AppContext.getInstance2().getUserName()
                , filterMenuAdapter.getCityId()
                , qaType
                , filterMenuAdapter.getDepartmentId()
                , comDis
                , filterMenuAdapter.getSortId()
                , filterMenuAdapter.buildEncodedQuery()
                , etSearch.getText().toString().trim()
                , String.valueOf(pageIndex)
                , String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {
                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        showExpertPage(true, expExpertInfo.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.showToast(error);
                    }
                });
    }

    /**
     * Same flow as searchExperts but through queryExperts without a keyword, and without touching
     * the keyboard.
     */
    private void loadFilteredExperts() {
        if (needReset) {
            qaType = "";
            comDis = "";
        }

        pageIndex = 1;
        ApiClient.getInstance().queryExperts(AppContext.getInstance2().getUserName()
                , filterMenuAdapter.getCityId()
                , qaType
                , filterMenuAdapter.getDepartmentId()
                , comDis
                , filterMenuAdapter.getSortId()
                , filterMenuAdapter.buildEncodedQuery()
                , String.valueOf(pageIndex)
                , String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {
                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        showExpertPage(true, expExpertInfo.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.showToast(error);
                    }
                });
    }


}
