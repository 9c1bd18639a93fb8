/*
 * Shows a paged list of health salons in a RecyclerView and opens a salon's web page when a row is
 * tapped. initData requests page 1 through loadSalons, and its success builds the adapter once in
 * showSalons. After that, the adapter's load-more callback drives loadMoreSalons and appendSalons,
 * which fetch the next page and append it. pageNo is the shared cursor and moves one page forward
 * when the adapter is first built and after each load-more response. Request failures appear as a
 * toast, and a failed load-more also puts the adapter's footer into its failure state.
 */
package com.valvalio.healthlady.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.adapter.HealthConferenceSpecialAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.HealthSalon;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ConferenceSpecialFragment extends BaseFragment {
    /**
     * Bundle keys for the two string arguments that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv_conference_special)
    RecyclerView rvConferenceSpecial;
    private String mParam1;
    private String mParam2;
    HealthConferenceSpecialAdapter adapter;

    /**
     * Next page to request, starting at 1. showSalons advances it when it first builds the
     * adapter, and appendSalons advances it after every load-more response, empty or not.
     */
    private int pageNo = 1;
    /**
     * Page size sent by loadMoreSalons. appendSalons tests the response count against a literal
     * 10, which matches this value.
     */
    private final int pageSize = 10;

    public ConferenceSpecialFragment() {
    }

    /**
     * Arguments go through setArguments rather than a constructor so they survive the system
     * recreating the fragment; that recreation uses the empty public constructor above.
     */
    public static ConferenceSpecialFragment newInstance(String param1, String param2) {
        ConferenceSpecialFragment fragment = new ConferenceSpecialFragment();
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
        return R.layout.fragment_conference_special;
    }

    @Override
    protected void initData() {
        rvConferenceSpecial.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConferenceSpecial.setItemAnimator(new DefaultItemAnimator());
        rvConferenceSpecial.setNestedScrollingEnabled(false);
        loadSalons(pageNo+"", "10");
    }

    public void loadSalons(String pageNo, String pageSize) {
        ApiClient.getInstance().getSalons(pageNo,pageSize).subscribe(new ProgressSubscriber<List<HealthSalon>>(){
                    @Override
                    protected void onSuccess(List<HealthSalon>  s) {
                        showSalons(s);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(error);
                    }
                }
        );
    }

    /**
     * A null or empty result is ignored and any existing list stays as it is. If the adapter
     * already holds rows, the new list replaces them. Otherwise a fresh adapter is built with
     * divider, click and load-more handlers, and pageNo moves from 1 to 2 so the first load-more
     * asks for the second page.
     */
    public void showSalons(List<HealthSalon> salons) {
        if (salons == null || salons.size() <= 0) {
            return;
        }
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.setNewData(salons);
        } else {
            adapter = new HealthConferenceSpecialAdapter(salons);
            rvConferenceSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The divider uses colour gray_e0e0e0 and thickness R.dimen.divider, inset 38 pixels
            // on the left and on the right.
            rvConferenceSpecial.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(
                            getActivity(), R.color.gray_e0e0e0)).sizeResId(R.dimen.divider).margin(38 ,38).build());
            rvConferenceSpecial.setAdapter(adapter);
            pageNo++;
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked row is read from this fragment's adapter field, not from the
                    // callback parameter. The URL is the API base URL, then the salon's path, then
                    // "userId=<user name>&salonId=<id>". No separator is inserted, so the path
                    // itself has to supply one such as "?". The page opens with the salon title in
                    // the title bar, isReturnToUrl false and isShowShare true.
                    if (ConferenceSpecialFragment.this.adapter != null && ConferenceSpecialFragment.this.adapter.getData() != null && ConferenceSpecialFragment.this.adapter.getData().size() > 0) {
                        String salonUrl = ApiClient.getBaseUrl() + ((HealthSalon)ConferenceSpecialFragment.this.adapter.getData().get(position)).getSalonUrl() + "userId=" + AppContext.getInstance2().getUserName() + "&salonId=" + ((HealthSalon)ConferenceSpecialFragment.this.adapter.getData().get(position)).getSalonId();
                        ((BaseActivity)getActivity()).openActivity(HealthArticleActivity.class, new Intent().
                                        putExtra("url",salonUrl)
                                        .putExtra("titleBarName",((HealthSalon)ConferenceSpecialFragment.this.adapter.getData().get(position)).getSalonTitle())
                        .putExtra("isReturnToUrl",false).putExtra("isShowShare",true), false, 0);
                    }
                }
            });

            // CustomLoadMoreView supplies the footer shown while loading, at the end of the data
            // and after a failure. The listener is tied to rvConferenceSpecial, so scrolling near
            // its last row calls loadMoreSalons.
            adapter.setLoadMoreView(new CustomLoadMoreView());
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreSalons();
                }
            }, rvConferenceSpecial);
        }
    }

    /**
     * Requests the page at the current pageNo. pageNo is not advanced here; appendSalons advances
     * it once the response arrives.
     */
    private void loadMoreSalons() {
        String pn = String.valueOf(pageNo);
        String ps = String.valueOf(pageSize);
        ApiClient.getInstance().getSalons(pn, ps).subscribe(new ProgressSubscriber<List<HealthSalon>>()
        {
            @Override
            protected void onSuccess(List<HealthSalon> smm) {
                appendSalons(false, smm);
            }

            @Override
            protected void onFailure(String error) {
                // loadMoreFail switches the footer to its failure state so the user can retry.
                // pageNo is unchanged, so a retry asks for the same page.
                ConferenceSpecialFragment.this.adapter.loadMoreFail();
                ToastUtil.show(error);
            }
        });
    }

    /**
     * Example: with pageNo 2 and a response of 7 rows, pageNo becomes 3, the rows are appended,
     * and loadMoreEnd(false) stops further requests while showing the end footer. A response of 10
     * rows instead calls loadMoreComplete, so the next scroll to the bottom requests page 3. A
     * null or empty response appends nothing and also ends loading. loadMoreSalons passes clean
     * false; clean true would replace the data instead and pass true to loadMoreEnd, which hides
     * the footer.
     */
    private void appendSalons(boolean clean, List smm) {
        ++this.pageNo;
        int newNum = smm == null?0:smm.size();
        if (clean) {
            this.adapter.setNewData(smm);
        } else if (newNum > 0) {
            this.adapter.addData(smm);
        }

        if (newNum < 10) {
            this.adapter.loadMoreEnd(clean);
        } else {
            this.adapter.loadMoreComplete();
        }
    }
}
