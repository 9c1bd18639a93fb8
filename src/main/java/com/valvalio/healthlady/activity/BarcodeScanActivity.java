/*
 * Shows a camera scanning screen and returns whatever it decodes to the calling activity. initData
 * places a CaptureFragment with the barcode_camera layout into fl_container and hands it
 * analyzeCallback. The callback packs the outcome into a JSON string under the "barcodeInfo"
 * extra, sets the result and finishes.
 */
package com.valvalio.healthlady.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.LogUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeScanActivity extends BaseActivity{

    private CaptureFragment captureFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_barcode_scan;
    }

    @Override
    protected void initData() {
        showTitle("二维码/条码");
        captureFragment= new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.barcode_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
    }

    /**
     * Set up when the activity instance is created, so it already exists when initData passes it
     * to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent intent = new Intent();
            LogUtil.log("barcode",result);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("barcode",result);
                // A success value of 0 marks a decoded code. The failure path writes 1 and no
                // barcode key, giving {"success":1}.
                jsonObject.put("success",0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("barcodeInfo", jsonObject.toString());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("success",1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("barcodeInfo", jsonObject.toString());
            // Failure also reports RESULT_OK, so callers must read the success field inside
            // barcodeInfo rather than the result code.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

}
