/*
 * Lists other users' diaries in a RecyclerView. When a row is tapped, it fetches that diary's
 * entries and opens HealthDiaryLogDeatilActivity with them. The list gets its data through
 * showOtherDiaries: the first call builds the adapter and layout, later calls replace the rows,
 * and every call installs a fresh item-click listener. The tap handler is asynchronous:
 * getDiaryDetails is keyed by the row's oid, and the success callback looks the row up again to
 * pass its diary user along.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthDiaryLogDeatilActivity;
import com.valvalio.healthlady.adapter.HealthDiaryOtherAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Other Health Diary Fragment
 */
public class DiaryLogFragment2 extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv_other_health_diary)
    RecyclerView rv;
    HealthDiaryOtherAdapter adapter;
    private String mParam1;
    private String mParam2;
    List<DiaryOtherBaseInfoQuery> otherDiaries = new ArrayList<>();

    public DiaryLogFragment2() {
    }

    public static DiaryLogFragment2 newInstance(String param1, String param2) {
        DiaryLogFragment2 fragment = new DiaryLogFragment2();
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
        return R.layout.fragment_diary_log2;
    }

    @Override
    protected void initData() {

    }

    /**
     * setHasFixedSize tells the RecyclerView that item changes never alter its own size, so it can
     * skip a relayout on updates. The click listener is set after both branches, so it covers a
     * new adapter as well as refreshed data; each call replaces the previous listener.
     */
    public void showOtherDiaries(List<DiaryOtherBaseInfoQuery> diaries) {
        if (adapter == null) {
            adapter = new HealthDiaryOtherAdapter(getActivity(), diaries);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setHasFixedSize(true);
            rv.setAdapter(adapter);
        } else {
            adapter.setNewData(diaries);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Taps are ignored while the adapter has no rows.
                if (DiaryLogFragment2.this.adapter.getData() == null || DiaryLogFragment2.this.adapter.getData().size() <= 0) {
                    return;
                }
                // Only the row's oid is taken from the data; the first two arguments are empty
                // strings. position is final so the subscriber below can read it, and the user
                // name is read from the adapter when the response arrives.
                ApiClient.getInstance().getDiaryDetails("", "", DiaryLogFragment2.this.adapter.getData().get(position).getOid())
                        .subscribe(new ProgressSubscriber<List<DiaryDetailLatestQuery>>(true) {
                            // The cast requires the list returned by the API layer to implement
                            // Serializable; otherwise it throws before the activity opens.
                            @Override
                            protected void onSuccess(List<DiaryDetailLatestQuery> s) {
                                ((BaseActivity)getActivity()).openActivity(HealthDiaryLogDeatilActivity.class,
                                        new Intent().putExtra("diaryDetailLatestQueries", (Serializable) s)
                                .putExtra("userName",DiaryLogFragment2.this.adapter.getData().get(position).getDiaryUser())
                                ,false,0);
                            }

                            @Override
                            protected void onFailure(String error) {
                                ToastUtil.show(error);
                            }
                        });
            }
        });
    }

}
