/*
 * Shows a list of diary entries in a ListView and swaps in the diaty_none placeholder when there
 * are none. Entries arrive through showDiaries, which creates the adapter on first use and
 * afterwards hands it each new list. refresh reuses that path with the fragment's own emptied
 * list, so it always ends on the placeholder. initData sets nothing up, so the ListView has no
 * adapter until the first showDiaries or refresh call.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthDiaryLogAdapter;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DiaryLogFragment1 extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.diaty_none)
    LinearLayout diatyNone;
    private String mParam1;
    private String mParam2;
    HealthDiaryLogAdapter adapter;
    /**
     * Backing list that refresh empties. showDiaries has a parameter with the same name, so lists
     * passed to it are not stored here.
     */
    List<DiaryDetailLatestQuery> diaries = new ArrayList<>();

    public DiaryLogFragment1() {
    }

    public static DiaryLogFragment1 newInstance(String param1, String param2) {
        DiaryLogFragment1 fragment = new DiaryLogFragment1();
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
        return R.layout.fragment_diary_log1;
    }

    @Override
    protected void initData() {

    }

    public void refresh() {
        diaries.clear();
        showDiaries(diaries);
    }


    /**
     * A null list is still handed to the adapter and counts as empty, so the placeholder is shown.
     */
    public void showDiaries(List<DiaryDetailLatestQuery> diaries) {
    	if (adapter == null) {
            adapter = new HealthDiaryLogAdapter(getActivity(), diaries);
            mList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setDiaryList(diaries);
        }
        if (diaries != null && diaries.size() > 0) {
            mList.setVisibility(View.VISIBLE);
            diatyNone.setVisibility(View.GONE);
        } else {
            mList.setVisibility(View.GONE);
            diatyNone.setVisibility(View.VISIBLE);
        }
    }

}
