/*
 * Shows the user's health estimate as a score ring that counts up, a risk status with matching
 * status-bar and panel colours, and two completeness markers, and opens settings, user info or the
 * risk estimate on click. Health maps arrive from server calls whose subscribers call back into
 * the fragment, from RxBus events on the main thread, or from the cached map replayed when the
 * page becomes visible again; all of these end in applyHealthInfo, which parses the map into the
 * shared fields and then drives the views. Completeness alone arrives through setPersonComplete.
 * Binding and RxBus registration from onCreateView are undone in onDestroyView, and the count-up
 * runs on a worker thread gated by animating.
 */
package com.valvalio.healthlady.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.activity.HealthRiskEstimateActivity;
import com.valvalio.healthlady.activity.SystemSetActivity;
import com.valvalio.healthlady.activity.UserInfoActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.SchedulerTransformer;
import com.valvalio.healthlady.util.RingProgressAnimator;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.ColorfulRingProgressView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HealthEstimateFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private OnFragmentInteractionListener listener;

    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.crpv)
    ColorfulRingProgressView crpv;
    /**
     * Last non-empty map accepted by updateHealthInfo; setUserVisibleHint replays it once
     * dataLoaded is true.
     */
    Map<String, String> healthInfo;
    @BindView(R.id.ll_immediately_participate)
    LinearLayout llImmediatelyParticipate;
    @BindView(R.id.rl_crpv)
    RelativeLayout rlCrpv;
    @BindView(R.id.tv_healthStatus)
    TextView tvHealthStatus;
    @BindView(R.id.ll_health_info)
    LinearLayout llHealthInfo;
    @BindView(R.id.tv_complete2)
    TextView tvComplete2;
    @BindView(R.id.tv_complete1)
    TextView tvComplete1;
    private Unbinder unbinder;

    int personComplete = 0; // 完善度
    int totalScore = 0; // 健康总分
    int healthStatus = 3; //健康风险状态（1低风险，2潜在风险，3高风险）
    /**
     * Parsed from the map's complete value with the percent sign removed; exactly 100 clears the
     * second completeness marker, anything else shows it.
     */
    int completePercent = 0;

    /**
     * Hands the final score, ring and label to RingProgressAnimator; applyHealthInfo posts it
     * once, 100 ms after each render that has a non-zero score.
     */
    Runnable progressTicker = () -> new RingProgressAnimator().setProgress(totalScore, crpv, tvPercent);
    /**
     * True while a ScoreProgressRunnable thread is looping; volatile because the worker clears it
     * while the main thread reads it before deciding to start another.
     */
    private volatile boolean animating;
    Boolean dataLoaded = false; // 数据是否获取过了
    int progressCount = 0; // 当前显示的分数


    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler();

    /**
     * Milliseconds the worker sleeps per step, set to 1000 / totalScore so the count-up lasts
     * about one second whatever the score.
     */
    private int progressDelay = 0;

    public HealthEstimateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthEstimateFragment.
     */
    public static HealthEstimateFragment newInstance(String param1, String param2) {
        // Both strings go into the arguments bundle so onCreate can read them back, including
        // after the system recreates the fragment.
        HealthEstimateFragment fragment = new HealthEstimateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible matters; being hidden does nothing here.
        if (isVisibleToUser) {

            // On the first showing the status bar is set red, matching the default healthStatus of
            // 3, and the estimate is requested; later showings re-render the cached map without a
            // request, and applyHealthStatus then sets the status bar to the current state's
            // colour.
            if (!dataLoaded) {
                // 修改状态栏
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.red);

                loadHealthInfo();
            } else {
                applyHealthInfo(healthInfo);
            }
        }
    }

    // 接收健康状态信息并更新界面
    @Subscribe(
            tags = {
                    @Tag("GET_HEALTHSTATUS_INFO")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateByhealthStatusInfoSubscribe(HashMap<String, String> healthStatusInfo) {
        // Events on this tag take the same checked path as a server reply, so an empty map is
        // ignored.
        updateHealthInfo(healthStatusInfo);
    }

    // 接收用户完善度并更新界面
    @Subscribe(
            tags = {
                    @Tag("GET_PERSON_COMPLETE")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateByPersonCompleteSubscribe(Integer percent) {
        // The Integer is unboxed directly, so a null posted on this tag throws a
        // NullPointerException.
        setPersonComplete(percent.intValue());
    }


    // 更新界面
    public void updateHealthInfo(Map<String, String> healthStatusInfo) {
        // A null or empty map leaves the page, the cached map and dataLoaded as they were.
        if (healthStatusInfo == null || healthStatusInfo.size() <= 0)
            return;
        // Rendering happens before caching, so healthInfo is only assigned a map that has already
        // parsed without throwing.
        dataLoaded = true;
        applyHealthInfo(healthStatusInfo);
        healthInfo = healthStatusInfo;
    }

    // 设置界面的完善度显示
    public void setPersonComplete(int nPersonComplete) {
        // Skips the update when the value is unchanged; the comparison is against personComplete
        // as last written either here or by applyHealthInfo, which writes the same field.
        if (nPersonComplete == personComplete)
            return;
        personComplete = nPersonComplete;
        // Only the first marker is touched; exactly 100 clears it, and any other value, including
        // one above 100, shows the pending text.
        if (personComplete != 100)
            tvComplete1.setText("待完善");
        else
            tvComplete1.setText("");
    }

    // 从服务器获取该用户的健康评估数据
    public void loadHealthInfo() {

        String requestStr = "[]";
        // Same endpoint as loadPersonComplete; here the reply renders the whole map, and the
        // one-argument ProgressSubscriber constructor is used, while loadPersonComplete passes
        // false for showProgress.
        ApiClient.getInstance().getHealthInfo()
                .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                .subscribe(new HealthInfoSubscriber(this, getActivity()));
    }

    // 从服务器获取该用户的完善度
    public void loadPersonComplete() {
        String requestStr = "[]";
        // Same request as loadHealthInfo, but the reply only updates the first completeness
        // marker.
        ApiClient.getInstance().getHealthInfo()
                .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                .subscribe(new PersonCompleteSubscriber(this, getActivity(), false));
    }

    // 刷新界面
    private void applyHealthInfo(Map<String, String> info) {
        // With null, parsing is skipped and the fields keep their last values, so the page is
        // redrawn from the state already held.
        if (info != null) {
            // All four keys must be present and hold integer text once percent signs are removed,
            // or replace or parseInt throws; for example a complete value of 80% becomes 80.
            totalScore = Integer.parseInt(info.get("totalScore"));
            healthStatus = Integer.parseInt(info.get("healthStatus"));
            completePercent = Integer.parseInt(info.get("complete").replace("%", ""));
            personComplete = Integer.parseInt(info.get("personComplete").replace("%", ""));
        }
        if (completePercent != 100) {
            tvComplete2.setText("待完善");
        } else {
            tvComplete2.setText("");
        }
        if (personComplete != 100) {
            tvComplete1.setText("待完善");
        } else {
            tvComplete1.setText("");
        }
        // A score of zero counts as no estimate yet: healthStatus -1 shows the participate prompt
        // and skips the animation, which also keeps 1000 / totalScore below from dividing by zero.
        if (totalScore == 0) {
            healthStatus = -1;
        }
        applyHealthStatus(healthStatus);
        if (healthStatus != -1) {
            crpv.setPercent(totalScore);
            tvPercent.setText(totalScore + "");
            // This one-off post uses a new Handler created on the calling thread, separate from
            // progressHandler.
            new Handler().postDelayed(progressTicker, 100);
            // The count restarts from 0 on each render; for example totalScore 80 gives
            // progressDelay 1000 / 80 = 12 ms, so the worker reaches 80 after roughly one second.
            progressCount = 0;
            progressDelay = 1000 / totalScore;
            // While an earlier worker is still looping no second thread is started; the running
            // one keeps working from the shared count, score and delay fields.
            if (!animating) {
                animating = true;
                new Thread(new ScoreProgressRunnable()).start();
            }
        }
    }

    // 刷新状态栏颜色和健康状态显示
    private void applyHealthStatus(int healthState) {
        // Each known state sets the status bar and panel background to one colour and switches
        // between the score ring with status text and the participate prompt; any other value
        // changes nothing.
        switch (healthState) {
            case -1:
                // 没参加评估, 显示参与评估状态
                // 修改状态栏
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.pink_f47bb0);
                llHealthInfo.setBackgroundResource(R.color.pink_f47bb0);
                llImmediatelyParticipate.setVisibility(View.VISIBLE);
                rlCrpv.setVisibility(View.GONE);
                tvHealthStatus.setVisibility(View.GONE);
                break;
            case 1:
                tvHealthStatus.setText("健康风险低");
                // 修改状态栏
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.green);
                llHealthInfo.setBackgroundResource(R.color.green);
                llImmediatelyParticipate.setVisibility(View.GONE);
                rlCrpv.setVisibility(View.VISIBLE);
                tvHealthStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvHealthStatus.setText("潜在健康风险");
                // 修改状态栏
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.yellow);
                llHealthInfo.setBackgroundResource(R.color.yellow);
                llImmediatelyParticipate.setVisibility(View.GONE);
                rlCrpv.setVisibility(View.VISIBLE);
                tvHealthStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvHealthStatus.setText("健康风险高");
                // 修改状态栏
                ((BaseActivity) getActivity()).setStatusBar(true, R.color.red);
                llHealthInfo.setBackgroundResource(R.color.red);
                llImmediatelyParticipate.setVisibility(View.GONE);
                rlCrpv.setVisibility(View.VISIBLE);
                tvHealthStatus.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the public constructor instead of
        // newInstance.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_health_estimate, container, false);
        // Registers this fragment's @Subscribe methods; balanced by the unregister in
        // onDestroyView, so tagged events reach it while it has a view.
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Requested after binding because the reply writes to tvComplete1.
        loadPersonComplete();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        // Releases the ButterKnife bindings made in onCreateView, after the RxBus unregister
        // above.
        unbinder.unbind();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Counts progressCount up to totalScore, one step per progressDelay ms on a background thread,
     * posting a message with what set to 1 to progressHandler on every pass, and clears animating
     * once the count equals the score.
     */
    public class ScoreProgressRunnable implements Runnable {
        @Override
        public void run() {
            while (animating) {
                try {
                    Thread.sleep(progressDelay);
                    // The loop ends on the pass where the count already equals the score, so that
                    // pass still sleeps once more and sends one extra message.
                    if (progressCount == totalScore)
                        animating = false;
                    else
                        progressCount++;
                    Message localMessage = new Message();
                    localMessage.what = 1;
                    progressHandler.sendMessage(localMessage);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ButterKnife routes these four ids to this one handler, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_set, R.id.rl_health_estimate, R.id.rl_health_user_info, R.id.btn_lmmediately_participate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                ((BaseActivity)getActivity()).openActivity(SystemSetActivity.class);
                break;
            case R.id.rl_health_estimate:
                // Requests a fresh estimate; EstimateSubscriber renders it and then opens the risk
                // estimate screen.
                ApiClient.getInstance().queryEstimate()
                        .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                        .subscribe(new EstimateSubscriber(this, getActivity()));
                break;
            case R.id.rl_health_user_info:
                // 点击获取用户信息
                ApiClient.getInstance().getSelfInfo()
                        .compose(SchedulerTransformer.<Map<String, String>>applySchedulers())
                        .subscribe(new UserInfoSubscriber(this, getActivity()));
                break;
            // Opens the risk estimate with the values already held, without a request; the three
            // keys match those EstimateSubscriber sends.
            case R.id.btn_lmmediately_participate:
                // 参与健康风险评估
                Intent intent = new Intent(getActivity(), HealthRiskEstimateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("percent", totalScore);
                bundle.putInt("personComplete", personComplete);
                bundle.putInt("healthStatus", healthStatus);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).openActivity(HealthRiskEstimateActivity.class, intent, false, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards to the host captured in onAttach and does nothing if none was set.
     */
    public void notifyListener(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails here at attach time
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /** Shows the user's health estimate. */
    static class HealthInfoSubscriber extends ProgressSubscriber<Map<String, String>> {
        private final HealthEstimateFragment fragment;

        HealthInfoSubscriber(HealthEstimateFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(Map<String, String> healthInfo) {
            // Goes through updateHealthInfo, so an empty reply changes nothing and a non-empty one
            // is cached for later showings.
            fragment.updateHealthInfo(healthInfo);
        }

        @Override
        protected void onFailure(String msg) {
            // The message is shown as a toast; dataLoaded stays false, so the next time the page
            // becomes visible the request is sent again.
            ToastUtil.show(msg);
        }
    }

    /** Shows how complete the user's personal information is. */
    static class PersonCompleteSubscriber extends ProgressSubscriber<Map<String, String>> {
        private final HealthEstimateFragment fragment;

        PersonCompleteSubscriber(HealthEstimateFragment fragment, Context context, Boolean showProgress) {
            super(context, showProgress);
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(Map<String, String> healthInfo) {
            // Reads only personComplete from the same map the full estimate uses, e.g. 60% becomes
            // 60; if the key is missing, replace throws.
            fragment.setPersonComplete(Integer.parseInt(healthInfo.get("personComplete").replace("%", "")));
        }

        @Override
        protected void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    }

    /** Shows the fresh estimate and opens the risk estimate with it. */
    static class EstimateSubscriber extends ProgressSubscriber<Map<String, String>> {
        private final HealthEstimateFragment fragment;

        EstimateSubscriber(HealthEstimateFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(Map<String, String> estimate) {
            // If the reply is empty, updateHealthInfo returns early and the intent carries the
            // values already held.
            fragment.updateHealthInfo(estimate);
            Intent intent = new Intent().putExtra("percent", fragment.totalScore)
                    .putExtra("personComplete", fragment.personComplete).putExtra("healthStatus", fragment.healthStatus);
            ((BaseActivity) fragment.getActivity()).openActivity(HealthRiskEstimateActivity.class, intent, false, 0);
        }

        @Override
        protected void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    }

    /** Opens the user's information with the estimate shown here. */
    static class UserInfoSubscriber extends ProgressSubscriber<Map<String, String>> {
        private final HealthEstimateFragment fragment;

        UserInfoSubscriber(HealthEstimateFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(Map<String, String> userInfo) {
            // The cast needs the map's runtime class to implement Serializable, or it throws
            // ClassCastException; the score fields sent are those already held, since this reply
            // does not update them.
            Intent intent = new Intent().putExtra("userInfo", (Serializable) userInfo).putExtra("percent", fragment.totalScore)
                    .putExtra("personComplete", fragment.personComplete).putExtra("healthStatus", fragment.healthStatus);
            ((BaseActivity) fragment.getActivity()).openActivity(UserInfoActivity.class, intent, false, 0);
        }

        @Override
        protected void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    }
}
