/*
 * Shows a pull-to-refresh list of health square topics loaded from the API, and when a topic is
 * tapped, fetches its contents and opens a list screen with both. The first load is scheduled
 * once, 100 ms after the fragment first becomes visible. Later loads start when the list is pulled
 * down through RefreshHandler. Both paths call fetchTopics, whose TopicsSubscriber stores the
 * result in the shared topics field and calls showTopics. Row clicks go through ItemClickListener
 * to openTopic, which looks the topic up by position in that same field. The nested static classes
 * reach the fragment through the reference they hold.
 */
package com.valvalio.healthlady.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.activity.HealthSquareListActivity;
import com.valvalio.healthlady.activity.SystemSetActivity;
import com.valvalio.healthlady.adapter.HealthSquareAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.ResponseTransformers;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.HealthSquareTopicsBean;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.util.ToastUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthSquareOldFragment extends BaseFragment {
    /**
     * Keys for the newInstance arguments; onCreate reads them back with the same literal strings.
     */
    private static final String ARG_PARAM1_KEY = "param1";
    private static final String ARG_PARAM2_KEY = "param2";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lv_health_square)
    ListView lvHealthSquare;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.rotate_header_frame)
    PtrClassicFrameLayout mPtrFrame;
    private Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    /**
     * Null until the first successful load; each load replaces it, and its positions match the
     * list rows because the adapter is built from it.
     */
    List<HealthSquareTopicsBean> topics;
    /**
     * Set as soon as the fragment first becomes visible, even if that load then fails, so a failed
     * first load is not retried automatically and needs a pull-down.
     */
    Boolean hasAutoRefreshed = false;

    public HealthSquareOldFragment() {
    }

    /**
     * Keeps both strings in the arguments bundle rather than fields, so they survive the fragment
     * being recreated and reach onCreate.
     */
    public static HealthSquareOldFragment newInstance(String param1, String param2) {
        HealthSquareOldFragment fragment = new HealthSquareOldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null) {
            this.mParam1 = this.getArguments().getString("param1");
            this.mParam2 = this.getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_health_square_old, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        this.initViews();
        return v;
    }

    private void initViews() {
        this.tvTitle.setText("健康广场");
        this.ivSet.setVisibility(View.VISIBLE);
        // Ties the header's last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new RefreshHandler(this));
    }

    /**
     * Sends request code "TE0100" with an empty JSON object as data and unwraps the reply to a
     * ListSpecial; the false is TopicsSubscriber's showProgress flag.
     */
    final void fetchTopics() {
        ApiClient.getApiService().getListSpecial(new DataRequest<>("TE0100", "{}")).compose(ResponseTransformers.<ListSpecial>transformSimpleResponse())
                .subscribe(new TopicsSubscriber(this, this.getActivity(),false));
    }

    /**
     * The index is also handed to the subscriber so that, on success, it can pass the same topic
     * bean to the next screen; this requires topics to be loaded.
     */
    final void openTopic(int index) {
        String topicId = this.topics.get(index).getTopicId();
        ApiClient.getInstance().getDoctorList(topicId, 1, 100).subscribe(new TopicClickSubscriber(this, this.getActivity(), index));
    }

    final void showTopics() {
        // Skips when nothing is loaded yet or the views were unbound in onDestroyView, since
        // ButterKnife sets the bound fields back to null.
        if(this.topics != null && this.lvHealthSquare != null) {
            // A new adapter is built on every load instead of updating the old one.
            HealthSquareAdapter adapter = new HealthSquareAdapter(this.getActivity(), this.topics);
            this.lvHealthSquare.setAdapter(adapter);
            this.lvHealthSquare.setOnItemClickListener(new ItemClickListener(this));
            // Ends the pull header's refresh animation; onFailure does the same so the header does
            // not stay spinning.
            mPtrFrame.refreshComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        if (isVisibleToUser) {
            ((BaseActivity) getActivity()).applyStatusBar();
            if(!hasAutoRefreshed){
                // Posted on mPtrFrame, so it needs the views to be bound already; it calls
                // fetchTopics directly instead of triggering the pull animation.
                mPtrFrame.postDelayed(new DelayedRefreshTask(this), 100L);
                hasAutoRefreshed = true;
            }
        }
    }

    @OnClick({R.id.iv_set})
    public void onClick() {
        ((BaseActivity)this.getActivity()).openActivity(SystemSetActivity.class);
    }

    /** Pull to refresh: reloads the topics when the list is at its top. */
    static class RefreshHandler implements PtrHandler {
        private final HealthSquareOldFragment fragment;

        RefreshHandler(HealthSquareOldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            fragment.fetchTopics();
        }
    }

    /** The first automatic load of the topics. */
    static class DelayedRefreshTask implements Runnable {
        private final HealthSquareOldFragment fragment;

        DelayedRefreshTask(HealthSquareOldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.fetchTopics();
        }
    }

    /** Keeps the loaded topics and shows them. */
    static class TopicsSubscriber extends ProgressSubscriber<ListSpecial> {
        private final HealthSquareOldFragment fragment;

        TopicsSubscriber(HealthSquareOldFragment fragment, Context context, Boolean showProgress) {
            super(context, showProgress);
            this.fragment = fragment;
        }

        @Override
        protected void onSuccess(ListSpecial listSpecial) {
            // Copies the server list into a new ArrayList so the fragment keeps its own list.
            fragment.topics = new ArrayList<HealthSquareTopicsBean>(listSpecial.getListSpecial());
            fragment.showTopics();
        }

        @Override
        protected void onFailure(String msg) {
            // The view may already be destroyed when the reply arrives.
            if (fragment.mPtrFrame != null) {
                fragment.mPtrFrame.refreshComplete();
            }
            ToastUtil.show(msg);
        }
    }

    /** Opens the topic at index with the contents the server answered for it. */
    static class TopicClickSubscriber extends ProgressSubscriber<ListDoctorFactory> {
        private final HealthSquareOldFragment fragment;
        private final int index;

        TopicClickSubscriber(HealthSquareOldFragment fragment, Context context, int index) {
            super(context);
            this.fragment = fragment;
            this.index = index;
        }

        @Override
        protected void onSuccess(ListDoctorFactory topicInfo) {
            // Passes the tapped topic bean and its content list as extras; the Serializable cast
            // throws at runtime if the returned list is not serializable.
            Intent intent = new Intent()
                    .putExtra("healthSquareTopInfo", fragment.topics.get(index))
                    .putExtra("healthSquareContentList", (Serializable) topicInfo.getListFactory());
            ((BaseActivity) fragment.getActivity()).openActivity(HealthSquareListActivity.class, intent, false, 0);
        }

        @Override
        protected void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    }

    static class ItemClickListener implements AdapterView.OnItemClickListener {
        private final HealthSquareOldFragment fragment;

        ItemClickListener(HealthSquareOldFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is used directly as an index into topics, because the adapter rows come
            // from that list; for example, tapping the third row opens topics.get(2).
            fragment.openTopic(position);
        }
    }
}
