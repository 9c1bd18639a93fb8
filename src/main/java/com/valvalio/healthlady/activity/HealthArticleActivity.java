/*
 * Shows a web page in a WebView and keeps links on the start page's host inside it. Page
 * JavaScript calls back into the app through four bridges: questionnaire completion, sharing,
 * barcode scanning and photo picking or capture. initExtras sets the mode flags first. initData
 * then sets up the title bar and icons, and onInitFinished loads the page and installs the bridges
 * and the WebViewClient. Each page start updates atHomePage and the icons, and back handling reads
 * atHomePage. Review data is fetched through ApiClient and posted on RxBus before closing, and
 * photos are compressed, uploaded and their server id returned to the page.
 */
package com.valvalio.healthlady.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleGetHealthReviewInfo;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.manager.ActivityStack;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.BitmapUtils;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.FileUtil;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.ShareUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.hwangjr.rxbus.RxBus;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import droidninja.filepicker.FilePickerBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HealthArticleActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Start URL from the extras. Its host decides which links stay in the WebView, and back
     * navigation in return mode can reload it.
     */
    String url = "";
    /**
     * Last URL routed through shouldOverrideUrlLoading, starting as the start URL. The share
     * button parses its query parameters.
     */
    String currentUrl = "";
    String titleBarName = "";

    String type;
    FemaleGetHealthReviewInfo reviewInfo;

    /**
     * Set when the questionnaire bridge starts handling a submission, so repeated getData calls
     * are ignored. It is cleared again only when the status lookup fails or finds no entry for the
     * type.
     */
    Boolean submitting = false;
    /**
     * Return mode: back navigation stays within the web history, and the questionnaire's finish
     * signal reopens this screen on the start URL instead of closing it.
     */
    Boolean returnToUrl = false;
    /**
     * True at first, and after a page start whose URL contains applist or go2BookLs in return
     * mode. Back handling and icon visibility both read it.
     */
    Boolean atHomePage = true;
    Boolean showMore = false;
    /**
     * Only the first onPageStarted skips home-page detection, so the initial load just shows the
     * share icon.
     */
    Boolean firstPageLoad = true;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * Reused map that gets the Referer header before every same-host navigation.
     */
    Map<String, String> extraHeaders = new HashMap<>();
    Boolean showShare;
    private Bitmap identityBitmap = null;
    Boolean goBack;
    private File tempPhotoFile;
    private int photoDegree;
    Boolean expertShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_square_article;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("url", "");
            titleBarName = bundle.getString("titleBarName", "文章详情");
            type = bundle.getString("type");
            returnToUrl = bundle.getBoolean("isReturnToUrl", false);
            reviewInfo = (FemaleGetHealthReviewInfo) bundle.getSerializable("femaleGetHealthReviewInfo");
            showMore = bundle.getBoolean("isShowMore", false);
            showShare = bundle.getBoolean("isShowShare", false);
            goBack = bundle.getBoolean("isGoBack", false);
            expertShare = bundle.getBoolean("isExpertShare", false);
        }
    }

    /**
     * Static, so the camera target path is shared by all instances and read back when the capture
     * result arrives.
     */
    private static String photoPath;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history is handled here and the icons are refreshed from atHomePage. Other
        // keys, and back with no history, go to the default handling, which reaches onBackPressed
        // and so handleBackAction as well.
        boolean b = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            handleBackAction();

            updateActionButtons();

        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    /**
     * On the home page the download icon hides and share shows; on inner pages it is the reverse.
     * Each icon changes only when its mode flag is on.
     */
    private void updateActionButtons() {
        if (atHomePage) {
            if (showMore) {
                ivDownload.setVisibility(View.GONE);
            }
            if (showShare) {
                ivShare.setVisibility(View.VISIBLE);
            }
        } else {
            if (showMore) {
                ivDownload.setVisibility(View.VISIBLE);
            }
            if (showShare) {
                ivShare.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until the WebViewClient reports the page finished or failed.
        LoadingDialog.show(this);
        initTitleBar(titleBarName, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }, false);

        if (showMore) {
            ivDownload.setVisibility(View.VISIBLE);
            ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Download choices come from the cached dictionary under this key. If that
                    // entry is not cached, the tap does nothing.
                    Dic dic = DicCache.getInstance().getDic("com.soho.base.dictinary.wjhzxmmb.dic");
                    if (dic != null) {
                        DialogUtil3.showDownloadOptions(HealthArticleActivity.this, dic.getChis());
                    }
                }
            });
        } else if (showShare && !returnToUrl) {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without return mode, or on the home page, or with no web history, the screen closes via
     * submitAndFinish. Otherwise it steps back one page when goBack is set, or reloads the start
     * URL. The soft keyboard is then hidden if a view has focus.
     */
    private void handleBackAction() {
        if (returnToUrl) {
            if (atHomePage || !webview.canGoBack()) {
                submitAndFinish();
            } else {
                if (goBack) {
                    webview.goBack();
                } else {
                    webview.loadUrl(url);
                }
            }
        } else {
            submitAndFinish();
        }

        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    @Override
    protected void onInitFinished() {
        // currentUrl starts as the start URL so sharing works before any link is followed.
        currentUrl = url;
        webview.loadUrl(url);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridges under these global names, e.g.
        // QuestionnaireInvestigation.getData('finish') or Barcode.scan().
        webview.addJavascriptInterface(new QuestionnaireBridge(), "QuestionnaireInvestigation");
        webview.addJavascriptInterface(new ShareBridge(), "Share");
        webview.addJavascriptInterface(new BarcodeBridge(), "Barcode");
        webview.addJavascriptInterface(new OpenAppBridge(), "OpenApp");

        //允许file类型跳转
        webSettings.setAllowFileAccess(true);

        // The WebView does not save downloads; the URL goes to whatever app handles ACTION_VIEW
        // for it.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);

                updateButtonsForPage(pageUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = false;
                if (url != null) {
                    try {
                        // Wechat, alipay, mail and phone links, and any link whose host differs
                        // from the start URL's host, open in another app. Example: with start host
                        // a.com, a link to b.com/page leaves the app while a.com/next stays.
                        if (url.startsWith("weixin://")
                                || url.startsWith("alipays://")
                                || url.startsWith("mailto:")
                                || url.startsWith("tel:")
                                || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(HealthArticleActivity.this.url).getHost())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        ToastUtil.show("未找到可以打开该链接的应用");
                        return true;
                    }
                    // Same-host links are loaded by hand rather than by returning false, so the
                    // Referer header goes along and currentUrl follows the page. A null URL
                    // returns false and leaves loading to the WebView.
                    extraHeaders.put("Referer", "http://www.health-portal.example");
                    webview.loadUrl(url, extraHeaders);
                    currentUrl = url;
                    b = true;
                }

                return b;

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LoadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error swaps the WebView for the empty-state layout, and nothing in this
                // class swaps it back.
                webview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Runs at every page start. The first start only shows share. Later starts in return mode mark
     * the home page when the URL contains applist or go2BookLs and show both icons; any other URL
     * clears the flag and hides both. Example: .../applist marks home, .../detail?id=3 does not.
     */
    private void updateButtonsForPage(String pageUrl) {
        if (firstPageLoad) {
            if (showShare) {
                ivShare.setVisibility(View.VISIBLE);
            }

            firstPageLoad = false;
        } else if ((returnToUrl && pageUrl.contains("applist")) || (returnToUrl && pageUrl.contains("go2BookLs"))) {
            atHomePage = true;
            if (showMore) {
                ivDownload.setVisibility(View.VISIBLE);
            }
            if (showShare) {
                ivShare.setVisibility(View.VISIBLE);
            }
        } else {
            atHomePage = false;
            if (showMore) {
                ivDownload.setVisibility(View.GONE);
            }
            if (showShare) {
                ivShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses an intent: URI into an Intent and limits it to browsable targets. It also clears any
     * explicit component so the intent resolves through normal intent filters. It then starts it
     * and closes this screen; parse or launch failures are only logged.
     */
    private void openExternalIntent(String intent) {
        try {
            String appIntent = intent;
            Intent intent1 = Intent.parseUri(appIntent, Intent.URI_INTENT_SCHEME);
            intent1.addCategory(Intent.CATEGORY_BROWSABLE);
            intent1.setComponent(null);
            startActivity(intent1);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void submitAndFinish() {
        // With a type set, closing waits for fresh review info, which is posted on RxBus as
        // UPDATE_HEALTH_REVIEW_INFO before finishing; a failed request leaves the screen open.
        // With no type the screen finishes at once.
        if (type != null && !"".equals(type)) {
            ApiClient.getInstance().loadHealthReviewInfo(type, new ProgressSubscriber<FemaleGetHealthReviewInfo>(this) {

                @Override
                protected void onSuccess(FemaleGetHealthReviewInfo result) {
                    RxBus.get().post("UPDATE_HEALTH_REVIEW_INFO", result);
                    finish();
                }

                @Override
                protected void onFailure(String msg) {

                }
            });

        } else {
            finish();
        }
    }

    public class QuestionnaireBridge {

        @JavascriptInterface
        public void getData(final String data) {
            // Bridge calls arrive off the UI thread. The submitting flag lets only the first call
            // act until a lookup fails or misses; a page that posts twice in quick succession
            // triggers one status request.
            if (!submitting) {
                submitting = true;

                // The literal finish skips the status lookup. Return mode reopens this activity on
                // the start URL with the same title and return flag; otherwise the screen closes.
                // submitting stays set in both cases.
                if (data.equals("finish")) {
                    if (returnToUrl) {
                        openActivity(HealthArticleActivity.class, new Intent()
                                        .putExtra("url", url)
                                        .putExtra("titleBarName", titleBarName)
                                        .putExtra("isReturnToUrl", returnToUrl),
                                true, 0);
                    } else {
                        finish();
                    }
                } else {
                    // Any other value fetches the review status map keyed by review type, and only
                    // the entry for this screen's type is used.
                    ApiClient.getInstance().loadReviewUserStatus(new ProgressSubscriber<Map<String, FemaleGetReviewUserHisStatus>>(HealthArticleActivity.this) {
                        @Override
                        protected void onSuccess(Map<String, FemaleGetReviewUserHisStatus> map) {
                            // When the entry is found, the whole map goes on RxBus, the evaluation
                            // screen is closed, and the result screen opens with the entry, the
                            // review info and the type. When it is missing, a toast shows and
                            // another submission is allowed.
                            if (map.get(type) != null) {
                                FemaleGetReviewUserHisStatus femaleGetReviewUserHisStatus = map.get(type);
                                RxBus.get().post("UPDATE_HEALTH_EVALUATING_INFO", (HashMap<String, FemaleGetReviewUserHisStatus>) map);

                                // 评估详情跳转
                                ActivityStack.getInstance().finishActivity(HealthRiskEvaluationActivity.class);
                                openActivity(HealthRiskEvaluationResultActivity.class, new Intent()
                                        .putExtra("femaleGetReviewUserHisStatus", femaleGetReviewUserHisStatus)
                                        .putExtra("femaleGetHealthReviewInfo", reviewInfo)
                                        .putExtra("type", type), true, 0);
                            } else {
                                ToastUtil.show("评测数据没有找到");
                                submitting = false;
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.show(msg);
                            submitting = false;
                        }
                    });
                }
            }

        }
    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        // With a type, the share uses the title bar name and the review description cut to 21
        // characters plus an ellipsis. The link is the start URL after stripQuestionsQuery. A
        // 30-character description becomes its first 21 characters plus '...'; exactly 21
        // characters also gains the ellipsis.
        if (type != null && !"".equals(type)) {
            String reviewShareDesc = reviewInfo.getReviewShareDesc();
            if (reviewShareDesc.length() >= 21) {
                reviewShareDesc = reviewShareDesc.substring(0, 21) + "...";
            }
            ShareUtil.share(titleBarName, reviewShareDesc, ApiClient.stripQuestionsQuery(url));
        } else {
            // Without a type, the title and description start as fixed texts and are replaced by
            // the URL-decoded ptitle and pdesc parameters of currentUrl.
            String shareTitle = "评测问卷";
            String shareDesc = "进入健康评测预防疾病，打造健康、自信、美丽的你";
            Boolean bookShare = currentUrl.contains("bookShare=Y");
            Boolean hasNflag = currentUrl.contains("nflag");
            String shareUrl = "";
            try {
                Map<String, String> urlParams = DateUtil.parseQueryParams(currentUrl);
                shareTitle = URLDecoder.decode(urlParams.get("ptitle").toString(), "UTF-8");
                shareDesc = URLDecoder.decode(urlParams.get("pdesc").toString(), "UTF-8");
                if (shareDesc.length() >= 21) {
                    shareDesc = shareDesc.substring(0, 21) + "...";
                }
                // Expert share cuts currentUrl before &ptitle and appends the fixed f parameter,
                // adding & first when a ? is present. Ordinary questionnaires keep up to and
                // including questions/ and append a fixed query. bookShare=Y links are cut before
                // &ptitle. Example: .../questions/9?x=1&ptitle=T keeps .../questions/ and then
                // adds the query.
                if (expertShare) {
                    shareUrl = currentUrl.substring(0, currentUrl.indexOf("&ptitle"));
                    if (shareUrl.contains("?")) {
                        shareUrl = shareUrl + "&";
                    }
                    shareUrl = shareUrl + "f=xTM6fVOyU9I=";
                } else if (!bookShare) {
                    shareUrl = currentUrl.substring(0, currentUrl.indexOf("questions/") + "questions/".length());
                    // With nflag present, any result segment in the kept prefix is renamed to
                    // questions.
                    if (hasNflag) {
                        shareUrl = shareUrl.replace("result", "questions");
                    }
                    shareUrl = shareUrl + "?&param=rlXd6SqGxMc=&f=xTM6fVOyU9I=";
                } else {
                    shareUrl = currentUrl.substring(0, currentUrl.indexOf("&ptitle"));
                }
            } catch (Exception e) {
                // Any exception, such as a missing ptitle or pdesc, stops the building. The share
                // then goes out with whatever title, description and link were set so far.
                e.printStackTrace();
            }
            ShareUtil.share(shareTitle, shareDesc, shareUrl);
        }


    }

    public class ShareBridge {
        @JavascriptInterface
        public void show(final String title, final String content, final String link, final String imgUrl) {

            // The share UI must run on the UI thread. Each call builds a Handler on the main
            // looper and posts an empty message, and handling it shares the captured arguments.
            Handler mainHandler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    ShareUtil.shareWithImage(title, content, link, imgUrl);
                }
            };
            mainHandler.sendEmptyMessage(0);
        }
    }


    public class BarcodeBridge {
        @JavascriptInterface
        public void scan() {
            Intent intent = new Intent(HealthArticleActivity.this, BarcodeScanActivity.class);
            // Request code 1 is the case onActivityResult uses to pass the scan back to the page.
            startActivityForResult(intent, 1);
        }
    }


    public class OpenAppBridge {

        //打开相册选择图片
        @JavascriptInterface
        public void openAppAlbum() {
            // Single-photo picker with camera support. Its result is handled in the
            // onActivityResult case that reads SELECTED_PHOTOS.
            FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .enableCameraSupport(true)
                    .showFolderView(true)
                    .setActivityTheme(R.style.FilePickerTheme).pickPhoto(HealthArticleActivity.this);
        }

        //打开应用拍照
        @JavascriptInterface
        public void openAppCamera() {
            File dir = new File(AppPaths.UPLOAD_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Every capture targets the same imagecache.jpg in the upload directory, overwriting
            // the last one. The path goes in the static photoPath and the file in tempPhotoFile,
            // so the result handler and the upload cleanup can find it.
            photoPath = AppPaths.UPLOAD_DIR + "imagecache.jpg";
            tempPhotoFile = new File(photoPath);
            Uri photoUri = Uri.fromFile(tempPhotoFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Request code 255 matches the onActivityResult case that compresses photoPath.
            startActivityForResult(intent, 255);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle extra = data.getExtras();
                    String barCodeInfo = extra.getString("barcodeInfo");
                    // The scanned text goes into the call without quotes, so the page receives it
                    // as a JavaScript expression, e.g. getBarCode(12345).
                    webview.loadUrl("javascript:getBarCode(" + barCodeInfo + ")");
                }
                break;
            case 233://相册选择图片回调
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> photos = new ArrayList<>();
                        // Only the first selected path is used, and an empty path is skipped.
                        photos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                        if (photos.size() > 0) {
                            String imgPath = photos.get(0);
                            if (!TextUtils.isEmpty(imgPath)) {
                                compressAndUpload(imgPath);
                            }
                        }
                    }
                }
                break;
            case 255:
                // Compresses the file the camera request wrote to photoPath.
                compressAndUpload(photoPath);
                break;
        }
    }


    private void saveIdentityPhoto() {
        // Rotates identityBitmap by photoDegree when that is non-zero, writes it over photoPath
        // and drops the reference. With no bitmap it asks for a retake and closes the screen.
        if (identityBitmap != null) {
            System.out.println(">>>IDENTITY_PHOTO bitmap: width=" + identityBitmap.getWidth() + " --- degree=" + photoDegree);
            if (photoDegree != 0) {
                //校正旋转角度
                identityBitmap = BitmapUtils.rotate(identityBitmap, photoDegree);
            }

            BitmapUtils.save(identityBitmap, photoPath);
            identityBitmap = null;

        } else {
            ToastUtil.show("获取图片失败!请重新拍摄!");
            finish();
        }
    }

    /**
     * 选择图片
     */

    public void openPhotoPicker() {
        // Same picker setup as the album bridge, so its result arrives in the same
        // onActivityResult case.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableCameraSupport(true)
                .showFolderView(true)
                .setActivityTheme(R.style.FilePickerTheme).pickPhoto(HealthArticleActivity.this);
    }


    private void sendPhotoToWeb(final String path) {
        // Passes the uploaded file's id to the page as a quoted string argument of retImageData.
        // It runs on the UI thread, which WebView calls require.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:retImageData('" + path + "')");
            }
        });
    }


    /**
     * 压缩并上传图片
     */
    private void compressAndUpload(String imgFilePath) {
        // The upload directory must exist as Luban's target. Only jpg, jpeg, bmp and png
        // extensions, compared in lower case, are compressed: IMG.PNG passes, doc.pdf gets a
        // prompt to pick an image. The local type hides the review type field.
        File targetFile = new File(AppPaths.UPLOAD_DIR);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        String type = FileUtil.getExtension(imgFilePath).toLowerCase();
        if (type.equals("jpg") || type.equals("jpeg") || type.equals("bmp") || type.equals("png")) {//所支持的图片格式
            Luban.with(this)
                    .load(imgFilePath)
                    .setTargetDir(AppPaths.UPLOAD_DIR)
                    .setCompressListener(new OnCompressListener() {
                        // The compression dialog closes on success or error, and success hands the
                        // compressed file to uploadPhoto.
                        @Override
                        public void onStart() {
                            LoadingDialog.showWithOptions(HealthArticleActivity.this, "压缩中", false, null);
                        }

                        @Override
                        public void onSuccess(File file) {
                            LoadingDialog.dismiss();
                            uploadPhoto(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadingDialog.dismiss();
                            ToastUtil.show("取图片失败，请重试");
                        }
                    }).launch();

        } else {
            ToastUtil.show("请选择图片");
        }
    }


    private void sendLocalImageToWeb(String path) {
        // Decodes the file, converts the bitmap to a string with BitmapUtils and passes it
        // unquoted to retImageData, unlike sendPhotoToWeb, which passes a quoted id.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        String localImageString = BitmapUtils.bitmapToString(bitmap);
        webview.loadUrl("javascript:retImageData(" + localImageString + ")");
    }


    /**
     * 上传图片
     */
    private void uploadPhoto(File file) {

        // Sends the file as the multipart part named file under its own name, with the SOHO_FLAG
        // argument. The request runs on the IO scheduler and results arrive on the main thread.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiClient.getApiService().uploadFilePart("SOHO_FLAG", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBody>(HealthArticleActivity.this, "上传中", true) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            String objStr = responseBody.string();
                            // Brackets are stripped so a one-element JSON array parses as a single
                            // object, e.g. [{'banchId':'7'}] becomes {'banchId':'7'}. Brackets
                            // inside values are removed too.
                            objStr = objStr.replace("[", "");
                            objStr = objStr.replace("]", "");
                            Map<String, String> map = ApiClient.getMapper().readValue(objStr, Map.class);
                            if (map != null && map.size() > 0) {
                                String banchId = map.get("banchId");
                                String fileName = map.get("fileName");
                                // The banchId goes to the page. The camera's temporary file is
                                // deleted only after a non-empty response map.
                                sendPhotoToWeb(banchId);
                                ToastUtil.show("上传成功");

                                //删除拍照的原文件
                                if (tempPhotoFile != null && tempPhotoFile.exists()) {
                                    tempPhotoFile.delete();
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show("上传失败，请重试");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.show("上传失败，请重试");
                    }
                });

    }
}
