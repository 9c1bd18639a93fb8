/*
 * Shows a titled screen for a local PDF path taken from extras, falling back to a fixed file in
 * the download directory. After initData shows the title, onInitFinished calls openFile. openFile
 * resets the page counter on the first open and shows a toast when the file does not exist.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.ToastUtil;

import java.io.File;

/**
 * PDF文件显示页
 */
public class PDFViewActivity extends BaseActivity {

    String title = "PDF详情";
    String fileUrl = AppPaths.DOWNLOAD_DIR + "pdf.pdf";

    int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected void initExtras(Bundle extras) {
        if (extras != null) {
            // Present extras override both defaults; a missing fileUrl key gives an empty path
            // instead of the download-directory file.
            fileUrl = extras.getString("fileUrl", "");
            title = extras.getString("titleBarName", "PDF详情");
        }
    }

    @Override
    protected void initData() {
        showTitle(title);
    }

    @Override
    protected void onInitFinished() {
        openFile(fileUrl, true);
    }

    private void openFile(String fileUrl, boolean isFirst) {
        if (isFirst) {
            currentPage = 1;
        }

        File target =new File(fileUrl);
        if (!target.exists()) {
            ToastUtil.show("文件未找到");
        }
    }

}
