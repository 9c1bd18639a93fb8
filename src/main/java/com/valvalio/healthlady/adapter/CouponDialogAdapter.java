/*
 * Coupon list for a dialog: each MyCoupon row shows its description, an expiry hint and its value,
 * and free coupons swap the value area for a free label.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CouponDialogAdapter extends BaseQuickAdapter<MyCoupon, AutoViewHolder> {

    public CouponDialogAdapter(List<MyCoupon> data) {
        super(R.layout.item_dialog_coupon, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MyCoupon item) {
        bindCoupon(helper, item);
    }

    /**
     * 绑定
     */
    protected void bindCoupon(AutoViewHolder h, MyCoupon t) {
        h.setText(R.id.tv_title, t.getCouponDesc())
                .setText(R.id.tv_time, DateUtil.getExpireHint(t.getExpireDate()))
                .setText(R.id.tv_num, t.getCouponValue());
        // Both branches set both views, so a recycled row never keeps the other coupon kind's
        // visibility; the null-safe equals treats a missing name as a normal coupon.
        if ("freeCoupon".equals(t.getCouponNameEn())) {
            h.setVisible(R.id.tv_free_coupon, true);
            h.setVisible(R.id.rl_num, false);
        } else {
            h.setVisible(R.id.tv_free_coupon, false);
            h.setVisible(R.id.rl_num, true);
        }
    }

}
