/*
 * Drives a health-survey screen with a top banner, a grid of evaluation items, a list of
 * questionnaires and six fixed survey tiles, all filled by HomePresenter through the
 * HealthEvaluatingView callbacks. initData wires the views and may start the first load through
 * refreshData, which asks the presenter for history status. Pull-to-refresh and the tab becoming
 * visible after initialization call refreshData again. Status results reach
 * updateHealthEvaluatingInfo either as a view callback or on the RxBus tag on the main thread, and
 * are merged into evaluatingItems, the one list read by the grid, the status merge and the "more"
 * button. Taps open activities through BaseActivity.openActivity, passing URL, title and display
 * flags as Intent extras.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.AttentionHealthRisksActivity;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.HealthSurveysMoreActivity;
import com.valvalio.healthlady.adapter.HealthEvaluatingAdapter;
import com.valvalio.healthlady.adapter.HealthQuestionnairesAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.api.response.bean.QuestionnaireListBean;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.contract.HealthEvaluatingContract;
import com.valvalio.healthlady.model.HealthEvaluation;
import com.valvalio.healthlady.model.ImageLink;
import com.valvalio.healthlady.presenter.HomePresenter;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.BannerUtils;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.HealthEvaluatingUtils;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.util.htmlspanner.HtmlSpanner;
import com.valvalio.healthlady.views.MyScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonwealFragment extends MVPBaseFragment<HomePresenter> implements HealthEvaluatingContract.HealthEvaluatingView {
    /**
     * Image views for survey tiles 1 to 6, filled by bindInvestigation from list indexes 0 to 5 in
     * the same order.
     */
    @BindView(R.id.sdv_health_investigation_1)
    SimpleDraweeView sdvHealthInvestigation1;

    @BindView(R.id.sdv_health_investigation_2)
    SimpleDraweeView sdvHealthInvestigation2;
    @BindView(R.id.sdv_health_investigation_3)
    SimpleDraweeView sdvHealthInvestigation3;

    @BindView(R.id.sdv_health_investigation_4)
    SimpleDraweeView sdvHealthInvestigation4;

    @BindView(R.id.sdv_health_investigation_5)
    SimpleDraweeView sdvHealthInvestigation5;
    @BindView(R.id.sdv_health_investigation_6)
    SimpleDraweeView sdvHealthInvestigation6;

    @BindView(R.id.tv_health_investigation_1)
    TextView tvHealthInvestigation1;

    @BindView(R.id.tv_health_investigation_2)
    TextView tvHealthInvestigation2;
    @BindView(R.id.tv_health_investigation_3)
    TextView tvHealthInvestigation3;

    @BindView(R.id.tv_health_investigation_4)
    TextView tvHealthInvestigation4;

    @BindView(R.id.tv_health_investigation_5)
    TextView tvHealthInvestigation5;
    @BindView(R.id.tv_health_investigation_6)
    TextView tvHealthInvestigation6;


    /**
     * Click containers for tiles 3 to 6. bindInvestigation attaches a listener only when the
     * container is a LinearLayout or RelativeLayout.
     */
    @BindView(R.id.ll_health_investigation_3)
    LinearLayout llHealthInvestigation3;
    @BindView(R.id.ll_health_investigation_4)
    LinearLayout llHealthInvestigation4;
    @BindView(R.id.ll_health_investigation_5)
    LinearLayout llHealthInvestigation5;
    @BindView(R.id.ll_health_investigation_6)
    LinearLayout llHealthInvestigation6;

    /**
     * Containers for tiles 1 and 2. They are typed as LinearLayout even though their ids start
     * with rl.
     */
    @BindView(R.id.rl_health_investigation_1)
    LinearLayout rlHealthInvestigation1;
    @BindView(R.id.rl_health_investigation_2)
    LinearLayout rlHealthInvestigation2;

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_health_evaluating)
    RecyclerView rvHealthEvaluating;
    /**
     * Created on the first showChisList call and kept afterwards. Later calls only swap its data.
     */
    HealthEvaluatingAdapter evaluatingAdapter;

    @BindView(R.id.rv_health_self_testing)
    RecyclerView rvHealthSelfTest;

    HealthQuestionnairesAdapter questionnaireAdapter;

    @BindView(R.id.sv_main)
    MyScrollView svMain;
    @BindView(R.id.rotate_header_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Set only at the end of initData. setUserVisibleHint checks it so that a visibility change
     * arriving before the views are bound does not start a refresh.
     */
    Boolean initialized = false;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    /**
     * The last list handed to the banner. The banner click listener indexes into it by position,
     * so it must stay in step with what the banner shows.
     */
    List<ImageLink> banners;

    @Override
    protected void initContent() {
        // Must run before any presenter call, because the injection supplies the presenter that
        // refreshData uses.
        buildFragmentComponent().injectCommonwealFragment(this);
    }

    public CommonwealFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments Bundle, so they survive the fragment being recreated
     * and are restored in onCreate.
     */
    public static CommonwealFragment newInstance(String param1, String param2) {
        CommonwealFragment fragment = new CommonwealFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commonweal;
    }

    @Override
    protected void initData() {
        showTitle("健康调查");
        // Nested scrolling is turned off on both lists so that they move with the outer
        // MyScrollView instead of scrolling on their own.
        rvHealthEvaluating.setNestedScrollingEnabled(false);
        rvHealthSelfTest.setNestedScrollingEnabled(false);
        rvHealthSelfTest.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHealthSelfTest.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
            .color(ContextCompat.getColor(getActivity(), R.color.gray_e0e0e0))
            .sizeResId(R.dimen.divider)
            .build());
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Opens a page only when a banner list exists and the entry's URL is non-empty.
                // The user name is appended directly to the end of that URL.
                if (banners != null && banners.get(position).getUrl() != null && !"".equals(banners.get(position).getUrl())) {
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                            new Intent().putExtra("url", banners.get(position).getUrl() + AppContext.getInstance2().getUserName())
                                    .putExtra("titleBarName", banners.get(position).getName())
                                    .putExtra("isReturnToUrl", true).putExtra("isGoBack", true).putExtra("isShowShare", true),
                            false,0);
                }
            }
        });
        // Keys the header's "last updated" time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is already scrolled to its top, so a pull
                // further down scrolls the content instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        // Keeps the header shown while a refresh runs.
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        svMain.setScrollable(true);

        // The first load is gated by the shared AppPaths.enabledFlag flag; later loads come from
        // pull-to-refresh or the tab becoming visible.
        if (AppPaths.enabledFlag) {
            refreshData();
        }
        initialized = true;
    }

    private void refreshData() {
        // Only the history status is requested here. Its results come back later through
        // updateHealthEvaluatingInfo.
        presenter.loadHistoryStatus();
        // The header is released as soon as the call above returns.
        mPtrFrame.refreshComplete();
    }

    /**
     * Holds every evaluation item, not only the four on screen. updateHealthEvaluatingInfo edits
     * these objects in place, and the "more" button sends the whole list.
     */
    List<HealthEvaluation> evaluatingItems = new ArrayList<>();

    @Override
    public void showChisList(List<Dic.ChisBean> list) {
        // Refills the one list that the grid's click listener and the status answer read, and the
        // adapter is built or reset below to show the new items.
        evaluatingItems.clear();
        // Replaces the contents in place instead of assigning a new list, so any code holding this
        // reference sees the new items.
        evaluatingItems.addAll(HealthEvaluatingUtils.buildItemsFromDic(getActivity(),list,100));
        if (evaluatingAdapter == null) {
            // The grid shows at most four items. For example, with 6 items the adapter receives
            // subList(0, 4), a view of indexes 0 to 3 backed by evaluatingItems. With 3 items it
            // receives the list itself.
            evaluatingAdapter = new HealthEvaluatingAdapter(getActivity(),
                evaluatingItems.size() > 4 ? evaluatingItems.subList(0, 4) : evaluatingItems);
            HealthEvaluatingUtils.setupRecyclerView(getActivity(), evaluatingItems
                , rvHealthEvaluating
                , evaluatingAdapter,false,4);
        } else {
            // Later calls keep the same four-item cap and replace the adapter's data instead of
            // building a new adapter.
            evaluatingAdapter.setNewData(evaluatingItems.size() > 4
                ? evaluatingItems.subList(0, 4)
                : evaluatingItems);
        }
    }

    /**
     * 更新各种评测状态
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("UPDATE_HEALTH_EVALUATING_INFO"))
    @Override
    public void updateHealthEvaluatingInfo(HashMap<String, FemaleGetReviewUserHisStatus> femaleGetReviewUserHisStatusHashMap) {
        Boolean changed=false;
        if (femaleGetReviewUserHisStatusHashMap.get("totalHealthInfo")!=null){
            // The "totalHealthInfo" entry is not tied to any grid item. Its review score goes into
            // the static AppPaths.counter, which other code can read.
            AppPaths.counter=femaleGetReviewUserHisStatusHashMap.get("totalHealthInfo").getReviewScore();
        }
        // Matches map keys to each item's tag. Items with no matching key keep their old status.
        // For example, if the map holds only "totalHealthInfo" and one tag A, only item A changes
        // and changed becomes true.
        for (int i = 0; i < evaluatingItems.size(); i++) {
            if (femaleGetReviewUserHisStatusHashMap.get(evaluatingItems.get(i).getTag()) != null) {
                evaluatingItems.get(i).setStatus(femaleGetReviewUserHisStatusHashMap.get(evaluatingItems.get(i).getTag()).getStatus());
                evaluatingItems.get(i).setFemaleGetReviewUserHisStatus(femaleGetReviewUserHisStatusHashMap.get(evaluatingItems.get(i).getTag()));
                changed=true;
            }
        }
        if (changed) {

            // changed can become true only when evaluatingItems has entries. Only showChisList
            // adds entries, and it creates the adapter at the same time, so the adapter is
            // non-null here.
            evaluatingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuestionnaires(List<QuestionnaireListBean> data) {
        // A null or empty result leaves the current list on screen untouched.
        if (data != null && data.size() > 0) {
            // The existing adapter is reused only when it already holds data. Otherwise a new
            // adapter, with its click listener, replaces it.
            if (questionnaireAdapter != null && questionnaireAdapter.getData() != null && questionnaireAdapter.getData().size() > 0) {
                questionnaireAdapter.setNewData(data);
            } else {
                questionnaireAdapter = new HealthQuestionnairesAdapter(data);
                rvHealthSelfTest.setAdapter(questionnaireAdapter);
                questionnaireAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry is read from the adapter's current data by position, so
                        // data swapped in later by setNewData is what the click uses.
                        if (questionnaireAdapter != null && questionnaireAdapter.getData() != null && questionnaireAdapter.getData().size() > 0) {
                            String linkUrl = questionnaireAdapter.getData().get(position).getUrl();
                            if (!TextUtils.isEmpty(linkUrl)) {
                                ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                                    new Intent()
                                        .putExtra("url", ApiClient.toPathUrl(linkUrl))
                                        .putExtra("titleBarName", questionnaireAdapter.getData().get(position).getPTitle())
                                            .putExtra("isReturnToUrl", false)
                                        .putExtra("isShowShare", false)
                                    , false,0);
                            } else {
                                // Shown when the entry's URL is null or empty, instead of opening
                                // an empty page.
                                ToastUtil.show("该地址没有找到");
                            }

                        }
                    }
                });
                questionnaireAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showProjectImages(List<ComCoopProjectImages> comCoopProjectImages) {
        // bindInvestigation reads indexes 0 to 5 by position and skips indexes past the end of
        // the list.
        if (comCoopProjectImages != null) {
            // Each call binds one index, and indexes at or past the list size leave that tile
            // unchanged. For example, a 4-item list fills tiles 1 to 4 and skips 5 and 6.
            bindInvestigation(comCoopProjectImages, 0, tvHealthInvestigation1, sdvHealthInvestigation1, rlHealthInvestigation1);
            bindInvestigation(comCoopProjectImages, 1, tvHealthInvestigation2, sdvHealthInvestigation2, rlHealthInvestigation2);
            bindInvestigation(comCoopProjectImages, 2, tvHealthInvestigation3, sdvHealthInvestigation3, llHealthInvestigation3);
            bindInvestigation(comCoopProjectImages, 3, tvHealthInvestigation4, sdvHealthInvestigation4, llHealthInvestigation4);
            bindInvestigation(comCoopProjectImages, 4, tvHealthInvestigation5, sdvHealthInvestigation5, llHealthInvestigation5);
            bindInvestigation(comCoopProjectImages, 5, tvHealthInvestigation6, sdvHealthInvestigation6, llHealthInvestigation6);

        }
    }

    @Override
    public void showChisDetail(List<Dic.ChisBean> list) {
        if (list != null) {
            // Copies each dictionary entry's Chinese name, description and value into an
            // ImageLink, building a fresh list on every call.
            List<ImageLink> list1=new ArrayList<>();
            for (Dic.ChisBean chisBean : list) {
                list1.add(new ImageLink(chisBean.getDicNameCn(),chisBean.getDicDesc(),chisBean.getDicValue()));
            }

            // banners is replaced by each new list. Later calls return early when the new list
            // equals the stored one.
            if (banners != null && banners.equals(list1)) {
                return;
            }
            banners = list1;
            // Runs only when the list differs, so a refresh with the same list does not rebuild
            // the banner.
            BannerUtils.showBanner(bannerTop, banners);
        }
    }

    /**
     * Binds one tile only when index is within the list and the entry is non-null. The listener
     * captures the list and index, so a later tap reads whatever the list holds at that index
     * then.
     */
    private void bindInvestigation(final List<ComCoopProjectImages> comCoopProjectImages, final int index, TextView tv, SimpleDraweeView sdv, View container) {
        if (comCoopProjectImages != null && index < comCoopProjectImages.size() && comCoopProjectImages.get(index) != null) {
            // Turns the literal backslash-n sequences in the title into real line breaks, then
            // renders it as HTML at the TextView's current text size.
            tv.setText(new HtmlSpanner().fromHtml(comCoopProjectImages.get(index).getTitle().replace("\\n", "\n"),(int)tv.getTextSize()));
            sdv.setImageURI(ApiClient.downloadUrl(comCoopProjectImages.get(index).getImageUrl()));
            if (container instanceof LinearLayout || container instanceof RelativeLayout) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tile whose title name contains "更多" opens the list screen instead of a
                        // web page. It works on the copy returned by DateUtil.deepCopyList, so the
                        // list the tiles read is never modified.
                        if (comCoopProjectImages.get(index).getTitleName().contains("更多")) {
                            List<ComCoopProjectImages> moreList=null;
                            try {
                                moreList= DateUtil.deepCopyList(comCoopProjectImages);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            moreList.remove(moreList.remove(index));
                            ((BaseActivity) getActivity()).openActivity(HealthSurveysMoreActivity.class
                                , new Intent().putExtra("comCoopProjectImagesList", (Serializable) moreList)
                                , false,0);
                        } else {
                            // Other tiles open a page only when a link is present. The user name
                            // is appended to the link, and line breaks are stripped from the title
                            // shown in the title bar.
                            if (comCoopProjectImages.get(index).getLinkUrl() != null) {
                                ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                                    new Intent()
                                        .putExtra("url", comCoopProjectImages.get(index).getLinkUrl() +
                                            AppContext.getInstance2().getUserName())
                                        .putExtra("titleBarName", comCoopProjectImages.get(index).getTitleName().replace("\n", ""))
                                        .putExtra("isReturnToUrl", false)
                                        .putExtra("isShowMore", false)
                                        .putExtra("isShowShare", true)
                                    , false,0);
                            }
                        }
                    }
                });
            }
        }


    }

    public void selectPage(int position) {
        // Passes the page position on to setMessageCount and does nothing else.
        setMessageCount(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar is set to white with light icons and the data is reloaded each time the
        // tab becomes visible, but only after initData has finished.
        if (isVisibleToUser && initialized) {
            ((BaseActivity) getActivity()).setStatusBar(true, R.color.white);
            ((BaseActivity) getActivity()).setLightStatusBar(true);
            refreshData();
        }
    }

    @OnClick({R.id.ly_health_risk_evaluate_more, R.id.ly_health_self_testing_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_health_risk_evaluate_more:
                // Sends the full evaluatingItems list, not the four shown, and does nothing while
                // the list is empty.
                if (evaluatingItems != null && evaluatingItems.size() > 0) {
                    ((BaseActivity) getActivity()).openActivity(AttentionHealthRisksActivity.class,
                        new Intent().putExtra("healthEvaluatingList", (Serializable) evaluatingItems)
                        , false,0);
                }
                break;
            case R.id.ly_health_self_testing_more:
                ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                    new Intent()
                        .putExtra("url", ApiClient.categoryPaperUrl("2",AppContext.getInstance2().getUserName()))
                        .putExtra("titleBarName", "健康自测")
                        .putExtra("isReturnToUrl", true)
                        .putExtra("isShowShare", true)
                    , false,0);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts in onStart and stops in onStop, so the banner rotates only while the
        // fragment is started.
        bannerTop.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        bannerTop.stopAutoPlay();
    }
}
