/*
 * Connects CommonwealFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by id, casts it to the declared type and writes it straight into the
 * fragment's fields. It then attaches click listeners to two "more" containers, and both forward
 * to the fragment's onClick. unbind reverses this by nulling every field and detaching both
 * listeners, and it may run only once per binding because a second call throws. Because the
 * binding writes the fragment's fields directly, none of them can be private.
 */
package com.valvalio.healthlady.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommonwealFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    private CommonwealFragment target;
    /**
     * Kept only so unbind can remove the click listener from this view; the fragment itself holds
     * no reference to it.
     */
    private View viewRiskEvaluateMore;
    private View viewSelfTestingMore;

    /**
     * Each lookup throws an exception that names the field (the quoted string) when the id is
     * missing from source or the view has another type. A layout change that drops or retypes one
     * of these ids therefore fails here, not later as a null field.
     */
    @UiThread
    public CommonwealFragment_ViewBinding(final CommonwealFragment target, View source) {
        this.target = target;
        // Temporary reused for the two click targets below. They are looked up as plain View
        // because only their click events are needed.
        View view;
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field \'svMain\'", MyScrollView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_frame, "field \'mPtrFrame\'", PtrClassicFrameLayout.class);
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field \'bannerTop\'", Banner.class);
        target.tvHealthInvestigation1 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_1, "field \'tvHealthInvestigation1\'", TextView.class);
        target.sdvHealthInvestigation1 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_1, "field \'sdvHealthInvestigation1\'", SimpleDraweeView.class);
        target.tvHealthInvestigation2 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_2, "field \'tvHealthInvestigation2\'", TextView.class);
        target.sdvHealthInvestigation2 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_2, "field \'sdvHealthInvestigation2\'", SimpleDraweeView.class);
        target.sdvHealthInvestigation3 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_3, "field \'sdvHealthInvestigation3\'", SimpleDraweeView.class);
        target.tvHealthInvestigation3 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_3, "field \'tvHealthInvestigation3\'", TextView.class);
        target.sdvHealthInvestigation4 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_4, "field \'sdvHealthInvestigation4\'", SimpleDraweeView.class);
        target.tvHealthInvestigation4 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_4, "field \'tvHealthInvestigation4\'", TextView.class);
        target.sdvHealthInvestigation5 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_5, "field \'sdvHealthInvestigation5\'", SimpleDraweeView.class);
        target.tvHealthInvestigation5 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_5, "field \'tvHealthInvestigation5\'", TextView.class);
        target.sdvHealthInvestigation6 = Utils.findRequiredViewAsType(source, R.id.sdv_health_investigation_6, "field \'sdvHealthInvestigation6\'", SimpleDraweeView.class);
        target.tvHealthInvestigation6 = Utils.findRequiredViewAsType(source, R.id.tv_health_investigation_6, "field \'tvHealthInvestigation6\'", TextView.class);
        target.rlHealthInvestigation1 = Utils.findRequiredViewAsType(source, R.id.rl_health_investigation_1, "field \'rlHealthInvestigation1\'", LinearLayout.class);
        target.rlHealthInvestigation2 = Utils.findRequiredViewAsType(source, R.id.rl_health_investigation_2, "field \'rlHealthInvestigation2\'", LinearLayout.class);
        target.llHealthInvestigation3 = Utils.findRequiredViewAsType(source, R.id.ll_health_investigation_3, "field \'llHealthInvestigation3\'", LinearLayout.class);
        target.llHealthInvestigation4 = Utils.findRequiredViewAsType(source, R.id.ll_health_investigation_4, "field \'llHealthInvestigation4\'", LinearLayout.class);
        target.llHealthInvestigation5 = Utils.findRequiredViewAsType(source, R.id.ll_health_investigation_5, "field \'llHealthInvestigation5\'", LinearLayout.class);
        target.llHealthInvestigation6 = Utils.findRequiredViewAsType(source, R.id.ll_health_investigation_6, "field \'llHealthInvestigation6\'", LinearLayout.class);
        target.rvHealthEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_health_evaluating, "field \'rvHealthEvaluating\'", RecyclerView.class);
        target.rvHealthSelfTest = Utils.findRequiredViewAsType(source, R.id.rv_health_self_testing, "field \'rvHealthSelfTest\'", RecyclerView.class);
        // The description names onClick, so a missing id reports which handler could not be
        // attached.
        view = Utils.findRequiredView(source, R.id.ly_health_risk_evaluate_more, "method \'onClick\'");
        viewRiskEvaluateMore = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so quick double taps reach onClick once. Both containers share target.onClick
        // and pass it the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_health_self_testing_more, "method \'onClick\'");
        viewSelfTestingMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target reference before anything else, so a second call sees null and throws
     * instead of working on fields that are already cleared. Every bound field is then nulled so
     * the fragment stops holding its old view tree.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonwealFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.svMain = null;
            target.mPtrFrame = null;
            target.bannerTop = null;
            target.tvHealthInvestigation1 = null;
            target.sdvHealthInvestigation1 = null;
            target.tvHealthInvestigation2 = null;
            target.sdvHealthInvestigation2 = null;
            target.sdvHealthInvestigation3 = null;
            target.tvHealthInvestigation3 = null;
            target.sdvHealthInvestigation4 = null;
            target.tvHealthInvestigation4 = null;
            target.sdvHealthInvestigation5 = null;
            target.tvHealthInvestigation5 = null;
            target.sdvHealthInvestigation6 = null;
            target.tvHealthInvestigation6 = null;
            target.rlHealthInvestigation1 = null;
            target.rlHealthInvestigation2 = null;
            target.llHealthInvestigation3 = null;
            target.llHealthInvestigation4 = null;
            target.llHealthInvestigation5 = null;
            target.llHealthInvestigation6 = null;
            target.rvHealthEvaluating = null;
            target.rvHealthSelfTest = null;
            // Listeners are removed before the references are dropped. The anonymous listeners
            // hold the fragment, so the old views would otherwise keep it reachable.
            this.viewRiskEvaluateMore.setOnClickListener(null);
            this.viewRiskEvaluateMore = null;
            this.viewSelfTestingMore.setOnClickListener(null);
            this.viewSelfTestingMore = null;
        }
    }
}
