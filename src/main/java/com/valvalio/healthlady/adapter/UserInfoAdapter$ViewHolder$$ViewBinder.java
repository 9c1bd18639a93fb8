package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.views.SwipeDragLayout;

/**
 * Fills each child-row ViewHolder field by id. findRequiredView throws when an id is missing from
 * the inflated item view, and castView checks that the view has the field's type. All three row
 * layouts are bound at once, so the item layout must contain every id, including the ones of rows
 * that stay hidden.
 */
public class UserInfoAdapter$ViewHolder$$ViewBinder<T extends UserInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_key, "field \'tvKey\'");
        target.tvKey = (TextView) finder.castView(view, R.id.tv_key, "field \'tvKey\'");
        view = (View) finder.findRequiredView(source, R.id.ll_left, "field \'llLeft\'");
        target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field \'llLeft\'");
        view = (View) finder.findRequiredView(source, R.id.tv_value, "field \'tvValue\'");
        target.tvValue = (TextView) finder.castView(view, R.id.tv_value, "field \'tvValue\'");
        view = (View) finder.findRequiredView(source, R.id.et_value, "field \'etValue\'");
        target.etValue = (EditText) finder.castView(view, R.id.et_value, "field \'etValue\'");
        view = (View) finder.findRequiredView(source, R.id.ll_middle, "field \'llMiddle\'");
        target.llMiddle = (LinearLayout) finder.castView(view, R.id.ll_middle, "field \'llMiddle\'");
        view = (View) finder.findRequiredView(source, R.id.iv_arrow_right_small, "field \'ivArrowSmall\'");
        target.ivArrowSmall = (ImageView) finder.castView(view, R.id.iv_arrow_right_small, "field \'ivArrowSmall\'");
        view = (View) finder.findRequiredView(source, R.id.ll_right, "field \'llRight\'");
        target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field \'llRight\'");
        view = (View) finder.findRequiredView(source, R.id.ll_bg, "field \'llBg\'");
        target.llBg = (LinearLayout) finder.castView(view, R.id.ll_bg, "field \'llBg\'");
        view = (View) finder.findRequiredView(source, R.id.rl_bg2, "field \'rlBg2\'");
        target.rlBg2 = (RelativeLayout) finder.castView(view, R.id.rl_bg2, "field \'rlBg2\'");
        view = (View) finder.findRequiredView(source, R.id.btn, "field \'btn\'");
        target.btn = (Button) finder.castView(view, R.id.btn, "field \'btn\'");
        view = (View) finder.findRequiredView(source, R.id.lin, "field \'lin\'");
        // lin is a plain View, so it is assigned without a cast.
        target.lin = view;
        view = (View) finder.findRequiredView(source, R.id.sdl_bg3, "field \'sdlBg3\'");
        // The cast requires sdl_bg3 to be a SwipeDragLayout in the item layout.
        target.sdlBg3 = (SwipeDragLayout) finder.castView(view, R.id.sdl_bg3, "field \'sdlBg3\'");
        view = (View) finder.findRequiredView(source, R.id.tv_key3, "field \'tvKey3\'");
        target.tvKey3 = (TextView) finder.castView(view, R.id.tv_key3, "field \'tvKey3\'");
        view = (View) finder.findRequiredView(source, R.id.tv_value3, "field \'tvValue3\'");
        target.tvValue3 = (TextView) finder.castView(view, R.id.tv_value3, "field \'tvValue3\'");
        view = (View) finder.findRequiredView(source, R.id.iv_trash, "field \'ivTrash\'");
        target.ivTrash = (ImageView) finder.castView(view, R.id.iv_trash, "field \'ivTrash\'");
    }

    @Override
    public void unbind(T target) {
        target.tvKey = null;
        target.llLeft = null;
        target.tvValue = null;
        target.etValue = null;
        target.llMiddle = null;
        target.ivArrowSmall = null;
        target.llRight = null;
        target.llBg = null;
        target.rlBg2 = null;
        target.btn = null;
        target.lin = null;
        target.sdlBg3 = null;
        target.tvKey3 = null;
        target.tvValue3 = null;
        target.ivTrash = null;
    }
}
