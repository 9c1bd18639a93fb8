/*
 * Shows a diary's attachments as a read-only grid of thumbnails, each of which opens in another
 * app after the user confirms. Thumbnails and downloads use one address, urlPrefix joined with the
 * attachment's banchId. The three-argument constructor supplies urlPrefix along with the Context
 * that the dialog and the intent need.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.FileAttachment;
import com.valvalio.healthlady.util.DialogUtil2;
import com.valvalio.healthlady.util.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HealthDiaryShowFileAdapter extends BaseQuickAdapter<FileAttachment, AutoViewHolder> {
    private String urlPrefix;
    private Context context;

    public HealthDiaryShowFileAdapter(List<FileAttachment> dataList) {
        super(R.layout.item_diary_upload_file, dataList);
    }

    public HealthDiaryShowFileAdapter(Context mContext, String urlPrefix, List<FileAttachment> dataList) {
        super(R.layout.item_diary_upload_file, dataList);
        this.urlPrefix = urlPrefix;
        this.context = mContext;
    }

    @Override
    protected void convert(AutoViewHolder holder, FileAttachment bean) {
        bindFile(holder, bean);
    }

    protected void bindFile(AutoViewHolder holder, final FileAttachment file) {
        holder.setText(R.id.tv_file_name, file.getFileName());
        SimpleDraweeView sdvFileImg = holder.getView(R.id.sdv_file_img);
        Button btnDelFile = holder.getView(R.id.btn_del_file);
        // The shared item layout carries a delete button, and it is hidden here because this list
        // only displays files.
        btnDelFile.setVisibility(View.GONE);
        // Without a banchId there is no remote address, so a bundled app resource is shown
        // instead.
        if (FileUtil.isNotEmpty(file.getBanchId())) {
            sdvFileImg.setImageURI(urlPrefix + file.getBanchId());
        } else {
            sdvFileImg.setImageURI("res://com.valvalio.healthlady/2130838036");
        }
        sdvFileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping asks for confirmation first. Only the positive button fires an
                // ACTION_VIEW intent for the file URL, which lets the system pick an app to open
                // it; the cancel button gets no listener.
                DialogUtil2.createConfirmCancelDialog(context, "是否下载该文件", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrefix + file.getBanchId()));
                        context.startActivity(it);
                        dialog.cancel();
                    }
                }, null).create().show();
            }
        });
    }
}
