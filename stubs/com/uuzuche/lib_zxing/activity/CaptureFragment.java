// Stand-in for lib_zxing 2.2 (com.uuzuche.lib_zxing): no camera here; shows the given layout (or an empty view) and
// reports a scan result when handed one through reportResult.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Hands a decoded text to the callback; null reports a failed scan. */
    public void reportResult(String result) {
        if (result != null)
            analyzeCallback.onAnalyzeSuccess(null, result);
        else
            analyzeCallback.onAnalyzeFailed();
    }
}
