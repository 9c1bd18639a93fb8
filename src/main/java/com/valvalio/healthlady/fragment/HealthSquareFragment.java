/*
 * Shows the health square screen: a top image banner, a three-column grid of subjects, a
 * two-column grid of hot doctor articles, and two tab pages in a ViewPager, all under a
 * pull-to-refresh layout. initData wires the lists, clicks and tabs; loadData then calls
 * refreshSpecials and loadSpecialFilters on the injected DoctorPresenter. The presenter answers
 * through the view callbacks below, which build or refresh the adapters and the banner. Clicks
 * open other activities through BaseActivity.openActivity and pass data in Intent extras. Reloads
 * happen on each pull and each time the page becomes visible after initData has run.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.ImageLink;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.HealthShowAllSubjectActivity;
import com.valvalio.healthlady.activity.HealthSubjectListActivity;
import com.valvalio.healthlady.adapter.HealthHotFdoctorAdapter;
import com.valvalio.healthlady.adapter.HealthSubjectAdapter;
import com.valvalio.healthlady.adapter.SectionsPagerAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.contract.SpecialDoctorContract;
import com.valvalio.healthlady.presenter.DoctorPresenter;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.BannerUtils;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.views.NoScrollViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthSquareFragment extends MVPBaseFragment<DoctorPresenter> implements SpecialDoctorContract.SpecialDoctorView {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";
    @BindView(R.id.rv_health_subject)
    RecyclerView rvHealthSubject;
    @BindView(R.id.rv_health_hot_fdoctor)
    RecyclerView rvHealthHotFdoctor;
    /**
     * Both adapters stay null until the first presenter result creates them; before that the grids
     * have no adapter, so no item clicks can reach them.
     */
    HealthSubjectAdapter                        subjectAdapter;
    HealthHotFdoctorAdapter                     hotDoctorAdapter;
    @BindView(R.id.banner_top)
    Banner                                      bannerTop;
    /**
     * Last banner list shown; showDictionaries compares new data with it to skip redundant banner
     * reloads.
     */
    List<ImageLink>                             banners;
    //    slice 滑动分类
    HealthColumnFdoctorFragment                 columnFragment;
    ConferenceSpecialFragment                   conferenceFragment;
    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout        sty;
    private SectionsPagerAdapter tabPagerAdapter;
    private List<Fragment>  fragments;

    @BindView(R.id.id_stickynavlayout_viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.smartrefreshLayout)
    SmartRefreshLayout smartrefreshLayout;

    /**
     * False until initData has bound listeners and tabs; setUserVisibleHint checks it because the
     * hint can arrive before the view exists.
     */
    Boolean loaded = false;

    private String   param1;
    private String   param2;
    /**
     * Titles follow the order of the fragments list built in initTabs: the column page first, the
     * conference page second.
     */
    private String[] tabTitles = {"精选推荐", "会议专题"};

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthSquareFragment.
     */
    public static HealthSquareFragment newInstance(String param1, String param2) {
        // The parameters travel in the arguments bundle, which the system restores when it
        // recreates the fragment, so onCreate reads them back from there.
        HealthSquareFragment fragment = new HealthSquareFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and both params then stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(PARAM1_KEY);
            param2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_square;
    }

    @Override
    protected void initContent() {
        // Supplies the injected members, including the presenter that loadData and the click
        // handlers call.
        buildFragmentComponent().injectHealthSquareFragment(this);
    }

    @Override
    protected void initData() {
        showTitle(getContext().getResources().getString(R.string.health_square));
        smartrefreshLayout.setEnableRefresh(true);
        smartrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Load-more is off; only a pull triggers loadData from this layout.
        smartrefreshLayout.setEnableLoadmore(false);

        rvHealthSubject.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        rvHealthHotFdoctor.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Nested scrolling is off so both grids scroll with the outer layout instead of on their
        // own.
        rvHealthSubject.setNestedScrollingEnabled(false);
        rvHealthHotFdoctor.setNestedScrollingEnabled(false);
        // A horizontal and a vertical divider together draw grid lines between the hot doctor
        // cells.
        rvHealthHotFdoctor.addItemDecoration(new
                HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_e0e0e0))
                .sizeResId(R.dimen.divider).build());
        rvHealthHotFdoctor.addItemDecoration(new
                VerticalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_e0e0e0))
                .sizeResId(R.dimen.divider).build());

        rvHealthSubject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose name is the literal 更多 opens the full subject screen; any other
                // item asks the presenter for that subject's doctors and passes position, so
                // showDoctors can find the subject again.
                if (subjectAdapter.getData() != null) {
                    if ("更多".equals(subjectAdapter.getData().get(position).getSpecialName())) {
                        if (subjectAdapter.getData() != null) {//已获取
                            List<ListSpecial.ListSpecialBean> specials = null;
                            try {
                                // The removals below act on the list returned by
                                // DateUtil.deepCopyList, not on subjectAdapter.getData() directly.
                                specials = DateUtil.deepCopyList(subjectAdapter.getData());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (ClassNotFoundException e1) {
                                e1.printStackTrace();
                            }
                            specials.remove(specials.remove(position));
                            ((BaseActivity) getActivity()).openActivity(HealthShowAllSubjectActivity.class,
                                    new Intent().putExtra("listSpecial", (Serializable) specials), false, 0);
                        } else {//未获取
                            // Requests subjects and, on success with a non-null list, opens the
                            // full subject screen with the adapter's current data; on failure the
                            // message is shown as a toast.
                            presenter.loadSpecials(new ProgressSubscriber<ListSpecial>() {

                                @Override
                                protected void onSuccess(final ListSpecial listSpecial) {
                                    if (listSpecial != null && listSpecial.getListSpecial() != null)
                                        ((BaseActivity) getActivity()).
                                                openActivity(HealthShowAllSubjectActivity.class,
                                                        new Intent().putExtra("listSpecial",
                                                                (Serializable) subjectAdapter.getData())
                                                        , false, 0);
                                }

                                @Override
                                protected void onFailure(final String message) {
                                    ToastUtil.show(message);
                                }
                            });
                        }
                    } else {
                        presenter.loadDoctors(subjectAdapter.getData().get(position).getId(), position);
                    }
                }
            }
        });

        rvHealthHotFdoctor.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens an article page for the tapped card only when data is non-empty.
                List<HealthHotFdoctor> data = hotDoctorAdapter.getData();
                // The URL joins the API base URL, the item's url, then the userId and fdoctorId
                // query text in that order; every '#' is stripped from the bar title, so #Sleep#
                // becomes Sleep.
                if (data != null && data.size() > 0) {
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                            new Intent()
                                    .putExtra("url", ApiClient.getBaseUrl() + data.get(position).getUrl() + "userId=" + AppContext.getInstance2().getLoginUserId() + "&fdoctorId=" + data.get(position).getFdoctorId())
                                    .putExtra("titleBarName", data.get(position).getFdoctorTitle().replace("#", ""))
                                    .putExtra("isShowShare", false)
                            , false, 0);
                }
            }

        });
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // A banner opens only when its url is non-null and non-empty; the user name is
                // appended directly to that url, and the page shows sharing and has its return and
                // back flags set.
                if (banners != null && banners.get(position).getUrl() != null && !"".equals(banners.get(position).getUrl())) {
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                            new Intent()
                                    .putExtra("url", banners.get(position).getUrl() + AppContext.getInstance2().getUserName())
                                    .putExtra("titleBarName", banners.get(position).getName())
                                    .putExtra("isReturnToUrl", true)
                                    .putExtra("isGoBack", true)
                                    .putExtra("isShowShare", true)
                            , false, 0);
                }
            }
        });

        // Tabs are built before the first load. Without AppPaths.enabledFlag, the first load comes
        // from pull-to-refresh or from becoming visible.
        initTabs();
        if (AppPaths.enabledFlag) {
            loadData();
        }
        loaded = true;
    }

    private void initTabs() {
        conferenceFragment = ConferenceSpecialFragment.newInstance("", "");
        columnFragment = HealthColumnFdoctorFragment.newInstance("", "");

        fragments = new ArrayList<>();//为FragmentPagerAdapter准备数据
        fragments.add(columnFragment);
        fragments.add(conferenceFragment);

        // The pager uses the child fragment manager, so both tab pages live as children of this
        // fragment.
        tabPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabPagerAdapter);
        // Swiping between pages is turned off; the SlidingTabLayout linked next switches pages
        // when a tab is tapped.
        mViewPager.setNoScroll(true);
        sty.setViewPager(mViewPager);
    }

    @Override
    public void showDoctors(final ListDoctorFactory listDoctorFactory, final int position) {
        // position is the one passed to loadDoctors, so the subject id and name come from the
        // adapter's current list at that index; a null result opens nothing.
        if (listDoctorFactory != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listDoctorFactory", listDoctorFactory);
            bundle.putString("specialId", subjectAdapter.getData().get(position).getId());
            bundle.putString("specialName", subjectAdapter.getData().get(position).getSpecialName());
            ((BaseActivity) getActivity()).openActivity(HealthSubjectListActivity.class, new Intent().putExtras(bundle), false, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, so it pauses while the fragment is
        // not started.
        bannerTop.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerTop.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after initData, it sets a white, light status bar and
        // reloads; hints before that are ignored because the views are not bound yet.
        if (isVisibleToUser) {
            if (loaded) {
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.white);
                ((BaseActivity) getActivity()).setLightStatusBar(true);
                loadData();
            }
        }
    }

    private void loadData() {
        // Both requests are only started here; finishRefresh runs right away, so the pull spinner
        // closes before their results arrive.
        presenter.refreshSpecials();
        presenter.loadSpecialFilters();
        smartrefreshLayout.finishRefresh();
    }

    @Override
    public void showDictionaries(final List<Dic.ChisBean> dics) {
        if (dics != null) {
            // Each dictionary entry becomes one ImageLink built from its dicNameCn, its dicDesc
            // and its dicValue converted by ApiClient.toPathUrl.
            List<ImageLink> banners1 = new ArrayList<>();
            for (Dic.ChisBean j : dics) {
                banners1.add(new ImageLink(j.getDicNameCn(), j.getDicDesc(), ApiClient.toPathUrl(j.getDicValue())));
            }
            if (banners == null) {
                banners = banners1;
            } else {
                // List.equals compares element by element, so when every ImageLink matches the
                // shown list the banner is left as it is; a null dics leaves everything unchanged.
                if (banners.equals(banners1) == true) {
                    return;
                }
                banners = banners1;
            }
            BannerUtils.setBannerImages(bannerTop, banners);
        }

    }

    @Override
    public void showSpecial(final ListSpecial listSpecial) {
        // The first result creates and attaches the adapter; later results swap its data in place.
        if (subjectAdapter == null) {
            subjectAdapter = new HealthSubjectAdapter(listSpecial.getListSpecial(), 6);
            rvHealthSubject.setAdapter(subjectAdapter);
        } else {
            subjectAdapter.setNewData(listSpecial.getListSpecial());
        }
    }

    @Override
    public void showHotDoctors(final List<HealthHotFdoctor> hotFdoctors){
        // The first result creates and attaches the adapter; later results replace its data.
        if (hotDoctorAdapter == null) {
            hotDoctorAdapter = new HealthHotFdoctorAdapter(hotFdoctors);
            rvHealthHotFdoctor.setAdapter(hotDoctorAdapter);
        } else {
            hotDoctorAdapter.setNewData(hotFdoctors);
        }
    }

    public void retryPage(int page) {
        // Passes the page value straight to setMessageCount.
        setMessageCount(page);
    }
}
