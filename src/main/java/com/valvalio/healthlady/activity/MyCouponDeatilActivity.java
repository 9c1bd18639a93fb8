/*
 * Shows one coupon's details from the MyCoupon passed in under the extra key myCoupon. initExtras
 * stores the coupon. initData then fills the name, validity range, value and expiry hint, and
 * adjusts the layout by the coupon's English name. The screen uses a non-light status bar in blue.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DateUtils;

public class MyCouponDeatilActivity extends BaseActivity {
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_coupon_name2)
    TextView tvCouponName2;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_par_value)
    TextView tvParValue;
    MyCoupon coupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_deatil;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            // Stays null when no extras arrive, and initData reads coupon without a check, so
            // callers must supply it.
            coupon = (MyCoupon) extras.getSerializable("myCoupon");
        }
    }

    @Override
    protected Boolean isLightStatusBar() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_2d89f0;
    }

    @Override
    protected void initData() {
        showTitle("");
        tvCouponName.setText(coupon.getCouponNameCn());
        // The range text is the creation date, then " - ", then the expiry date, each formatted by
        // DateUtils.toMinuteString.
        tvExpireTime.setText(DateUtils.toMinuteString(coupon.getCreateDate()) + " - " + DateUtils.toMinuteString(coupon.getExpireDate()));
        tvCouponNum.setText(DateUtil.formatTwoDecimals(coupon.getCouponValue()));
        // Same value as tvCouponNum, with the 元 suffix appended.
        tvParValue.setText(DateUtil.formatTwoDecimals(coupon.getCouponValue()) + "元");
        tvCouponTime.setText(DateUtil.getExpireHint(coupon.getExpireDate()));

        // Only freeCoupon changes the layout: its type label is set, the name and number are
        // hidden but keep their space, and the second name view is shown. The three metal names,
        // and any other name, keep the default layout.
        switch (coupon.getCouponNameEn()){
            case "freeCoupon":
                tvCouponType.setText("免费券");
                tvCouponName.setVisibility(View.INVISIBLE);
                tvCouponNum.setVisibility(View.INVISIBLE);
                tvCouponName2.setVisibility(View.VISIBLE);
                break;
            case "copperCoupon":
            case "silverCoupon":
            case "goldCoupon":
                break;
        }
    }
}
