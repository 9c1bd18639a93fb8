/*
 * Runs the account page. It shows the user name, nickname and sign-in state read from the
 * AppContext singleton, hides either the expert-center row or the question row by role, and turns
 * row clicks into navigation. Some rows open activities directly, while others only call a loader
 * on the injected MinePresenter. The IntegralView callbacks at the end each open one activity
 * carrying the data they receive, and onIntegralFailed clears the session and returns to login.
 * Sign-in calls ApiClient directly, and the nickname can also change through an RxBus event.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.AboutActivity;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.activity.LoginActivity;
import com.valvalio.healthlady.activity.MyArchiveActivity;
import com.valvalio.healthlady.activity.MyCouponActivity;
import com.valvalio.healthlady.activity.MyPointActivity;
import com.valvalio.healthlady.activity.MyQuestionsActivity;
import com.valvalio.healthlady.activity.MyStartActivity;
import com.valvalio.healthlady.activity.ProblemConsultationActivity;
import com.valvalio.healthlady.activity.UserBaseInfoActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfoCenter;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.valvalio.healthlady.api.response.bean.HealthSignIn;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.MVPBaseFragment;
import com.valvalio.healthlady.contract.IntegralContract;
import com.valvalio.healthlady.presenter.MinePresenter;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ShareUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends MVPBaseFragment<MinePresenter>
        implements IntegralContract.IntegralView {
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String param1;
    private String param2;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_icon_image0)
    ImageView ivIconImage0;
    @BindView(R.id.tv_myquestion)
    TextView tvMyquestion;
    @BindView(R.id.rl_expert_center)
    RelativeLayout rlExpertCenter;
    @BindView(R.id.lan_expert_center)
    View lanExpertCenter;
    @BindView(R.id.rl_my_question)
    RelativeLayout rlMyQuestion;
    @BindView(R.id.lan_my_question)
    View lanMyQuestion;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM1, param1);
        args.putString(KEY_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(KEY_PARAM1);
            param2 = getArguments().getString(KEY_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initContent() {
        buildFragmentComponent().injectMyFragment(this);
    }

    @Override
    protected void initData() {
        // Only the user name and nickname are set here; the sign-in label and the role rows are
        // updated when the fragment becomes visible.
        tvUserName.setText("账号：" + AppContext.getInstance2().getUserName());
        refreshNickName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, it re-reads the nickname and sign-in level from
        // AppContext and re-applies the role rows and the status bar colour and light setting.
        if (isVisibleToUser) {
            refreshNickName();
            refreshSignInState();
            setupRoleViews();
            ((BaseActivity) getActivity()).setStatusBar(true, R.color.blue_2d89f0);
            ((BaseActivity) getActivity()).setLightStatusBar(false);
        }
    }

    private void setupRoleViews() {
        // Rows are only ever hidden here and never made visible again.
        if (AppPaths.pendingFlag) {/*若健康专家，我的提问隐藏*/
            rlMyQuestion.setVisibility(View.GONE);
            lanMyQuestion.setVisibility(View.GONE);
        } else {/*若女用户界面，专家中心隐藏*/
            rlExpertCenter.setVisibility(View.GONE);
            lanExpertCenter.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_top, R.id.tv_sign_in, R.id.ll_my_archive,
            R.id.ll_my_point, R.id.ll_my_start, R.id.rl_expert_center, R.id.rl_my_question,
            R.id.rl_answered_questionnaire, R.id.rl_my_coupon, R.id.rl_about, R.id.rl_share,
            R.id.rl_consent_agreement, R.id.rl_logout})
    public void onClick(View view) {
        // Several rows only call a presenter loader and open nothing themselves; the loader names
        // do not match the row ids, so go by the mapping below.
        switch (view.getId()) {
            case R.id.ll_top:
                presenter.loadStartInfo();
                break;
            case R.id.tv_sign_in:
                // Level 1 is the signed-in state, matching the label in refreshSignInState, so a
                // click after signing in sends no request.
                if (AppContext.getInstance2().getLevel() != 1) {
                    ApiClient.getInstance().getSignIn()
                            .subscribe(new ProgressSubscriber<HealthSignIn>() {
                                @Override
                                protected void onSuccess(HealthSignIn response) {
                                    // A response whose results flag is false counts as a failed
                                    // sign-in, the same as a request failure.
                                    if (response.isResults()) {
                                        // The local level is updated before the label refresh, so
                                        // the button switches to its signed-in text.
                                        AppContext.getInstance2().setLevel(1);
                                        ToastUtil.show(getContext().getResources().getString(R.string.sign_in_success));
                                        refreshSignInState();
                                        // The coupon dialog appears only when the response carries
                                        // at least one coupon, and its callback ignores the
                                        // result.
                                        if (response.getBaseUserCouponInfoList() != null && response.getBaseUserCouponInfoList().size() > 0)
                                            DialogUtil3.showCouponDialog(getActivity(), response.getCouponTitle(), response.getBaseUserCouponInfoList(), new ResultCallback() {
                                                @Override
                                                public void onResult(Object data) {

                                                }
                                            });
                                    } else
                                        ToastUtil.show(getContext().getResources().getString(R.string.sign_in_fail));
                                }

                                @Override
                                protected void onFailure(String msg) {
                                    // getContext() is called inside the callback, so the fragment
                                    // needs to still be attached when the response arrives.
                                    ToastUtil.show(getContext().getResources().getString(R.string.sign_in_fail));
                                }
                            });
                }
                break;
            case R.id.ll_my_archive:
                presenter.loadExpertInfo();
                break;
            case R.id.ll_my_point:
                presenter.loadIntegralHistory();
                break;
            case R.id.ll_my_start:
                presenter.loadIntegralDetail();
                break;
            case R.id.rl_my_coupon://进入我的优惠券界面
                ((BaseActivity) getActivity()).openActivity(MyCouponActivity.class);
                break;
            case R.id.rl_expert_center:
                presenter.loadIntegralMap();
                break;
            case R.id.rl_my_question:/*健康问答-- 我的提问*/
                ((BaseActivity) getActivity()).openActivity(MyQuestionsActivity.class,
                        new Intent().putExtra("qaType", ""), false, 0);
                break;
            // The questionnaire page URL is built from the current user name, and the extras turn
            // off the more and share menus.
            case R.id.rl_answered_questionnaire:/*健康问卷-- 已答问卷*/
                ((BaseActivity) getActivity()).openActivity(HealthArticleActivity.class,
                        new Intent()
                                .putExtra("url", ApiClient.getInstance().paperHistoryUrl(AppContext.getInstance2().getUserName()))
                                .putExtra("titleBarName", "已答问卷")
                                .putExtra("isReturnToUrl", true)
                                .putExtra("isGoBack", true)
                                .putExtra("isShowMore", false)
                                .putExtra("isShowShare", false)
                        , false, 0);
                break;
            case R.id.rl_about://关于我们
                ((BaseActivity) getActivity()).openActivity(AboutActivity.class);
                break;
            case R.id.rl_share://分享
                ShareUtil.share("", "", "");
                break;
            case R.id.rl_consent_agreement://隐私政策
                // Uses startActivity directly, unlike the other rows, and passes only the URL and
                // title extras.
                startActivity(new Intent(getActivity(), HealthArticleActivity.class)
                        .putExtra("url", "https://www.app-site.example/cdc/privacy.html")
                        .putExtra("titleBarName", "隐私政策"));
                break;
            case R.id.rl_logout:
                // The logout row only calls loadIntegralRules; no login state is cleared in this
                // method.
                presenter.loadIntegralRules();
                break;
        }
    }

    /**
     * Called by RxBus on the main thread for events tagged GET_HEALTH_INFO; a map without a
     * personName value leaves the nickname unchanged.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {@Tag("GET_HEALTH_INFO")})
    public void updateUserInfo(HashMap<String, String> healthInfo) {
        if (healthInfo.get("personName") != null) {
            // Saved to AppContext first, so later refreshes, such as when the page becomes visible
            // again, show the same name.
            AppContext.getInstance2().setNickName(healthInfo.get("personName"));
            refreshNickName();
        }
    }

    private void refreshNickName() {
        // An empty stored nickname shows the not-set placeholder instead.
        tvNickName.setText(AppContext.getInstance2().getNickName().equals("") ?
                "未设置昵称" : AppContext.getInstance2().getNickName());
    }

    private void refreshSignInState() {
        // Level 1 shows the signed-in label; any other level shows the sign-in prompt.
        tvSignIn.setText(AppContext.getInstance2().getLevel() == 1 ? "已签到" : "签到");
    }

    public interface UriCallback {
        void onResult(Uri data);
    }

    @Override
    public void onIntegralFailed() {
        // Clears the stored login and cached data before opening LoginActivity; NEW_TASK with
        // CLEAR_TASK starts login in a fresh task, so Back cannot return to this page.
        AppContext.clearLoginState();
        AppContext.clearCachedInfo();
        ((BaseActivity) getActivity())
                .openActivity(LoginActivity.class
                        , new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK), true, 1);
    }

    @Override
    public void showStartInfo(ListStart listStart) {
        // A null result opens nothing.
        if (listStart != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listStart", listStart);
            ((BaseActivity) getActivity()).openActivity(MyStartActivity.class
                    , new Intent().putExtras(bundle), false, 0);
        }
    }

    /**
     * Unlike showStartInfo, this has no null check; the value is put into the intent as an extra
     * unchanged.
     */
    @Override
    public void showExpertInfo(ExpExpertInfoCenter expExpertInfoCenter) {
        ((BaseActivity) getActivity()).openActivity(ProblemConsultationActivity.class,
                new Intent()
                        .putExtra("expExpertInfoCenterQueryServiceResponse", expExpertInfoCenter)
                , false, 0);
    }

    /**
     * The list is cast to Serializable, so its runtime class must implement it or the cast throws
     * ClassCastException.
     */
    @Override
    public void showIntegralHistory(List<FemaleGetHistorIntegrallInfo> femaleGetHistorIntegrallInfoList) {
        ((BaseActivity) getActivity()).openActivity(MyPointActivity.class
                , new Intent().putExtra("femaleGetHistorIntegrallInfoList", (Serializable) femaleGetHistorIntegrallInfoList)
                , false, 0);
    }

    /**
     * Both maps are cast to Serializable for the bundle, so their runtime classes must implement
     * it; isCanBack is sent with them.
     */
    @Override
    public void showIntegralDetail(Map<String, String> healthInfoMap, Map<String, String> userBaseInfoMap) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBaseInfoMap", (Serializable) userBaseInfoMap);/*档案信息*/
        bundle.putSerializable("healthInfoMap", (Serializable) healthInfoMap);/*健康信息*/
        bundle.putBoolean("isCanBack", true);
        ((BaseActivity) getActivity()).openActivity(MyArchiveActivity.class
                , new Intent().putExtras(bundle), false, 0);
    }

    /**
     * Sends only the base-info map, with isBackSave set, to UserBaseInfoActivity.
     */
    @Override
    public void showIntegralMap(Map<String, String> userBaseInfoMap) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBaseInfoMap", (Serializable) userBaseInfoMap);/*档案信息*/
        bundle.putBoolean("isBackSave", true);
        intent.putExtras(bundle);
        ((BaseActivity) getActivity()).openActivity(UserBaseInfoActivity.class
                , intent, false, 0);
    }
}
