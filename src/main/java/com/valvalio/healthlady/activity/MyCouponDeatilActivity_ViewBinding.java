/*
 * Binds the seven TextViews of the coupon detail screen into MyCouponDeatilActivity through
 * ButterKnife. The constructor looks up each id under the root view and assigns the view to the
 * matching field, throwing if any view is missing or is not a TextView. unbind nulls the same
 * seven fields and releases the activity, so the views are not held after teardown.
 */
package com.valvalio.healthlady.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;

public class MyCouponDeatilActivity_ViewBinding implements Unbinder {
  private MyCouponDeatilActivity target;

  @UiThread
  public MyCouponDeatilActivity_ViewBinding(MyCouponDeatilActivity target) {
    // Uses the window's decor view as root, which only works once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponDeatilActivity_ViewBinding(MyCouponDeatilActivity target, View source) {
    this.target = target;

    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvParValue = Utils.findRequiredViewAsType(source, R.id.tv_par_value, "field 'tvParValue'", TextView.class);
    target.tvCouponName2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name2, "field 'tvCouponName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponDeatilActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponType = null;
    target.tvCouponName = null;
    target.tvCouponNum = null;
    target.tvCouponTime = null;
    target.tvExpireTime = null;
    target.tvParValue = null;
    target.tvCouponName2 = null;
  }
}
