/*
 * Binds each MyCoupon in a list to one item_my_coupon row through BaseQuickAdapter, which calls
 * convert for every visible row with a recycled AutoViewHolder. convert forwards to bindCoupon.
 * bindCoupon fills in the description, the amount formatted to two decimals and the expiry day. It
 * hides the amount when the raw value is the string "0", then chooses the row background, badge
 * and text colours from the coupon's English name. Rows are recycled, so every view property a row
 * may need must be set on each bind.
 */
package com.valvalio.healthlady.adapter;

import android.support.annotation.Nullable;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.MyCoupon;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的现金券
 *
 */

public class MyCouponAdapter extends BaseQuickAdapter<MyCoupon, AutoViewHolder> {

    /**
     * The row layout is always item_my_coupon. The list may be null, as the annotation allows, and
     * is passed straight to BaseQuickAdapter.
     */
    public MyCouponAdapter(@Nullable List<MyCoupon> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, MyCoupon item) {
        // Does nothing beyond delegating, so all row binding lives in bindCoupon.
        bindCoupon(helper, item);
    }

    protected void bindCoupon(AutoViewHolder holder, MyCoupon coupon) {
        holder.setText(R.id.tv_title, coupon.getCouponDesc())//描述文案
                .setText(R.id.tv_num, DateUtil.formatTwoDecimals(coupon.getCouponValue()))//金额
                .setText(R.id.tv_time, "有效期至：" + DateUtils.toDayString(coupon.getExpireDate()));//有效期至

        // The check is on the raw string, so only exactly "0" hides the amount; a value such as
        // "0.00" stays visible and is shown through formatTwoDecimals.
        if ("0".equals(coupon.getCouponValue())) {
            // Both branches set visibility because a recycled row may arrive with the amount
            // hidden by an earlier zero-value coupon.
            holder.setVisible(R.id.tv_num, false);
        } else {
            holder.setVisible(R.id.tv_num, true);
        }

        //判断 现金券的类型
        switch (coupon.getCouponNameEn()) {
            // Each of the four cases sets the same six properties: two backgrounds, the badge text
            // and three text colours. A name outside these cases sets none of them, so the row
            // keeps the styling of whatever coupon it last showed. Switching on a null String
            // throws NullPointerException.
            case "copperCoupon"://铜券
                holder.setBackgroundRes(R.id.ly_coupon, R.drawable.coupon_bg_copper)
                        .setBackgroundRes(R.id.ly_coupon_type, R.drawable.shape_rounded_rectangle_conrners_60_brown_bd3500)
                        .setText(R.id.tv_coupon_type_name, "咨询券")
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.brown_bd3500))
                        .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.brown_bd3500))
                        .setTextColor(R.id.tv_coupon_type_name, mContext.getResources().getColor(R.color.white));
                break;
            case "silverCoupon"://银券
                holder.setBackgroundRes(R.id.ly_coupon, R.drawable.coupon_bg_silver)
                        .setBackgroundRes(R.id.ly_coupon_type, R.drawable.shape_rounded_rectangle_conrners_60_gray_777777)
                        .setText(R.id.tv_coupon_type_name, "咨询券")
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray_777777))
                        .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray_7b7b7b))
                        .setTextColor(R.id.tv_coupon_type_name, mContext.getResources().getColor(R.color.white));
                break;
            case "goldCoupon"://金券
                holder.setBackgroundRes(R.id.ly_coupon, R.drawable.coupon_bg_gold)
                        .setBackgroundRes(R.id.ly_coupon_type, R.drawable.shape_rounded_rectangle_conrners_60_brown_e97e00)
                        .setText(R.id.tv_coupon_type_name, "咨询券")
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.brown_e97e00))
                        .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.brown_e97e00))
                        .setTextColor(R.id.tv_coupon_type_name, mContext.getResources().getColor(R.color.white));
                break;
            // The free coupon reverses the scheme: white title and time text on a white badge with
            // a blue label, and the badge reads 免费券 instead of 咨询券.
            case "freeCoupon"://免费券
                holder.setBackgroundRes(R.id.ly_coupon, R.drawable.coupon_bg_free)
                        .setBackgroundRes(R.id.ly_coupon_type, R.drawable.shape_rounded_rectangle_conrners_60_white)
                        .setText(R.id.tv_coupon_type_name, "免费券")
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_coupon_type_name, mContext.getResources().getColor(R.color.blue_2d89f0));
                break;
        }
    }
}
