/*
 * Shows the user's coupon list and opens a coupon's detail screen when a row is tapped. initData
 * only prepares the RecyclerView's layout manager, animator and white dividers. onInitFinished
 * requests the coupons from ApiClient; on success showCoupons builds a new MyCouponAdapter and
 * click listener, and on failure the message is shown as a toast. The tapped MyCoupon goes to
 * MyCouponDeatilActivity under the extra key myCoupon, which that screen reads back.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.MyCouponAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.rv_my_coupon)
    RecyclerView rvMyCoupon;
    /**
     * Null until the request succeeds, and replaced by a fresh adapter each time showCoupons runs.
     */
    MyCouponAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initExtras(Bundle extras) {
        // Nothing is read from the extras here; only the base behaviour runs.
        super.initExtras(extras);
    }

    @Override
    protected void initData() {
        showTitle("我的优惠券");
        rvMyCoupon.setHasFixedSize(true);
        rvMyCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvMyCoupon.setItemAnimator(new DefaultItemAnimator());
        rvMyCoupon.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.white))
                .sizeResId(R.dimen.size_28px)
                .build());
    }

    private void showCoupons(List<MyCoupon> myCoupons){
        adapter = new MyCouponAdapter(myCoupons);
        rvMyCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so position indexes the list passed to
                // showCoupons.
                MyCoupon myCoupon = (MyCoupon) adapter.getData().get(position);
                // MyCouponDeatilActivity reads this back with getSerializable under the same key,
                // so the two keys must stay in step.
                openActivity(MyCouponDeatilActivity.class, new Intent().putExtra("myCoupon", myCoupon),false , 0);
            }
        });
    }


    @Override
    protected void onInitFinished() {
        ApiClient.getInstance().getCoupons().subscribe(new ProgressSubscriber<List<MyCoupon>>(true) {
            @Override
            protected void onSuccess(List<MyCoupon> myCoupons) {
                showCoupons(myCoupons);
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.show(message);
            }
        });

    }
}
