/*
 * Sets up the about screen. getLayoutId hands the layout to the base activity, initData fills the
 * title bar and three text views, and a tap on the hint view opens the privacy page in
 * HealthArticleActivity.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.DateUtil;

/**
 * 关于我们: the app's name, version and slogan; the hint opens the privacy policy.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        initTitleBar("关于我们", true);
        // The version text is "V" followed by whatever DateUtil.getVersionName returns for this
        // context; a version name of 1.2 shows as V1.2.
        tvVer.setText("V" + DateUtil.getVersionName(this));
        tvHint1.setText(R.string.app_name);
        tvHint2.setText("女性更健康，世界更美好");
    }

    @OnClick(R.id.tv_hint)
    public void onViewClicked() {
        // The page address travels under the extra key url and the title under titleBarName.
        // Renaming either key still compiles, so whatever reads these keys has to change with it.
        openActivity(HealthArticleActivity.class, new Intent()
                .putExtra("url", "https://www.app-site.example/cdc/privacy.html")
                .putExtra("titleBarName", "隐私政策"), false, 0);
    }
}
