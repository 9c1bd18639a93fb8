package com.valvalio.healthlady.adapter;

import android.view.View;
import android.widget.Button;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.FileAttachment;
import com.valvalio.healthlady.util.FileUtil;
import com.valvalio.healthlady.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 日记文件上传
 */
public class HealthDiaryFileUploadAdapter extends BaseQuickAdapter<FileAttachment, AutoViewHolder> {

    public HealthDiaryFileUploadAdapter(List data) {
        super(R.layout.item_diary_upload_file, data);
    }

    @Override
    protected void convert(AutoViewHolder holder, FileAttachment item) {
        bindFile(holder, item);
    }

    protected void bindFile(final AutoViewHolder holder, final FileAttachment item) {
        holder.setText(R.id.tv_file_name, item.getFileName());
        SimpleDraweeView sdvFileImg = holder.getView(R.id.sdv_file_img);

        // 删除
        Button btnDelFile = holder.getView(R.id.btn_del_file);
        // The row is removed at its current adapter position, and the whole list is then redrawn
        // so the remaining positions stay right.
        btnDelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除item
                getData().remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                ToastUtil.show("删除成功");
            }
        });

        // 根据文件名动态配置item ui
        if (FileUtil.isImage(item.getFileName())) {
            // 图片文件 fresco加载图片
            if (item.getFileUrl().toLowerCase().contains("http://") || item.getFileUrl().toLowerCase().contains("https://")) {
                sdvFileImg.setImageURI(item.getFileUrl());
            } else {
                sdvFileImg.setImageURI("file://" + item.getFileUrl());
            }
        } else {
            // 其他文件 默认的文件icon
            sdvFileImg.setImageURI("res://com.valvalio.healthlady/2130838036");
        }
    }
}
