package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvalio.healthlady.R;

/**
 * Fills each GroupViewHolder field by id. findRequiredView throws when an id is missing from the
 * inflated group view, and castView checks the view type, so layout and field types must match.
 */
public class UserInfoAdapter$GroupViewHolder$$ViewBinder<T extends UserInfoAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_image, "field \'ivImage\'");
        target.ivImage = (ImageView) finder.castView(view, R.id.iv_image, "field \'ivImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field \'tvName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_hint, "field \'tvHint\'");
        target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field \'tvHint\'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field \'tvSave\'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field \'tvSave\'");
        view = (View) finder.findRequiredView(source, R.id.iv_arrow_big, "field \'ivArrowBig\'");
        target.ivArrowBig = (ImageView) finder.castView(view, R.id.iv_arrow_big, "field \'ivArrowBig\'");
        view = (View) finder.findRequiredView(source, R.id.ll_bg, "field \'llBg\'");
        target.llBg = (LinearLayout) finder.castView(view, R.id.ll_bg, "field \'llBg\'");
        view = (View) finder.findRequiredView(source, R.id.group_lin_top, "field \'group_lin_top\'");
        // group_lin_top and group_lin_bottom are plain Views, so no cast is needed.
        target.group_lin_top = view;
        view = (View) finder.findRequiredView(source, R.id.group_lin_bottom, "field \'group_lin_bottom\'");
        target.group_lin_bottom = view;
    }

    /**
     * Clears every field set in bind so the holder stops referencing the views. Keep this list in
     * step with bind.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.tvHint = null;
        target.tvSave = null;
        target.ivArrowBig = null;
        target.llBg = null;
        target.group_lin_top = null;
        target.group_lin_bottom = null;
    }
}
