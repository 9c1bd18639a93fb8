/*
 * Renders the HTML string passed as the first argument into a single TextView. newInstance stores
 * both strings in the arguments Bundle. onCreate copies them back into fields, and initData
 * converts param1 with HtmlSpanner at the TextView's current text size. Only param1 reaches the
 * screen.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.htmlspanner.HtmlSpanner;

/**
 * Shows the project (or activity) detail HTML passed as param1, rendered.
 */
public class LoveDonationFragment1 extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; they must stay in step.
     */
    private static final String KEY_PARAM1 = "param1";
    private static final String KEY_PARAM2 = "param2";

    private String param1;
    private String param2;

    @BindView(R.id.tv_project_detail) TextView tvProjectDetail;

    /**
     * Passes values through arguments rather than a constructor, so they are still in the Bundle
     * when the fragment is recreated.
     */
    public static LoveDonationFragment1 newInstance(String param1, String param2) {
        LoveDonationFragment1 fragment = new LoveDonationFragment1();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM1, param1);
        args.putString(KEY_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initData then hands a null string to
        // HtmlSpanner.
        if (getArguments() != null) {
            param1 = getArguments().getString(KEY_PARAM1);
            param2 = getArguments().getString(KEY_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_donation1;
    }

    @Override
    protected void initData() {
        // getTextSize returns pixels as a float; the cast truncates it, for example 42.5 becomes
        // 42.
        tvProjectDetail.setText(new HtmlSpanner().fromHtml(param1, (int) tvProjectDetail.getTextSize()));
    }
}
