/*
 * Drives the health management tab: an advertising banner, a top expert with two groups, the
 * latest diary entry, and the user's check and integral data. The injected DiaryPresenter fetches
 * data through refreshAll, loadCheckInfo and pull-to-refresh. Results come back through the
 * OtherInfoContract view callbacks, the show* methods, which fill the bound views and update the
 * shared AppContext, AppPaths and IntegralInfo state. Click handlers open other activities, some
 * only after chained ApiClient requests succeed. The isPrepared flag keeps visibility callbacks
 * from touching the presenter or views before initData has run.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.FindDoctorActivity;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.HealthDiaryActivity;
import com.valvalio.healthlady.activity.HealthDiaryAddActivity;
import com.valvalio.healthlady.activity.HealthDiaryLogDeatilActivity;
import com.valvalio.healthlady.activity.OnlineInteractionActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.api.response.bean.ExpGroupInfo;
import com.valvalio.healthlady.api.response.bean.ExpTopExperOrGroup;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.contract.OtherInfoContract;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.manager.IntegralInfo;
import com.valvalio.healthlady.model.ImageLink;
import com.valvalio.healthlady.presenter.DiaryPresenter;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.ArticleNavigator;
import com.valvalio.healthlady.util.BannerUtils;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife from fragment_health_manage, and the presenter comes from
 * buildFragmentComponent, so neither is usable until the base fragment has inflated the layout and
 * run initContent.
 */
public class HealthManageFragment extends MVPBaseFragment<DiaryPresenter> implements OtherInfoContract.OtherInfoView {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.banner_bottom)
    Banner banner;

    @BindView(R.id.sdv_doctor)
    SimpleDraweeView sdvDoctor;

    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;

    @BindView(R.id.tv_doctor_article_title1)
    TextView tvDoctorArticleTitle1;

    @BindView(R.id.tv_doctor_article_desc1)
    TextView tvDoctorArticleDesc1;

    @BindView(R.id.tv_doctor_article_title2)
    TextView tvDoctorArticleTitle2;

    @BindView(R.id.tv_doctor_article_desc2)
    TextView tvDoctorArticleDesc2;

    @BindView(R.id.sdv_doctor_group1)
    SimpleDraweeView sdvDoctorGroup1;

    @BindView(R.id.sdv_doctor_group2)
    SimpleDraweeView sdvDoctorGroup2;

    @BindView(R.id.sdv_diary_head_image)
    SimpleDraweeView sdvDiaryHeadImage;

    @BindView(R.id.tv_diary_user_name)
    TextView tvDiaryUserName;

    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;

    @BindView(R.id.tv_diary_title)
    TextView tvDiaryTitle;

    @BindView(R.id.rl_latest_diary_introduction)
    LinearLayout rlLatestDiaryIntroduction;

    @BindView(R.id.rl_latest_diary_introduction_none)
    LinearLayout rlLatestDiaryIntroductionNone;

    @BindView(R.id.ly_not_expert_question)
    LinearLayout lyNotExpertQuestion;

    @BindView(R.id.ly_doctor)
    RelativeLayout lyDoctor;

    @BindView(R.id.ly_group1)
    RelativeLayout lyGroup1;

    @BindView(R.id.ly_group2)
    RelativeLayout lyGroup2;

    /**
     * The list currently shown in the banner; it stays null until the first showDictionaries call
     * with a non-null map, and banner clicks are ignored while it is null.
     */
    List<ImageLink> bannerItems;

    @BindView(R.id.rotate_header_frame)
    PtrClassicFrameLayout mPtrFrame;

    //标识视图是否已初始化完成
    private Boolean isPrepared = false;

    /**
     * Stores both values in the arguments Bundle rather than in fields, so the platform restores
     * them when it re-creates the fragment.
     */
    public static HealthManageFragment newInstance(String param1, String param2) {
        HealthManageFragment fragment = new HealthManageFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with its no-arg constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(PARAM1_KEY);
            mParam2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_manage;
    }

    @Override
    protected void initContent() {
        // Fills the presenter field through the fragment's dependency component; refreshData,
        // setUserVisibleHint and the RxBus handler all call presenter methods, so they depend on
        // this injection having run.
        buildFragmentComponent().injectHealthManageFragment(this);
    }

    @Override
    protected void initData() {
        showTitle(getContext().getResources().getString(R.string.health_manage));
        //设置轮播项点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerItems, which matches the banner only because
                // showDictionaries passes that same list to BannerUtils.showBanner.
                if (bannerItems != null) {
                    // Items with a null or empty url do nothing on click. Otherwise the user name
                    // is appended to the url with no separator, so the stored url must already end
                    // where the name belongs.
                    if (bannerItems.get(position).getUrl() != null && !"".equals(bannerItems.get(position).getUrl())) {
                        ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class, new Intent()
                                .putExtra("url", bannerItems.get(position).getUrl() + AppContext.getInstance2().getUserName())
                                .putExtra("titleBarName", bannerItems.get(position).getName()).putExtra("isShowShare", true), false, 0);
                    }
                }
            }
        });

        //自定义下拉刷新
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        //设置PtrHandler，在回调中刷新数据
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down gesture reloads all sections through the same path as the first
                // load.
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Lets the pull start only when the content is scrolled to its top, so normal
                // scrolling is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Keeps the header visible while refreshing, until refreshData calls refreshComplete.
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // Runs the first load before isPrepared is set, so a visibility hint that arrives during
        // initData cannot start a second refresh.
        refreshData();
        isPrepared = true;
    }

    private void emptyHook() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The host can deliver this hint before the view exists. The isPrepared check keeps the
        // casts, the status bar calls and the presenter refresh from running until initData has
        // finished. After that, every time the tab becomes visible, the white light status bar is
        // applied again and all data is reloaded.
        if (isVisibleToUser && isPrepared) {
            ((BaseActivity) getActivity()).setStatusBar(true, R.color.white);
            ((BaseActivity) getActivity()).setLightStatusBar(true);
            presenter.refreshAll();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play follows onStart/onStop, so the carousel stops cycling while the
        // fragment is not visible on screen.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.ly_free_question, R.id.ly_find_doctor, R.id.ly_health_diary_more, R.id.ly_doctor, R.id.ly_group_chat_more, R.id.btn_write_diary})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_free_question:

                // The click does nothing unless the free-question dictionary is already cached.
                // When it is, only its first child is used: the URL is the API base URL, then that
                // child's dicValue, then the login user id, and the title is the child's Chinese
                // name.
                if (DicCache.getInstance().hasDic("com.soho.exp.dictinary.freeQustion.dic")) {
                    List<Dic.ChisBean> freeQuestionDic = DicCache.getInstance().getDic("com.soho.exp.dictinary.freeQustion.dic").getChis();
                    ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class, new Intent()
                            .putExtra("url", ApiClient.getBaseUrl() + freeQuestionDic.get(0).getDicValue()
                                    + AppContext.getInstance2().getLoginUserId())
                            .putExtra("titleBarName", freeQuestionDic.get(0).getDicNameCn()), false, 0);

                }

                break;
            case R.id.ly_find_doctor:

                // The group request must succeed before the expert request starts. Only the expert
                // list is passed to FindDoctorActivity, cast to Serializable. A failure of either
                // request shows its message as a toast and opens nothing.
                ApiClient.getInstance().getMyGroupInfo(AppContext.getInstance2().getUserName(), "1", "10")
                        .subscribe(new ProgressSubscriber<ExpGroupInfo>() {
                            @Override
                            protected void onSuccess(final ExpGroupInfo expGroupInfo) {
                                ApiClient.getInstance().getExpertInfo(AppContext.getInstance2().getUserName(), "1", "10")
                                        .subscribe(new ProgressSubscriber<ExpExpertInfo>() {
                                            @Override
                                            protected void onSuccess(final ExpExpertInfo expExpertInfo) {
                                                ((BaseActivity) getActivity()).openActivity(FindDoctorActivity.class, new Intent().putExtra("expInfoList", (Serializable) expExpertInfo.getLsExpInfo()), false, 0);
                                            }

                                            @Override
                                            protected void onFailure(String msg) {
                                                ToastUtil.show(msg);
                                            }
                                        });
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.show(msg);
                            }
                        });

                break;
            case R.id.ly_health_diary_more:
                ((BaseActivity) getActivity()).openActivity(HealthDiaryActivity.class);
                break;
            // The doctor card and the "more" link of the group chat share one flow.
            case R.id.ly_doctor:
            case R.id.ly_group_chat_more:
                //chat onclick
                ApiClient.getInstance().getMyGroupInfo(AppContext.getInstance2().getUserName(), "1", "10")
                        .subscribe(new ProgressSubscriber<ExpGroupInfo>(getActivity(), true, false) {
                            @Override
                            protected void onSuccess(final ExpGroupInfo expGroupInfo) {
                                ApiClient.getInstance().getExpertInfo(AppContext.getInstance2().getUserName(), "1", "10")
                                        .subscribe(new ProgressSubscriber<ExpExpertInfo>(getActivity()) {
                                            @Override
                                            protected void onSuccess(final ExpExpertInfo expExpertInfo) {
                                                ((BaseActivity) getActivity()).openActivity(OnlineInteractionActivity.class, new Intent().putExtra("expGroupInfos", expGroupInfo).putExtra("expExpertInfos", expExpertInfo), false, 0);
                                            }

                                            @Override
                                            protected void onFailure(String msg) {
                                                ToastUtil.show(msg);
                                            }
                                        });
                            }

                            @Override
                            protected void onFailure(String msg) {
                                ToastUtil.show(msg);
                            }
                        });
                break;

            case R.id.btn_write_diary://写日记
                // The two diary kinds are built locally, not from the dictionary cache. Their ids
                // 0 and 1 are the list positions the dialog reports back.
                Dic dic = new Dic();
                List<Dic.ChisBean> items = new ArrayList<>();
                items.add(new Dic.ChisBean(0, "心理健康日记"));
                items.add(new Dic.ChisBean(1, "生理健康日记"));
                dic.setChis(items);
                DialogUtil3.showSingleSelectDialog(getActivity(), dic, -1, 1, new ResultCallback() {
                    @Override
                    public void onResult(Object obj) {
                        // A null result means no selection, so nothing opens.
                        if (obj != null) {
                            // The selected index is shifted to the server's diary type: index 0
                            // becomes type 1, the psychological diary, and index 1 becomes type 2,
                            // the physiological diary. showBaseInfo labels and colours the same
                            // "1" and "2" values.
                            int diaryType = (int) obj + 1;
                            Calendar calendar = GregorianCalendar.getInstance();
                            // Calendar.MONTH is zero-based, hence the +1. The parts are not
                            // zero-padded, so a single-digit month or day stays one digit in the
                            // "year-month-day" string.
                            String currentDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                            ((BaseActivity) getActivity()).openActivity(HealthDiaryAddActivity.class, new Intent()
                                    .putExtra("diaryType", diaryType)
                                    .putExtra("diaryIndex", 1)
                                    .putExtra("isUpdateHealthManageInfo", true)
                                    .putExtra("selectDay", currentDate), false, 0);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    private void refreshData() {
        // refreshComplete runs as soon as refreshAll returns, not when the show callbacks deliver
        // data, so the pull-down header can close before the sections update.
        presenter.refreshAll();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showDictionaries(Map<String, Dic> dicMap) {
        if (dicMap != null) {
            // Only the advertising dictionary is read from the map. Each child becomes an
            // ImageLink of its Chinese name, its description and its value turned into a full URL
            // by ApiClient.toPathUrl.
            List<Dic.ChisBean> chis = dicMap.get("com.soho.base.dictinary.advertising.dic").getChis();
            List<ImageLink> imageLinks = new ArrayList<>();
            for (Dic.ChisBean chi : chis) {
                imageLinks.add(new ImageLink(chi.getDicNameCn(), chi.getDicDesc(), ApiClient.toPathUrl(chi.getDicValue())));
            }

            // bannerItems takes each new list. A later list equal to it returns
            // early without redrawing the banner.
            if (bannerItems != null && bannerItems.equals(imageLinks)) {
                return;
            }
            bannerItems = imageLinks;

            // Runs only when the list differs from the one already shown, so an unchanged refresh
            // does not restart the carousel.
            BannerUtils.showBanner(banner, bannerItems);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("UPDATE_HEALTH_MANAGE_DIARY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateUserLatestDiaryIntroduction(Boolean state) {
        // Fired on the main thread by any post to the UPDATE_HEALTH_MANAGE_DIARY tag. It reloads
        // only the check info, and the Boolean payload is not read.
        presenter.loadCheckInfo();
    }

    @Override
    public void showBaseInfo(final DiaryOtherBaseInfoQuery info) {
        // A missing response, diary user or diary title all count as having no latest diary, which
        // shows the empty-state layout instead.
        if (info == null || TextUtils.isEmpty(info.getDiaryUser()) || TextUtils.isEmpty(info.getDiaryTitle())) {
            rlLatestDiaryIntroduction.setVisibility(View.GONE);
            rlLatestDiaryIntroductionNone.setVisibility(View.VISIBLE);
        } else {
            rlLatestDiaryIntroduction.setVisibility(View.VISIBLE);
            rlLatestDiaryIntroductionNone.setVisibility(View.GONE);
            tvDiaryUserName.setText(info.getDiaryUser());
            // The label treats "1" as a psychological diary and any other value as physiological.
            // The colour below changes only for "1" or "2", so any other value keeps whatever
            // colour the view already had.
            tvDiaryType.setText(info.getDiaryType().equals("1") ? "[心理健康日记]" : "[生理健康日记]");
            if ("1".equals(info.getDiaryType())) {
                tvDiaryType.setTextColor(getActivity().getResources().getColor(R.color.oranage_eba000));
            } else if ("2".equals(info.getDiaryType())) {
                tvDiaryType.setTextColor(getActivity().getResources().getColor(R.color.blue_1f9ccd));
            }
            tvDiaryTitle.setText(info.getDiaryTitle());
            // Each call replaces the previous listener, so a click always uses the oid from the
            // latest info. The details request sends an empty second argument, and the detail
            // screen gets a fixed display name rather than the user's name.
            rlLatestDiaryIntroduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiClient.getInstance().getDiaryDetails(AppContext.getInstance2().getUserName(), "", info.getOid())
                            .subscribe(new ProgressSubscriber<List<DiaryDetailLatestQuery>>(true) {
                                @Override
                                protected void onSuccess(List<DiaryDetailLatestQuery> diaryDetailLatestQueries) {
                                    ((BaseActivity) getActivity()).openActivity(HealthDiaryLogDeatilActivity.class, new Intent()
                                            .putExtra("diaryDetailLatestQueries", (Serializable) diaryDetailLatestQueries)
                                            .putExtra("userName", "我"), false, 0);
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

    @Override
    public void showTopExperts(final ExpTopExperOrGroup topInfo) {
        // The shared AppPaths.pendingFlag is true only when isExpert equals "1". A null response
        // leaves the earlier value in place.
        if (topInfo != null)
            AppPaths.pendingFlag = "1".equals(topInfo.getIsExpert());
        if (topInfo != null) {
            if (topInfo.getExpertInfo() != null) {
                tvDoctorName.setText(topInfo.getExpertInfo().getExpertName());
                sdvDoctor.setImageURI(ApiClient.downloadUrl(topInfo.getExpertInfo().getExpertPhoto()));
            }
            // The group list is read at index 0 and index 1, so it must hold at least two entries.
            // A null entry just leaves that slot's views and click listener as they were.
            if (topInfo.getGroupInfo() != null) {
                if (topInfo.getGroupInfo().get(0) != null) {
                    tvDoctorArticleTitle1.setText(topInfo.getGroupInfo().get(0).getGroupName());
                    tvDoctorArticleDesc1.setText(topInfo.getGroupInfo().get(0).getGroupDesc());
                    sdvDoctorGroup1.setImageURI(ApiClient.downloadUrl(topInfo.getGroupInfo().get(0).getGroupIcon()));
                    // The listener reads topInfo again at click time. It opens the group's URL
                    // with the group name as the title.
                    lyGroup1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArticleNavigator.openHealthArticle(getActivity(), topInfo.getGroupInfo().get(0).getGroupUrl(), topInfo.getGroupInfo().get(0).getGroupName());
                        }
                    });
                }

                if (topInfo.getGroupInfo().get(1) != null) {
                    tvDoctorArticleTitle2.setText(topInfo.getGroupInfo().get(1).getGroupName());
                    tvDoctorArticleDesc2.setText(topInfo.getGroupInfo().get(1).getGroupDesc());
                    sdvDoctorGroup2.setImageURI(ApiClient.downloadUrl(topInfo.getGroupInfo().get(1).getGroupIcon()));
                    lyGroup2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArticleNavigator.openHealthArticle(getActivity(), topInfo.getGroupInfo().get(1).getGroupUrl(), topInfo.getGroupInfo().get(1).getGroupName());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showCheckInfo(FemaleCheckInfoService checkInfo) {
        // Stores the profile-completeness value in shared AppPaths state for use elsewhere in the
        // app.
        AppPaths.lastValue = checkInfo.getUserBasicInfIsComplete();

        // Each integral field falls back to a default when the map value is null or empty:
        // totalScore to "0", integralLevel to "1", integralLevelTotal to "500" and
        // highIntegralLevel to "4". For example, an empty totalScore stores "0". The "" + prefix
        // turns the chosen value into a String.
        IntegralInfo.getInstance().setTotalScore("" + ((checkInfo.getUserBasicInfo().get("totalScore") != null && !"".equals(checkInfo.getUserBasicInfo().get("totalScore"))) ? checkInfo.getUserBasicInfo().get("totalScore") : "0"));
        IntegralInfo.getInstance().setIntegralLevel("" + ((checkInfo.getUserBasicInfo().get("integralLevel") != null && !"".equals(checkInfo.getUserBasicInfo().get("integralLevel"))) ? checkInfo.getUserBasicInfo().get("integralLevel") : "1"));
        IntegralInfo.getInstance().setMaxScore("" + ((checkInfo.getUserBasicInfo().get("integralLevelTotal") != null && !"".equals(checkInfo.getUserBasicInfo().get("integralLevelTotal"))) ? checkInfo.getUserBasicInfo().get("integralLevelTotal") : "500"));
        IntegralInfo.getInstance().setMaxLevel("" + ((checkInfo.getUserBasicInfo().get("highIntegralLevel") != null && !"".equals(checkInfo.getUserBasicInfo().get("highIntegralLevel"))) ? checkInfo.getUserBasicInfo().get("highIntegralLevel") : "4"));
        // Called only after all four fields are set, so the progress is worked out from one
        // consistent set of values.
        IntegralInfo.getInstance().refreshProgress();

        // The cached nickname is overwritten only when the server sends a non-empty personName
        // that differs from it.
        if (!TextUtils.isEmpty(checkInfo.getUserBasicInfo().get("personName")) && !AppContext.getInstance2().getNickName().equals(checkInfo.getUserBasicInfo().get("personName")))
            AppContext.getInstance2().setNickName(checkInfo.getUserBasicInfo().get("personName"));

        // Any isSign value other than 1 sets the level to 0.
        if (checkInfo.getIsSign() == 1) {
            AppContext.getInstance2().setLevel(1);
        } else {
            AppContext.getInstance2().setLevel(0);
        }
    }

    /**
     * Forwards the page to the base class's setMessageCount; this fragment keeps no page state of
     * its own.
     */
    public void selectTab(int page) {
        setMessageCount(page);
    }
}
