/*
 * Collects a free question: it shows the user's basic profile, takes at least ten characters of
 * question text and optional photo attachments, then fetches the expert list and hands everything
 * to the doctor selection screen. Profile data arrives as an extra at start and can be replaced
 * later by an RxBus event, and both paths feed refreshUserInfo and the completeness check. Each
 * photo goes from the picker through onActivityResult, Luban compression into the upload directory
 * and a multipart upload, and ends as a FileAttachment inserted at the head of fileList. fileList
 * ends with a placeholder entry whose banchId is "-1"; it drives the add tile in the horizontal
 * list and is skipped when ids are joined for submission.
 */
package com.valvalio.healthlady.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.FileAttachment;
import com.valvalio.healthlady.adapter.HealthFreeQuestionFileUploadAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfo;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.FileSizeUtils;
import com.valvalio.healthlady.util.FileUtil;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FreeQuestionActivity extends BaseActivity {


    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.iv_upload_mg)
    SimpleDraweeView ivUploadMg;
    @BindView(R.id.rv_file_upload)
    RecyclerView rvFileUpload;
    @BindView(R.id.ly_upload_img_1)
    LinearLayout lyUploadImg1;
    @BindView(R.id.ly_upload_img_2)
    LinearLayout lyUploadImg2;
    private HealthFreeQuestionFileUploadAdapter fileAdapter;
    /**
     * Profile map read through the keys personName, sexText and dob; it stays null until the start
     * extra or a GET_HEALTH_INFO event supplies it.
     */
    private Map<String, String> userInfo;

    /**
     * Uploaded attachments, newest first, followed by the single "-1" placeholder; uploads are
     * inserted at index 0, so the placeholder stays last.
     */
    private List<FileAttachment> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_question;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // Unchecked cast of the "userBaseInfoMap" extra, the same key this screen uses when it
        // opens UserBaseInfoActivity.
        userInfo = (Map<String, String>) bundle.getSerializable("userBaseInfoMap");
    }

    @Override
    protected void initData() {
        showTitle("免费提问");

        refreshUserInfo();
        ivUploadMg.setImageURI("res://com.valvalio.healthlady/" + R.mipmap.icon_upload_fh);
        rvFileUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFileUpload.setHasFixedSize(true);
        // Seeds the list with the placeholder attachment; the click handler and the submit step
        // both recognise it by its banchId "-1".
        fileList.add(new FileAttachment("", "-1", ""));
        fileAdapter = new HealthFreeQuestionFileUploadAdapter(fileList);
        rvFileUpload.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile opens the picker; clicks on uploaded attachments do
                // nothing.
                boolean delete = "-1".equals(fileList.get(position).getBanchId());
                if (delete) {//添加附件
                    openFilePicker();
                }

            }
        });
        fileAdapter.notifyDataSetChanged();
    }


    /**
     * Runs on the main thread for any map posted under GET_HEALTH_INFO, replacing the current
     * profile and redrawing the header at once.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("GET_HEALTH_INFO")
    }
    )
    public void updateUserInfo(HashMap<String, String> tagInfo) {
        userInfo = tagInfo;
        refreshUserInfo();
    }

    /**
     * A null map leaves the header text as it was. Missing fields become empty strings while the
     * space separators stay, so a map with only dob still shows leading blanks before the age,
     * which is DateUtil's text plus the "岁" (years) suffix.
     */
    private void refreshUserInfo() {
        if (userInfo != null) {
            String name = "";
            if (!TextUtils.isEmpty(userInfo.get("personName"))) {
                name = userInfo.get("personName");
            }
            String health = "";
            if (!TextUtils.isEmpty(userInfo.get("sexText"))) {
                health = userInfo.get("sexText");
            }
            String age = "";
            if (!TextUtils.isEmpty(userInfo.get("dob"))) {
                age = DateUtil.getAgeText(userInfo.get("dob")) + "岁";
            }

            tvDesc.setText(name + "    " + health + "   " + age);
        }
    }

    /**
     * True only when the map exists and all three fields are non-empty, so a null map also counts
     * as incomplete.
     */
    private Boolean isUserInfoComplete() {
        Boolean isComplete = false;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.get("personName"))
                && !TextUtils.isEmpty(userInfo.get("sexText"))
                && !TextUtils.isEmpty(userInfo.get("dob"))) {
            isComplete = true;
        }
        return isComplete;
    }

    @OnClick({R.id.ly_select, R.id.iv_upload_mg, R.id.rl_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 用户基本信息
            case R.id.ly_select:
                Intent intent = new Intent();
                Bundle bd = new Bundle();
                // Passes the current map, which may still be null, together with isBackSave set to
                // true.
                bd.putSerializable("userBaseInfoMap", (Serializable) userInfo);
                bd.putBoolean("isBackSave", true);
                intent.putExtras(bd);
                openActivity(UserBaseInfoActivity.class, intent, false, 0);
                break;
            //开启文件选择
            case R.id.iv_upload_mg:
                // The layout swap happens as soon as the picker opens, so it stays in place even
                // if the user cancels without choosing a photo.
                openFilePicker();
                lyUploadImg1.setVisibility(View.GONE);
                lyUploadImg2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_finish:
                // The checks run in order: first the profile, then the trimmed text length. For
                // example, nine characters padded with spaces still fails at ten.
                if (!isUserInfoComplete()) {
                    ToastUtil.show("请先填写个人信息");
                    return;
                }
                if (etValue.getText().toString().trim().length() < 10) {
                    ToastUtil.show("请输入至少10个字");
                    return;
                }
                // The expert list is requested only after both checks pass, using the current user
                // name and the arguments "1" and "10".
                ApiClient.getInstance().getExpertInfo(AppContext.getInstance2().getUserName(), "1", "10").subscribe(new ProgressSubscriber<ExpExpertInfo>(true) {
                    @Override
                    protected void onSuccess(ExpExpertInfo result) {
                        String banchIdStr = "";
                        // Joins the ids while skipping the placeholder. With ids 7 and 9 before
                        // the placeholder the loop yields "7,9,". With only the placeholder,
                        // qaPhoto stays "".
                        if (fileList.size() > 1) {
                            for (int i = 0; i < fileList.size(); i++) {
                                banchIdStr += "-1".equals(fileList.get(i).getBanchId()) ? "" : fileList.get(i).getBanchId() + ",";
                            }
                            // A size above one means at least one id was appended, so the last
                            // character is always the trailing comma being removed.
                            banchIdStr = banchIdStr.substring(0, banchIdStr.length() - 1);
                        }
                        openActivity(SelectDoctorActivity.class, new Intent().putExtra("expInfoList", (Serializable) result.getLsExpInfo()).
                                        putExtra("qaContent", etValue.getText().toString().trim()).
                                        putExtra("qaPhoto", banchIdStr).putExtra("isSelect", true).putExtra("titleName", "选择专家"),
                                false, 0);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 233 with RESULT_OK and takes the first selected path, which
        // fits the picker's max count of one.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> photoData = new ArrayList<>();
                photoData.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (photoData.size() > 0) {
                    String imgPath = photoData.get(0);
                    if (!TextUtils.isEmpty(imgPath)) {
                        uploadImage(imgPath);
                    }
                }
            }
        }
    }


    //上传图片
    private void uploadImage(final String imagePath) {
        FileSizeUtils.getFileSizeInUnit(imagePath, 3);
        // Luban writes its compressed output into this directory, so it must exist before
        // compression; onDestroy removes it again.
        File tempDir = new File(AppPaths.UPLOAD_DIR);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // Lowercased so that extensions such as "JPG" or "PNG" pass the check below.
        String string = FileUtil.getFileExtension(imagePath).toLowerCase();

        // Any other extension ends here with a toast, before compression or upload starts.
        if (!(string.equals("jpg") || string.equals("jpeg") || string.equals("bmp") || string.equals("png"))) {
            ToastUtil.show("请选择小于5M的文件");
            return;
        }

        // The loading dialog is dismissed on both success and error. On success the compressed
        // copy is uploaded, and the original path is passed along for naming.
        Luban.with(this).
                load(imagePath).
                setTargetDir(AppPaths.UPLOAD_DIR).
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showWithOptions(FreeQuestionActivity.this, "压缩中", false, null);
                    }

                    @Override
                    public void onSuccess(File file) {
                        LoadingDialog.dismiss();
                        uploadFile(file, imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show("上传失败，请重试");
                    }
                }).
                launch();
    }

    private void uploadFile(final File file, final String imagePath) {
        // The compressed file is sent as the multipart part "file", under the compressed file's
        // own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The request runs on the io scheduler and the callbacks run on the main thread, which is
        // needed because onSuccess updates the adapter.
        ApiClient.getApiService().uploadFilePart("SOHO_FLAG", body).subscribeOn(Schedulers.io()). //指定发生事件事件
                observeOn(AndroidSchedulers.mainThread()). //指定接收事件的线程
                subscribe(new ProgressSubscriber<ResponseBody>(this, "上传中", true) {
            @Override
            protected void onSuccess(ResponseBody result) {
                try {
                    // result.string() may throw IOException, which the catch below turns into a
                    // failure toast. A null or empty map adds nothing and shows no message.
                    Map<String, String> maps = ApiClient.readUploadReply(result.string());
                    if (maps != null && maps.size() > 0) {
                        String banchId = maps.get("banchId");
                        String photoName = maps.get("fileName");
                        ToastUtil.show("上传成功");

                        String realFilePath;
                        // When the original path is known, the entry keeps that path and its base
                        // name with ".jpg" appended, so "scan.png" is listed as "scan.jpg". The
                        // compressed file's path is used only as a fallback.
                        if (!TextUtils.isEmpty(imagePath)) {
                            realFilePath = imagePath;
                            photoName = FileUtil.getFileNameWithoutExtension(imagePath) + ".jpg";
                        } else {
                            realFilePath = file.getAbsolutePath();
                        }
                        FileAttachment fileAttachment = new FileAttachment(photoName, banchId, realFilePath);
                        // Inserting at index 0 keeps the placeholder add tile at the end of the
                        // row.
                        fileList.add(0, fileAttachment);
                        fileAdapter.notifyDataSetChanged();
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

    private void openFilePicker() {
        // Picks one photo with camera and folder views enabled; the choice comes back through
        // onActivityResult.
        FilePickerBuilder.getInstance().setMaxCount(1).
                enableCameraSupport(true).
                showFolderView(true).
                setActivityTheme(R.style.FilePickerTheme).
                pickPhoto(this);
    }


    @Override
    protected void onDestroy() {
        // Clears the compressed copies before the activity is torn down; entries that kept
        // original paths are not affected.
        FileUtil.deleteDir(AppPaths.UPLOAD_DIR);
        super.onDestroy();
    }
}
