/*
 * Shows a project's headline and a time-axis list that can be folded. A list given to newInstance
 * is stored in the arguments and read back in onCreate. initData then splits it by type: type "1"
 * items feed the headline, type "2" items feed the RecyclerView, and any other type is dropped.
 * When the time axis has more than foldCount items, only the first ones are shown, and the
 * see-more row later swaps in the full list. The full-text row unfolds the detail text in place.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.ProjectTimeAxisAdapter;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.model.ProjectTimeAxisItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoveDonationFragment2 extends BaseFragment {
    private static final String KEY_PROJECT_TIME_AXIS_LIST = "projectTimeAxisList";
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Full list from the arguments, mixing headline and time-axis items; it is null when the
     * fragment was built with the string factory.
     */
    List<ProjectTimeAxisItem> projectTimeAxisList;/*项目基本信息列表*/
    @BindView(R.id.rv_project_time_axis) RecyclerView rvProjectTimeAxis;
    ProjectTimeAxisAdapter adapter;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_detail) TextView tvDetail;
    @BindView(R.id.full_text_divider1) View fullTextDivider1;
    @BindView(R.id.full_text_divider2) View fullTextDivider2;
    @BindView(R.id.see_more_divider) View seeMoreDivider;
    @BindView(R.id.ll_top)LinearLayout llTop;
    @BindView(R.id.tv_see_more) TextView tvSeeMore;

   /**
    * Filled by initData from projectTimeAxisList; timeAxisItems is the full list the see-more
    * click hands to the adapter, and only the first headline item is ever shown.
    */
   List<ProjectTimeAxisItem> timeAxisItems=new ArrayList<>();
   List<ProjectTimeAxisItem> headlineItems=new ArrayList<>();

    @BindView(R.id.ll_main)LinearLayout llMain;

    /**
     * 项目时间轴列表：时间轴项目数可控制显示条数，当超出显示条数时，显示'查看更多'按钮
     */
    @BindView(R.id.rl_full_text) RelativeLayout rlFullText;
    @BindView(R.id.rl_see_more) RelativeLayout rlSeeMore;


    /**
     * When the list is folded, this is a subList view over timeAxisItems holding its first
     * foldCount entries; otherwise it stays empty and is not given to the adapter.
     */
    List<ProjectTimeAxisItem> visibleTimeAxisItems=new ArrayList<>();

    /**
     * True means the list starts folded because it has more than foldCount items; it is never
     * reset, and it only decides whether the see-more click has anything to unfold.
     */
    boolean expanded = false;
    /**
     * Largest count shown before unfolding: with 5 time-axis items the first 3 are shown, and with
     * exactly 3 all are shown and nothing folds.
     */
    int foldCount = 3;


    /**
     * The list is stored by serialization, so its runtime class must implement Serializable or the
     * cast throws ClassCastException.
     */
    public static LoveDonationFragment2 newInstance(List<ProjectTimeAxisItem> projectTimeAxisList) {
        LoveDonationFragment2 fragment = new LoveDonationFragment2();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROJECT_TIME_AXIS_LIST, (Serializable) projectTimeAxisList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the time-axis list unset, so initData hides the main layout and builds an adapter
     * with no items.
     */
    public static LoveDonationFragment2 newInstance(String param1, String param2) {
        LoveDonationFragment2 fragment = new LoveDonationFragment2();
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
            projectTimeAxisList= (List<ProjectTimeAxisItem>) getArguments().getSerializable(KEY_PROJECT_TIME_AXIS_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_donation_fragment2;
    }

    @Override
    protected void initData() {
        // INVISIBLE keeps the layout's space; the rest of the method still runs and sets up an
        // empty adapter.
        if(projectTimeAxisList==null||projectTimeAxisList.size()==0){
            llMain.setVisibility(View.INVISIBLE);
        }
        if(projectTimeAxisList!=null){
            for(ProjectTimeAxisItem item:projectTimeAxisList){
                // Items are sorted in list order, so the first type "1" item becomes the headline.
                if(item.getProType().equals("1")){
                    headlineItems.add(item);
                }else if(item.getProType().equals("2")){
                    timeAxisItems.add(item);
                }
            }
        }
        // Folds only when there are strictly more than foldCount items: 4 items give a 3-item
        // view, while 3 items stay unfolded.
        if(timeAxisItems!=null&&timeAxisItems.size()>foldCount&&timeAxisItems.size()!=0){
            expanded=true;
            visibleTimeAxisItems=timeAxisItems.subList(0,foldCount);
        }

       // With no headline item, both the title and the detail are removed from the layout.
       if(headlineItems!=null&&headlineItems!=null&&headlineItems.size()>0){
           tvTitle.setText(headlineItems.get(0).getProTitle());
           tvDetail.setText(headlineItems.get(0).getProContent());
       }else{
           tvTitle.setVisibility(View.GONE);
           tvDetail.setVisibility(View.GONE);
       }

        if (expanded){
                        //For init state. Show limited items.
            adapter = new ProjectTimeAxisAdapter(visibleTimeAxisItems);
        }else{
            //Show all items.
            adapter = new ProjectTimeAxisAdapter(timeAxisItems);
            // When unfolded, the see-more label text is cleared, but its row stays in place;
            // clicking it does nothing because expanded is false.
            tvSeeMore.setText("");
        }
        rvProjectTimeAxis.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProjectTimeAxis.setHasFixedSize(true);
        rvProjectTimeAxis.setItemAnimator(new DefaultItemAnimator());
        rvProjectTimeAxis.setAdapter(adapter);

    }

    @OnClick({R.id.rl_full_text, R.id.rl_see_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_full_text:/*查看全文*/
                // Removing the ellipsis and the single-line limit lets the detail wrap to its full
                // height; the row is then hidden because it has no further use.
                tvDetail.setEllipsize(null);
                tvDetail.setSingleLine(false);
                rlFullText.setVisibility(View.GONE);
                break;
            case R.id.rl_see_more:/*查看更多*/
                // Swaps in the full list, then hides the row and its divider; expanded stays true,
                // but the row can no longer be clicked.
                if(expanded) {
                    adapter.setItems(timeAxisItems);
                    rlSeeMore.setVisibility(View.GONE);
                    seeMoreDivider.setVisibility(View.GONE);
                }
                break;
        }
    }


}
