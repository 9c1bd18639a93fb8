/*
 * Builds a screen that lists experts and offers several ways to narrow them down. Cached
 * dictionaries from DicCache decide which sections appear: a grid of at most eight types, a tag
 * flow of entries and, when a third dictionary is cached, the paged expert list with its drop-down
 * filter menu. The first page of experts arrives in the launch extras. Later pages come from
 * queryExperts using the menu's current city, department, sort and encoded query, with currentPage
 * shared by load-more, refresh and showExperts. Tapping a grid cell or a tag runs a separate query
 * with its dictionary value and hands the results to SelectDoctorActivity.
 */
package com.valvalio.healthlady.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.DiseaseTypeAdapter;
import com.valvalio.healthlady.adapter.ExpExpertInfoAdapter;
import com.valvalio.healthlady.adapter.ExpertFilterAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.manager.ListParams;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.LoadMoreView;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 找专家界面
 */
public class FindDoctorActivity extends BaseActivity {
    @BindView(R.id.rv_disease_type)
    RecyclerView rvDiseaseType;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.mFilterContentView)
    RecyclerView rvExpExpertInfo;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Adapter for the type grid; it stays null when the type dictionary is not cached.
     */
    DiseaseTypeAdapter diseaseTypeAdapter;
    ExpExpertInfoAdapter expertAdapter;
    /**
     * First page of experts passed in the launch extras. It stays null when the extra is absent,
     * and then setupExpertList attaches no adapter.
     */
    private List<ExpExpertInfo.LsExpInfoBean> expInfoList;

    /**
     * Next page number to request. It starts at 1 and is raised once when the extras' list fills
     * the adapter, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Sent with every query and compared in showExperts to decide whether more pages may exist.
     */
    private final int pageSize = 10;
    /**
     * Besides building the tabs, it supplies the city, department, sort and encoded query used by
     * every list request.
     */
    ExpertFilterAdapter menuAdapter;
    /**
     * The order of these titles fixes the positions reported to onFilterDone, so index 3 is the
     * fourth title.
     */
    String[] tabTitles = {"全国", "科室", "排序", "筛选"};

    @Override
    protected void initExtras(Bundle extrasBundle) {
        if (null != extrasBundle) {
            // Read only when extras exist; otherwise expInfoList keeps its null default.
            expInfoList = (List<ExpExpertInfo.LsExpInfoBean>) extrasBundle.getSerializable("expInfoList");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_doctor;
    }

    @Override
    protected void initData() {
        showTitle("找专家");
        // Each section is built only if its dictionary is cached. A missing dictionary leaves that
        // view without an adapter and sends no request.
        if (DicCache.getInstance().hasDic("com.soho.exp.dictinary.expType.dic")) {
            final List<Dic.ChisBean> diseaseList = DicCache.getInstance().getDic("com.soho.exp.dictinary.expType.dic").getChis();
            // Caps the grid at eight types. With 12 entries the adapter gets subList(0, 8), a view
            // backed by the full list; with 5 entries it gets all of them.
            diseaseTypeAdapter = new DiseaseTypeAdapter(diseaseList.size() > 8 ? diseaseList.subList(0, 8) : diseaseList);
            setupDiseaseGrid(this, diseaseList, rvDiseaseType, diseaseTypeAdapter);
        }
        if (DicCache.getInstance().hasDic("com.soho.exp.dictinary.expDisease.dic")) {
            final List<Dic.ChisBean> list = DicCache.getInstance().getDic("com.soho.exp.dictinary.expDisease.dic").getChis();
            final LayoutInflater mInflater = LayoutInflater.from(this);
            flowLayout.setAdapter(new TagAdapter<Dic.ChisBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, Dic.ChisBean chisBean) {
                    // Inflated with attachToRoot false so that the TagFlowLayout adds the returned
                    // view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.flow_layout_tv_find_doctor, flowLayout, false);
                    tv.setText(chisBean.getDicNameCn());
                    return tv;
                }
            });
            flowLayout.setMaxSelectCount(0);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag's dictionary value becomes the type argument, with an empty
                    // common-disease value, which is the same call the grid makes.
                    openDoctorList(list.get(position).getDicValue(), "");
                    return true;
                }
            });
        }

        // The list and the filter menu are set up only when this dictionary is cached; otherwise
        // expertAdapter and menuAdapter stay null.
        if (DicCache.getInstance().hasDic("com.soho.base.dictinary.provinces.dic")) {
            setupExpertList();
            initFilterMenu();
        }
    }

    private void initFilterMenu() {
        bindDropDownMenu();
    }

    /**
     * After any selection the list is reloaded from page 1 and the menu's close() call runs.
     */
    private void bindDropDownMenu() {
        //init menu adapter
        menuAdapter = new ExpertFilterAdapter(this, appbar, tabTitles, new OnFilterDoneListener() {
            // The position is the tab index. For every tab except the fourth, the indicator text
            // is taken from ListParams' pageIndex and keyword before the reload.
            @Override
            public void onFilterDone(int position, String selectedId, String selectedTitle) {
                if (position != 3) {
                    dropDownMenu.setPositionIndicatorText(ListParams.getInstance().pageIndex, ListParams.getInstance().keyword);
                }
                refreshExperts();
                dropDownMenu.close();
            }
        });

        dropDownMenu.setMenuAdapter(menuAdapter);

    }

    /**
     * Layout and divider are set even without data. The adapter, item clicks and load-more are
     * wired only when the extras supplied a first page.
     */
    protected void setupExpertList() {
        rvExpExpertInfo.setLayoutManager(new LinearLayoutManager(this));
        rvExpExpertInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.gray_dddddd)).margin(38, 0).sizeResId(R.dimen.size_1px).build());
        if (null != expInfoList) {
            expertAdapter = new ExpExpertInfoAdapter(expInfoList);
            rvExpExpertInfo.setAdapter(expertAdapter);
            // The extras' list counts as page 1, so the counter moves to 2 before the first
            // load-more.
            currentPage++;
            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's current data, so the position matches the item
                    // shown even after refreshes and appends.
                    ArticleNavigator.openHealthArticle(FindDoctorActivity.this, expertAdapter.getData().get(position).getExpertUrl(), expertAdapter.getData().get(position).getExpertName());
                }
            });
            expertAdapter.setLoadMoreView(new LoadMoreView());
            // Fires as the list nears its end and requests whatever page currentPage holds at that
            // moment.
            expertAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreExperts();
                }
            }, rvExpExpertInfo);
        }
    }

    /**
     * Requests page currentPage with the menu's current filters. Success appends through
     * showExperts. Failure marks load-more as failed so the adapter can offer a retry, and
     * currentPage stays unchanged, so the retry asks for the same page.
     */
    private void loadMoreExperts() {
        ApiClient.getInstance().queryExperts(AppContext.getInstance2().getUserName(),
                menuAdapter.getCityId(),
                "",
                menuAdapter.getDepartmentId(),
                "",
                menuAdapter.getSortId(),
                menuAdapter.buildEncodedQuery(), String.valueOf(currentPage), String.valueOf(pageSize)).
                subscribe(new ProgressSubscriber<ExpExpertInfo>() {

                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        showExperts(false, expExpertInfo.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        expertAdapter.loadMoreFail();
                        ToastUtil.show(errorMsg);
                    }
                });
    }

    /**
     * Applies one page of results and advances currentPage. A refresh replaces the data. An append
     * adds the results only when there are any, and a null list counts as size 0. With pageSize
     * 10, seven results mean this was the last page, so loadMoreEnd is called. Ten results mean
     * more may follow, so loadMoreComplete re-arms loading.
     */
    private void showExperts(boolean isRefresh, List<ExpExpertInfo.LsExpInfoBean> newData) {
        currentPage++;
        int size = newData == null ? 0 : newData.size();
        if (isRefresh) {
            expertAdapter.setNewData(newData);
        } else {
            if (size > 0) {
                expertAdapter.addData(newData);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            expertAdapter.loadMoreEnd(isRefresh);
        } else {
            expertAdapter.loadMoreComplete();
        }
    }

    /**
     * Lays the grid out in four columns and opens the doctor list for the tapped type. The list
     * parameter is not read. The click handler takes the item from the adapter's data, which is
     * the list of at most eight types.
     */
    public void setupDiseaseGrid(Context context, List<Dic.ChisBean> list, RecyclerView recyclerView, DiseaseTypeAdapter diseaseTypeAdapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        // 指定RecycleView的布局方式为表格布局
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(diseaseTypeAdapter);
        // A touch listener on the RecyclerView, not a click listener on the adapter; it reports
        // adapter positions to onSimpleItemClick.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Dic.ChisBean> list = adapter.getData();
                openDoctorList(list.get(position).getDicValue(), "");
            }
        });
    }

    /**
     * Reloads page 1 with the current filters after a menu choice. On failure it only shows the
     * message, leaving the list and currentPage as they were.
     */
    private void refreshExperts() {
        // The request below asks for page 1; on success the counter is reset and then moved to 2.
        ApiClient.getInstance().queryExperts(AppContext.getInstance2().getUserName(),
                menuAdapter.getCityId(),
                "",
                menuAdapter.getDepartmentId(),
                "",
                menuAdapter.getSortId(),
                menuAdapter.buildEncodedQuery(), "1", String.valueOf(pageSize)).
                subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {
                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        currentPage = 1;
                        showExperts(true, expExpertInfo.getLsExpInfo());
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
    }

    /**
     * Runs a page-1 query with only the type and common-disease values set and every menu filter
     * empty. It then opens SelectDoctorActivity with the results and both values.
     */
    private void openDoctorList(final String qaType, final String comDis) {
        ApiClient.getInstance().queryExperts(AppContext.getInstance2().getUserName(),
                "",
                qaType,
                "",
                comDis,
                "",
                "",
                "1",
                String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {

                    @Override
                    protected void onSuccess(ExpExpertInfo expExpertInfo) {
                        // putExtra needs a Serializable here, so the returned list is cast; a list
                        // class that does not implement it would throw ClassCastException.
                        openActivity(SelectDoctorActivity.class, new Intent()
                                        .putExtra("expInfoList", (Serializable) expExpertInfo.getLsExpInfo())
                                        .putExtra("qaType", qaType)
                                        .putExtra("comDis", comDis),
                                false, 0);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
    }

    /**
     * Opens the full type list, since the grid shows at most eight entries.
     */
    @OnClick(R.id.ly_disease_type_more)
    public void onViewClicked() {
        openActivity(DiseaseTypeActivity.class);
    }
}
