/*
 * Shows the health survey in a WebView whose address is built from the stored user name, an
 * optional stored password and an encoded access token. The page loads when the view is created
 * and again when the return area is tapped, while the settings icon opens system settings. If
 * building the address throws, the WebView is hidden and a load hint takes its place; the next
 * successful build reverses that.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URLEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.activity.SystemSetActivity;
import com.valvalio.healthlady.util.AccessTokenUtil;
import com.valvalio.healthlady.util.PrefsUtil;

public class HealthExamineFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_load_hint)
    TextView tvLoadHint;
    private Unbinder unbinder;

    public HealthExamineFragment() {
        // Required empty public constructor
    }

    public static HealthExamineFragment newInstance(String param1, String param2) {
        HealthExamineFragment fragment = new HealthExamineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the activity's applyStatusBar is called; hiding the
        // page does nothing here.
        if (isVisibleToUser) {
            // 修改状态栏
            ((BaseActivity) getActivity()).applyStatusBar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_health_examine, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        tvTitle.setText("健康调查");
        // Shows the settings icon, whose click opens SystemSetActivity in onClick.
        ivSet.setVisibility(View.VISIBLE);
        loadExamineUrl();
        WebSettings webSettings = webview.getSettings();
        //支持js脚本
        webSettings.setJavaScriptEnabled(true);
        //允许访问本地文件
        webSettings.setAllowFileAccess(true);
        webview.setWebViewClient(new ExamineWebViewClient(this));
    }

    private void loadExamineUrl() {
        // The views are reset to the loaded state first, so a retry after a failed build shows the
        // WebView again.
        webview.setVisibility(View.VISIBLE);
        tvLoadHint.setVisibility(View.GONE);
        String url = ""; // 健康调查的url
        try {
            String pwdStr = "";
            // The pwd parameter is added only when a non-empty password is stored; otherwise the
            // query carries just username and accessToken.
            if(!"".equals(PrefsUtil.getString2("password", ""))) {
                pwdStr = "&pwd=" + URLEncoder.encode(PrefsUtil.getString2("password", ""), "UTF-8");
            }
            // The user name passes through String.valueOf before URL encoding, so a null name is
            // sent as the text null; the token is encoded by AccessTokenUtil instead of
            // URLEncoder.
            String params = "username=" + URLEncoder.encode(String.valueOf(AppContext.getInstance2().getUserName()), "UTF-8") + pwdStr+ "&accessToken=" + AccessTokenUtil.encode(AppContext.getInstance2().getToken());
            // The healthlady.surveyUrl system property, when set, replaces the default base
            // address; the survey path and the query are appended to whichever base is used.
            url = System.getProperty("healthlady.surveyUrl", "http://www.healthsurvey.example") + "/cdc/mb/papers/waplist?" + params;
        } catch (Exception e) {
            e.printStackTrace();
            webview.setVisibility(View.GONE);
            tvLoadHint.setVisibility(View.VISIBLE);
            return;
        }
        webview.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_return, R.id.iv_set})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                ((BaseActivity) getActivity()).openActivity(SystemSetActivity.class);
                break;
            case R.id.ll_return:
                // 刷新界面
                loadExamineUrl();
                ivReturn.setVisibility(View.GONE);
                break;
        }
    }
}
