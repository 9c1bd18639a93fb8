/*
 * Shows a list of dynamics entries, limited to maxVisibleCount until the user asks for more. The
 * list is passed by serialization through newInstance and read back in onCreate. initData sets up
 * the RecyclerView with a divider and gives the adapter either a sub-list view or the whole list.
 * When everything already fits, the see-more row and both dividers around it are hidden; otherwise
 * the see-more click hands the full list to the adapter.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.LoveDynamicsAdapter;
import com.valvalio.healthlady.api.response.bean.LoveDynamics;
import com.valvalio.healthlady.base.BaseFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class LoveDonationFragment3 extends BaseFragment {
    private static final String KEY_LOVE_DYNAMICS_LIST = "loveDynamicsList";
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Required by initData, which reads its size without a null check; only the list factory sets
     * it.
     */
    List<LoveDynamics> loveDynamicsList;/*爱心动态列表*/
    /**
     * Sub-list view of the first maxVisibleCount entries of loveDynamicsList, set only when the
     * list is longer than that.
     */
    List<LoveDynamics> visibleLoveDynamicsList;
    @BindView(R.id.rv_love_dynamics) RecyclerView rvLoveDynamics;
    LoveDynamicsAdapter adapter;

    /**
     * 爱心动态列表：动态数可控制显示条数，当超出显示条数时，显示'查看更多'按钮
     */
    @BindView(R.id.rl_see_more) RelativeLayout rlSeeMore;
    @BindView(R.id.ll_main)LinearLayout llMain;
    @BindView(R.id.divider_30px)LinearLayout divider30px;
    @BindView(R.id.divider_1px)View divider1px;

    /**
     * Set to true when the list starts truncated, and never reset.
     */
    boolean expanded = false;
    /**
     * With 8 entries the first 5 are shown and see-more reveals all 8; with exactly 5, all are
     * shown and the see-more row is hidden.
     */
    int maxVisibleCount = 5;

    /**
     * The list's runtime class must implement Serializable, or the cast throws ClassCastException.
     */
    public static LoveDonationFragment3 newInstance(List<LoveDynamics> loveDynamicsList) {
        LoveDonationFragment3 fragment = new LoveDonationFragment3();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOVE_DYNAMICS_LIST, (Serializable) loveDynamicsList);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Does not set loveDynamicsList, which initData needs.
     */
    public static LoveDonationFragment3 newInstance(String param1, String param2) {
        LoveDonationFragment3 fragment = new LoveDonationFragment3();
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
            loveDynamicsList= (List<LoveDynamics>) getArguments().getSerializable(KEY_LOVE_DYNAMICS_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_donation_fragment3;
    }

    @Override
    protected void initData() {
            rvLoveDynamics.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLoveDynamics.setHasFixedSize(true);
            rvLoveDynamics.addItemDecoration(new
                            HorizontalDividerItemDecoration.Builder(getActivity())
                            .color(ContextCompat.getColor(getActivity(), R.color.gray_e0e0e0))
                            .sizeResId(R.dimen.divider)
                            .build()
            );
            rvLoveDynamics.setItemAnimator(new DefaultItemAnimator());
            // The comparison is strictly greater, so only lists longer than maxVisibleCount are
            // truncated.
            if (loveDynamicsList.size() > maxVisibleCount) {
                expanded = true;
                visibleLoveDynamicsList = loveDynamicsList.subList(0, maxVisibleCount);
            }
            if (expanded) {
                adapter = new LoveDynamicsAdapter(visibleLoveDynamicsList);
            }else{
                adapter = new LoveDynamicsAdapter(loveDynamicsList);
                // Nothing is held back, so the see-more row and both divider views around it are
                // removed from the layout.
                rlSeeMore.setVisibility(View.GONE);
                divider30px.setVisibility(View.GONE);
                divider1px.setVisibility(View.GONE);
            }
            rvLoveDynamics.setAdapter(adapter);
    }

    @OnClick(R.id.rl_see_more)
    public void onClick() {
        // No expanded check is needed because the row is visible only when the list was truncated;
        // the two dividers stay visible after the row is hidden.
        adapter.setNewData(loveDynamicsList);
        rlSeeMore.setVisibility(View.GONE);
    }


}
