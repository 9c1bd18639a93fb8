package com.valvalio.healthlady.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.valvalio.healthlady.activity.NoticeActivity;
import com.valvalio.healthlady.base.BaseActivity;

/**
 * The title bar's right button (the message bell) opens the system messages.
 */
class TitleRightClickListener implements View.OnClickListener {
    private final Fragment fragment;

    TitleRightClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).openActivity(NoticeActivity.class);
    }
}
