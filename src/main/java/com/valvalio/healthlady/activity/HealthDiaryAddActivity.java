/*
 * Lets a user create or edit a health diary entry of one type for one selected day. Extras set the
 * type, index, day and add-or-edit mode. initData then loads the type's option rows from the
 * server, pre-fills them from saved items, defaults or the latest diary, and shows them in the
 * RecyclerView through an adapter. The adapter's finish button validates and submits the rows. Its
 * upload button records the row and opens a photo or file picker; the picker result flows through
 * handleSelectedFile and uploadImage, which append the returned attachment to that row. A
 * successful save is broadcast on RxBus before the screen closes, and onDestroy clears the
 * temporary upload folder.
 */
package com.valvalio.healthlady.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.HealthDiaryAddAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.ResponseTransformers;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.request.bean.DiarySave;
import com.valvalio.healthlady.api.response.bean.DiaryDetailLatestQuery;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.FileAttachment;
import com.valvalio.healthlady.util.AppPaths;
import com.valvalio.healthlady.util.CalendarDiaryUtils;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.FileSizeUtils;
import com.valvalio.healthlady.util.FileUtil;
import com.valvalio.healthlady.util.LoadingDialog;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.views.calendar.CalendarDay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 描述:  新增或修改健康日记
 */

public class HealthDiaryAddActivity extends BaseActivity{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    private HealthDiaryAddAdapter adapter;
    /**
     * Sent as the type of both the option query and the saved diary; in initData the values 1 and
     * 2 also choose the title.
     */
    private int diaryType=1;//日志类型  1-心理   2-生理
    /**
     * Sent with both the option query and the save request. It defaults to 1 when the extra is
     * absent, and loadOptions overwrites it when reapplying saved items.
     */
    private int diaryIndex;
    private String selectDay="";//选中的天
    /**
     * Chooses add or edit mode, which decides how options are pre-filled, whether the save carries
     * latestDiary's oid, and which RxBus event follows a save.
     */
    private Boolean isAddDiary=true;//是否为新增日志
    /**
     * Read only in edit mode, both to pre-fill the rows and to supply the oid of the save request.
     */
    private DiaryDetailLatestQuery latestDiary;//日志信息
    /**
     * Attachments handed in by the caller; in edit mode they become the file list of upload-type
     * rows.
     */
    private List<FileAttachment> fileNameList;//上传文件列表
    /**
     * Adapter row whose upload button was pressed last. uploadImage appends the new attachment to
     * this row, so it must be set before any picker opens.
     */
    int clickedPosition;
    /**
     * When true, saving a new diary posts a general refresh event instead of the calendar-day
     * event.
     */
    private Boolean isUpdateHealthManageInfo=false;//是否更新管家信息
    private List<HealthDiaryAdd> diaryItems;

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // No default is given, so a missing diaryType reads as 0 and matches neither title branch.
        diaryType = bundle.getInt("diaryType");
        diaryIndex=bundle.getInt("diaryIndex",1);
        selectDay=bundle.getString("selectDay");
        isAddDiary=bundle.getBoolean("isAddDiary",true);
        isUpdateHealthManageInfo=bundle.getBoolean("isUpdateHealthManageInfo",false);
        // Both casts expect the caller to have stored these as Serializable; either is null when
        // its extra is absent.
        latestDiary= (DiaryDetailLatestQuery) bundle.getSerializable("diaryDetailLatestQuery");
        fileNameList= (List<FileAttachment>) bundle.getSerializable("fileNameList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_diary_add;
    }

    @Override
    protected void initData() {
        // The title text depends on the type; any other value skips showTitle.
        if (diaryType==1){
            showTitle("\u5fc3\u7406\u5065\u5eb7\u65e5\u8bb0");
        }else if (diaryType==2){
            showTitle("\u751f\u7406\u5065\u5eb7\u65e5\u8bb0");
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        // Passing null for saved items makes the load pre-fill from defaults or from the latest
        // diary, depending on isAddDiary.
        loadOptions(diaryType,diaryIndex,null);

        // Storage access is requested up front, before any file is picked; the reply arrives in
        // onRequestPermissionsResult under permissionRequestCode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//高于 Android 5.0 时动态申请权限
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            }
        }
    }

    /**
     * 加载日志选项信息
     */
    public void loadOptions(int diaryType, final int diaryIndex, final List<HealthDiaryAdd> savedItems) {
        // Fetches the option rows for this type and index. On success the rows are pre-filled in
        // place, wrapped in a new adapter that replaces any earlier one, and wired to the finish
        // and upload buttons.
        ApiClient.getApiService().getHealthDiaryAdds(
                new DataRequest<>("diaryOptionsQueryService", ApiClient.mapOf("diaryType", "" + diaryType, "diaryIndex", "" + diaryIndex)))
                .compose(ResponseTransformers.<List<HealthDiaryAdd>>transformSimpleResponse())
                .subscribe(new ProgressSubscriber<List<HealthDiaryAdd>>(this, true) {
                    @Override
                    protected void onSuccess(List<HealthDiaryAdd> healthDiariesChanges) {
                        // With saved items, the reloaded rows take their title and single-choice
                        // answers from them, and the diaryIndex field switches to the index just
                        // loaded so that a later save uses it.
                        if (savedItems != null) {
                            HealthDiaryAddActivity.this.diaryIndex = diaryIndex;
                            healthDiariesChanges = HealthDiaryAddActivity.this.applySavedOptions(healthDiariesChanges, savedItems);
                        } else {//数据共享
                            // New diaries get single-choice defaults; edits copy values from
                            // latestDiary, which must then be non-null.
                            if (isAddDiary){
                                HealthDiaryAddActivity.this.applyDefaultValues(healthDiariesChanges);
                            }else {
                                HealthDiaryAddActivity.this.fillFromLatestDiary(healthDiariesChanges);
                            }
                        }

                        adapter = new HealthDiaryAddAdapter(HealthDiaryAddActivity.this,diaryType, healthDiariesChanges);
                        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                                return diaryItems.get(position).getSpanSize();
                            }
                        });

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()){
                                    case R.id.rl_finish://完成
                                        // Submits whatever state the rows hold at this moment,
                                        // including edits made through the adapter.
                                        List<HealthDiaryAdd>  diaryAddList=adapter.getData();
                                        submitDiary(diaryAddList);
                                        break;
                                    case R.id.btn_file_upload://上传附件
                                        // Recorded before the dialog opens so that the later
                                        // upload result can find its row.
                                        clickedPosition=position;
                                        DialogUtil3.showFileOpenDialog(HealthDiaryAddActivity.this, new ResultCallback() {
                                            @Override
                                            public void onResult(Object obj) {
                                                // The dialog reports 0 for the photo picker; any
                                                // other index opens the general file picker.
                                                int index= (int) obj;
                                                if (index==0){
                                                    //打开相册
                                                    FilePickerBuilder.getInstance().setMaxCount(1).enableCameraSupport(true).showFolderView(true)
                                                            .setActivityTheme(R.style.FilePickerTheme).pickPhoto(HealthDiaryAddActivity.this);
                                                }else {
                                                    //打开文件
                                                    new MaterialFilePicker()
                                                            .withActivity(HealthDiaryAddActivity.this)
                                                            .withRequestCode(1)
                                                            .withHiddenFiles(true)
                                                            .withFilterDirectories(true)
                                                            .start();

                                                }
                                            }
                                        });
                                        break;
                                }

                            }
                        });
                        rv.setAdapter(adapter);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On a failed load no new adapter is built, and the message is shown as a
                        // toast.
                        ToastUtil.show(message);
                    }
                });
    }

    /**
     * 权限申请回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断requestCode
        if (requestCode == permissionRequestCode) {
            // A denial only shows a hint and does not close the screen; each requested permission
            // and its result are then logged.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show( "\u8bf7\u5141\u8bb8\u8bfb\u53d6\u6743\u9650\uff0c\u4ee5\u4fbf\u4e0a\u4f20\u6587\u4ef6");
            }
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "\u7533\u8bf7\u7684\u6743\u9650\u4e3a\uff1a" + permissions[i] + ",\u7533\u8bf7\u7ed3\u679c\uff1a" + grantResults[i]);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one given to the general file picker, which returns the chosen
        // path under result_file_path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String path=data.getStringExtra("result_file_path");       //选择的文件路径
            handleSelectedFile(path);
        }else if (requestCode==233&& resultCode==RESULT_OK){
            //选择的图片
            if (resultCode == RESULT_OK && data != null) {
                // 233 is the code this branch treats as the photo picker's reply. Only the first
                // selected photo is used, since the picker was limited to one, and an empty path
                // is ignored.
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (photoPaths.size()>0){
                    String path=photoPaths.get(0);
                    if (!TextUtils.isEmpty(path)){
                        handleSelectedFile(path);
                    }
                }

            }
        }
    }

    /**
     * 处理所选择的文件
     * @param path 文件路径
     */
    private void handleSelectedFile(final String path) {
        // The size is compared with 5 below, which the comment treats as megabytes. The upload
        // folder is created first because compressed images are written into it.
        double fileSize = FileSizeUtils.getFileSizeInUnit(path,3);
        File destDir = new File(AppPaths.UPLOAD_DIR);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        //5MB以下的文件直接上传，超过5MB的图片压缩后上传
        if (fileSize > 5) {
            // Only these four extensions are compressed; any other large file is refused with a
            // toast and never uploaded. Example: a large .PNG lowercases to png and is compressed,
            // while a large .pdf is refused.
            String fileType = FileUtil.getFileExtension(path).toLowerCase();
            if (fileType.equals("jpg") || fileType.equals("jpeg") || fileType.equals("bmp") || fileType.equals("png")) {
                //图片压缩上传
                Luban.with(this).load(path)
                        .setTargetDir(AppPaths.UPLOAD_DIR).setCompressListener(new OnCompressListener() {                        //压缩图片
                    @Override
                    public void onStart() {
                        // A non-cancelable loading dialog covers the compression, and both
                        // outcomes dismiss it.
                        LoadingDialog.showWithOptions(HealthDiaryAddActivity.this, "\u538b\u7f29\u4e2d", false, null);     //显示加载框
                    }

                    @Override
                    public void onSuccess(File destFile) {
                        // The original path is passed as localPath so that the attachment points
                        // at the source image and keeps its base name.
                        LoadingDialog.dismiss();
                        //压缩后上传图片
                        uploadImage(destFile, path);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialog.dismiss();
                        ToastUtil.show("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }).launch();
            } else {
                ToastUtil.show("\u8bf7\u9009\u62e9\u5c0f\u4e8e5M\u7684\u6587\u4ef6");
            }
        } else {
            // Small files are sent unchanged; the empty localPath makes uploadImage use the file's
            // own path and the server's name.
            uploadFile(path, "");
        }
    }

    /**
     * 上传文件
     *
     * @param localPath: 图片文件本地路径
     */
    private void uploadFile(String filePath, final String localPath) {
        // Wraps the path in a File and uploads it through the same call used for compressed
        // images.
        File file = FileUtils.getFile(new String[]{filePath});
        uploadImage(file, localPath);
    }

    /**
     * 上传图片
     *
     * @param localPath: 图片文件本地路径
     */
    private void uploadImage(final File file, final String localPath) {
        // The whole file goes out as one multipart part named file, carrying its file name. The
        // upload runs on the io scheduler and its result is delivered on the main thread.
        RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//创建requestBody;
        MultipartBody.Part imagePart = MultipartBody.Part
                .createFormData("file", file.getName(), surveyBody);
        ApiClient.getApiService().uploadFilePart("SOHO_FLAG", imagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ResponseBody>(this, "\u4e0a\u4f20\u4e2d", true) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The reply body is parsed into a map; a null or empty map leaves the
                            // rows unchanged and shows no toast.
                            Map<String,String> map= ApiClient.readUploadReply(responseBody.string());
                            if (map!=null&&map.size()>0){
                                String banchId=map.get("banchId");
                                String filename=map.get("fileName");
                                String localUrl = "";
                                ToastUtil.show("\u4e0a\u4f20\u6210\u529f");
                                // For a compressed image the attachment keeps the source path and
                                // a name built from the source base name plus .jpg, so a source
                                // photo named beach.png is listed as beach.jpg. Otherwise the
                                // uploaded file's own path and the server's file name are kept.
                                if (!TextUtils.isEmpty(localPath)) {
                                    localUrl = localPath;
                                    filename = FileUtil.getFileNameNoExtension(localPath) + ".jpg";
                                } else {
                                    localUrl = file.getAbsolutePath();
                                }
                                FileAttachment attachment=new FileAttachment(filename,banchId,localUrl);
                                // Adds to the list held by the clicked row itself, then redraws
                                // every row; that row must already hold a non-null list.
                                List<FileAttachment> fileDiaryList=((HealthDiaryAdd)adapter.getData().get(clickedPosition)).getFileNameList();
                                fileDiaryList.add(attachment);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (IOException e) {
                            // Reading the body can throw IOException, which is reported to the
                            // user as a failed upload.
                            e.printStackTrace();
                            ToastUtil.show("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.show("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                });
    }

    /**
     * 提交日志
     */
    private void submitDiary(List<HealthDiaryAdd> healthDiaryAdes) {
        // Walks the rows in order, building detail records from the answered fields, and stops at
        // the first required field left empty. The request is sent only when no required field is
        // missing, so a partial diary is never saved.
        Boolean isNotFinished = false;
        String msgNotFinished = "";
        DiarySave diarySave = new DiarySave();
        List<DiarySave.DiaryBaseDetailBean> diaryBaseDetail = new ArrayList<>();
        // Source, day, type and user are fixed before the loop; the title and the detail records
        // come from the rows.
        diarySave.setSrc("1");//来源
        diarySave.setTime(selectDay);
        diarySave.setType("" + diaryType);
        diarySave.setUser(AppContext.getInstance2().getUserName());
        for (HealthDiaryAdd healthDiary : healthDiaryAdes) {
            // A break inside a case below leaves only the switch, so this check ends the loop at
            // the next row.
            if (isNotFinished) {
                break;
            }
            switch (healthDiary.getItemType()) {
                case 10://日志标题
                    // The title is stored even when it is empty, and an empty title on a required
                    // row stops the submission.
                    diarySave.setTitle(healthDiary.getItemDesc());
                    if (TextUtils.isEmpty(healthDiary.getItemDesc()) && healthDiary.getItemIsmust() == 1) {
                        isNotFinished = true;
                        msgNotFinished = "\u8bf7\u586b\u5199\u65e5\u8bb0\u6807\u9898";
                    }
                    break;
                case 11://内容扩展（输入）
                    if (TextUtils.isEmpty(healthDiary.getItemDesc()) && healthDiary.getItemIsmust() == 1) {
                        isNotFinished = true;
                        msgNotFinished = "\u8bf7\u586b\u5199"+healthDiary.getItemTitle();
                        break;
                    }
                    // Free text goes into the extra field, with an empty value code.
                    diaryBaseDetail.add(new DiarySave.DiaryBaseDetailBean(
                            healthDiary.getItemCode(), "", healthDiary.getItemDesc()));
                    break;
                case 20://内容扩展（单选）
                    if (healthDiary.getSelectIndex() == -1 && healthDiary.getItemIsmust() == 1) {
                        isNotFinished = true;
                        msgNotFinished = "\u8bf7\u9009\u62e9" + healthDiary.getItemTitle() + "\u9009\u9879";
                        break;
                    }
                    // Sends the chosen option's value code, or an empty code for an optional row
                    // left unanswered; selectIndex -1 means nothing is chosen.
                    diaryBaseDetail.add(new DiarySave.DiaryBaseDetailBean(
                            healthDiary.getItemCode(), healthDiary.getSelectIndex() != -1
                            ? healthDiary.getValueArray().get(healthDiary.getSelectIndex()).getVal_code() : "", ""));
                    break;
                case 30://内容扩展（多选）
                    if (healthDiary.getSet().size() == 0 && healthDiary.getItemIsmust() == 1) {
                        isNotFinished = true;
                        msgNotFinished = "\u8bf7\u9009\u62e9" + healthDiary.getItemTitle();
                        break;
                    } else if (healthDiary.getSet().size() != 0) {
                        //取出选中条目id
                        int itemCode = 0;
                        healthDiary.getSet().comparator();
                        // Each set entry is an index into the value array and yields its own
                        // record, holding that option's code and any text the user typed for it,
                        // looked up in the row's map by the same index. Example: a set holding 0
                        // and 2 yields records for the first and third options.
                        for (Object o : healthDiary.getSet()) {
                            itemCode = (int) o;
                            String cd = "" + healthDiary.getValueArray().get(itemCode).getVal_code();
                            String extra = !TextUtils.isEmpty(healthDiary.getHashMap().get(Integer.valueOf(itemCode)))
                                    ? healthDiary.getHashMap().get(Integer.valueOf(itemCode)).toString() : "";
                            diaryBaseDetail.add(new DiarySave.DiaryBaseDetailBean(healthDiary.getItemCode(),
                                    cd, extra));
                        }
                    }
                    break;

                case 40://评价项（进行）
                case 41://评价项（中）
                case 42://评价项（低）
                    // Evaluation rows send their level as text in extra, even when no level was
                    // picked; fillFromLatestDiary parses it back with Integer.parseInt.
                    diaryBaseDetail.add(new DiarySave.DiaryBaseDetailBean(
                            healthDiary.getItemCode(), "", "" + healthDiary.getSelectIndex()));
                    break;
                case 80://文件上传
                    if (healthDiary.getFileNameList() != null && healthDiary.getFileNameList().size() > 0) {
                        // Attachments become one string of name:id pairs joined by semicolons.
                        // Example: a.jpg with id 7 and b.pdf with id 9 give a.jpg:7;b.pdf:9 once
                        // the trailing semicolon is cut. Rows without attachments add no record.
                        String extra = "";
                        for (FileAttachment attachment : healthDiary.getFileNameList()) {
                            extra += attachment.getFileName() + ":" + attachment.getBanchId() + ";";
                        }

                        if (extra.length() > 0) {
                            extra = extra.substring(0, extra.length() - 1);//去掉最后的“；”
                        }
                        diaryBaseDetail.add(new DiarySave.DiaryBaseDetailBean(
                                healthDiary.getItemCode(), "", "" + extra));
                    }
                    break;
            }
        }


        if (isNotFinished) {
            ToastUtil.show(msgNotFinished);
        } else {
            if (!isAddDiary){
                // Edit mode attaches latestDiary's oid to the request; new diaries send none.
                diarySave.setOid(latestDiary.getOid()+"");
            }

            diarySave.setDiaryBaseDetail(diaryBaseDetail);
            diarySave.setIndex(diaryIndex);
            ApiClient.getApiService().getDiaryStringMap(new DataRequest<>("diarySaveService", diarySave))
                    .compose(ResponseTransformers.<Map<String, String>>transformSimpleResponse())
                    .subscribe(new ProgressSubscriber<Map<String,String>>() {
                        @Override
                        protected void onSuccess(Map<String, String> map) {
                            // A new diary triggers either a general refresh or a CalendarDay
                            // event. The CalendarDay is built from selectDay's three
                            // dash-separated numbers plus the type, so selectDay must have that
                            // form when adding.
                            if (isAddDiary){
                                if (isUpdateHealthManageInfo){
                                    //通知健康管理页面更新日记
                                    RxBus.get().post("UPDATE_HEALTH_MANAGE_DIARY",true);
                                }else {
                                    //通知新增日记
                                    String[] temp=selectDay.split("-");
                                    CalendarDay calendarDay=new CalendarDay(Integer.parseInt(temp[0]),Integer.parseInt(temp[1]),Integer.parseInt(temp[2]),diaryType);
                                    RxBus.get().post("ADD_NEW_HEALTH_DIARY",calendarDay);
                                }

                            }else {
                                // An edit is announced with the day string itself as the payload.
                                ToastUtil.show("\u4fee\u6539\u6210\u529f");
                                //通知日记已修改
                                RxBus.get().post("UPDATE_HEALTH_DIARY",selectDay);
                            }

                            // The screen closes only after a successful save; on failure the rows
                            // are kept so the user can try again.
                            finish();
                        }

                        @Override
                        protected void onFailure(String message) {
                            ToastUtil.show(message);
                        }
                    });

        }
    }

    /**
     * 处理当前日志选项数据
     */
    private List<HealthDiaryAdd> applySavedOptions(List<HealthDiaryAdd> healthDiaryAdes, List<HealthDiaryAdd> savedHealthDiaryAdes) {
        // Every reloaded row is compared with every saved row. A match needs the same item code
        // and type, and only title and single-choice rows copy anything.
        for (HealthDiaryAdd healthDiary : healthDiaryAdes) {
            for (HealthDiaryAdd savedDiary : savedHealthDiaryAdes) {
                if (healthDiary.getItemCode().equals(savedDiary.getItemCode()) && healthDiary.getItemType() == savedDiary.getItemType()) {
                    switch (savedDiary.getItemType()) {
                        case 10://日志标题
                            healthDiary.setItemDesc(savedDiary.getItemDesc());
                            break;
                        case 20://内容扩展（单选）
                            // The saved row's desc holds a value code, and its position becomes
                            // the selection, or -1 when no option has that code. Example: codes A,
                            // B, C with a saved B give index 1.
                            int selectIndex = -1;
                            for (int i = 0; i < healthDiary.getValueArray().size(); i++) {
                                if (savedDiary.getItemDesc().equals(healthDiary.getValueArray().get(i).getVal_code())) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                            healthDiary.setItemDesc(savedDiary.getItemDesc());
                            healthDiary.setSelectIndex(selectIndex);
                            break;
                    }
                }
            }
        }
        return healthDiaryAdes;
    }

    /**
     * 设置当前日志选项项的默认值
     */
    private void applyDefaultValues(List<HealthDiaryAdd> healthDiaryAdes) {
        for (HealthDiaryAdd healthDiary : healthDiaryAdes) {
            // Only single-choice rows with a non-empty default change. The default code is stored
            // as desc and its position as the selection, or -1 if no option has it.
            if (healthDiary.getItemType() == 20 && !TextUtils.isEmpty(healthDiary.getItemDefaultValue())) {
                int selectIndex = -1;
                for (int i = 0; i < healthDiary.getValueArray().size(); i++) {
                    if (healthDiary.getItemDefaultValue().equals(healthDiary.getValueArray().get(i).getVal_code())) {
                        selectIndex = i;
                        break;
                    }
                }
                healthDiary.setItemDesc(healthDiary.getItemDefaultValue());
                healthDiary.setSelectIndex(selectIndex);
            }
        }
    }


    /**
     * 更新日志时，要填写更新数据
     */
    private void fillFromLatestDiary(List<HealthDiaryAdd> healthDiaryAdds) {
        // Needs latestDiary, so it runs only in edit mode; each row type reads its stored answer
        // from the item info list.
        List<DiaryDetailLatestQuery.ItemInfoBean> itemInfoBeans=latestDiary.getItemInfo();
        for (HealthDiaryAdd healthDiaryAdd:healthDiaryAdds){
            switch (healthDiaryAdd.getItemType()){
                case 10://日志标题
                    healthDiaryAdd.setItemDesc(latestDiary.getDiaryTitle());
                    break;
                case 11://内容扩展（输入）
                    // Text rows take the extra of the first detail under the matching title code;
                    // if several infos match, the last one wins.
                    for (DiaryDetailLatestQuery.ItemInfoBean  itemInfoBean:itemInfoBeans){
                        if (healthDiaryAdd.getItemCode().equals(itemInfoBean.getTitleCode())){
                            healthDiaryAdd.setItemDesc(itemInfoBean.getDiaryBaseDetail().get(0).getExtra());
                        }
                    }
                    break;
                case 20://内容扩展（单选）
                    // For single choice, the inner break leaves only the inner loop, so the last
                    // option matching any stored code is chosen. Example: options A, B, C with
                    // stored codes A and C select index 2.
                    List<DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean> singleTemp= CalendarDiaryUtils.findDiaryBaseDetail(healthDiaryAdd.getItemCode(),itemInfoBeans);
                    if (singleTemp!=null){
                        int _selectIndex=-1;
                        for (int i=0;i<healthDiaryAdd.getValueArray().size();i++){
                            for (DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean diaryBaseDetailBean:singleTemp){
                                if (diaryBaseDetailBean.getValueCode().equals(healthDiaryAdd.getValueArray().get(i).getVal_code())){
                                    _selectIndex=i;
                                    break;
                                }
                            }
                        }
                        // desc changes only on a match, but the selection is set either way, so an
                        // unmatched answer leaves it at -1.
                        if (_selectIndex!=-1){
                            healthDiaryAdd.setItemDesc(healthDiaryAdd.getValueArray().get(_selectIndex).getVal_code());
                        }
                        healthDiaryAdd.setSelectIndex(_selectIndex);
                    }

                    break;
                case 30://内容扩展（多选）
                    // For multiple choice, every option whose code appears among the stored
                    // details is added to the set by its index.
                    List<DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean> multiTemp= CalendarDiaryUtils.findDiaryBaseDetail(healthDiaryAdd.getItemCode(),itemInfoBeans);
                    if (multiTemp!=null){
                        for (int i=0;i<healthDiaryAdd.getValueArray().size();i++){
                            for (DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean multiBaseDetailBean:multiTemp){
                                if (multiBaseDetailBean.getValueCode().equals(healthDiaryAdd.getValueArray().get(i).getVal_code())){
                                    healthDiaryAdd.getSet().add(i);
                                    if (healthDiaryAdd.getValueArray().get(i).getVal_desc().contains("_")){
                                        // In option text that contains underscores, each run of
                                        // underscores is replaced by the stored extra, taken
                                        // literally through quoteReplacement, and any underscore
                                        // left afterwards is removed. Example: Other ___ with
                                        // extra yoga becomes Other yoga. The extra is also kept in
                                        // the map under the option's index so that submitDiary
                                        // sends it again.
                                        healthDiaryAdd.getValueArray().get(i).setVal_desc(healthDiaryAdd.getValueArray().get(i).getVal_desc().replaceAll("[_]+",Matcher.quoteReplacement(multiBaseDetailBean.getExtra())).replace("_",""));
                                        healthDiaryAdd.getHashMap().put(i,multiBaseDetailBean.getExtra());
                                    }

                                }
                            }
                        }

                    }
                    break;
                case 40://评价项（进行）
                case 41://评价项（中）
                case 42://评价项（低）
                    List<DiaryDetailLatestQuery.ItemInfoBean.DiaryBaseDetailBean> evalTemp= CalendarDiaryUtils.findDiaryBaseDetail(healthDiaryAdd.getItemCode(),itemInfoBeans);
                    if (evalTemp!=null){
                        // The selected level was saved as text in extra, so it is parsed back
                        // here.
                        healthDiaryAdd.setSelectIndex(Integer.parseInt(evalTemp.get(0).getExtra()));
                    }
                    break;
                case 80://文件上传
                    // Upload rows take the caller's attachment list; a missing or empty list
                    // leaves the row as it was loaded.
                    if (fileNameList!=null&&fileNameList.size()>0){
                        healthDiaryAdd.setFileNameList(fileNameList);
                    }
                    break;

            }

        }
    }

    /**
     * 创建日志选项
     * @param itemType 数据类型
     * @param objects  依次为选项编码和选项描述
     */
    @NonNull
    private HealthDiaryAdd createItem(int itemType,String... objects) {
        HealthDiaryAdd healthDiaryAdd =new HealthDiaryAdd();
        List<HealthDiaryAdd.ValueArrayBean> _ValueArray=new ArrayList<>();
        String val_code="";
        for(int i = 0; i < objects.length; ++i) {
            if((i & 1) == 0) {
                val_code=objects[i];
            } else {
                String val_desc=objects[i];
                HealthDiaryAdd.ValueArrayBean bean=new HealthDiaryAdd.ValueArrayBean(val_code,val_desc);
                _ValueArray.add(bean);
            }
        }
        healthDiaryAdd.setValueArray(_ValueArray);
        healthDiaryAdd.setItemType(itemType);
        return healthDiaryAdd;
    }


    /**
     * Both storage permissions are requested together when the screen starts.
     */
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code of the storage permission request, checked again in onRequestPermissionsResult.
     */
    private static final int permissionRequestCode = 1;

    @Override
    protected void onDestroy() {
        // Clears the upload folder that compressed images are written into, before the base class
        // tears down.
        FileUtil.deleteDir(AppPaths.UPLOAD_DIR);
        super.onDestroy();
    }
}
