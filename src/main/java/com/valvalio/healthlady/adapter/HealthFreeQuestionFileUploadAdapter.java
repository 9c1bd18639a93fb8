/*
 * Backs an editable grid of image attachments for a free question, in which each real entry can be
 * removed with its delete button. Removal edits the adapter's own data list and then redraws every
 * row, so the list passed in is the one that changes.
 */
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

public class HealthFreeQuestionFileUploadAdapter extends BaseQuickAdapter<FileAttachment, AutoViewHolder> {
    public HealthFreeQuestionFileUploadAdapter(List<FileAttachment> dataListBean) {
        super(R.layout.item_free_question_upload_file, dataListBean);
    }

    @Override
    protected void convert(AutoViewHolder holder, FileAttachment bean) {
        bindFile(holder, bean);
    }

    protected void bindFile(final AutoViewHolder holder, FileAttachment item) {

        SimpleDraweeView sdvPictrue = holder.getView(R.id.sdv_file_img);
        Button btnDelFile = holder.getView(R.id.btn_del_file);
        btnDelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after earlier rows have been removed.
                getData().remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                ToastUtil.show("删除成功");
            }
        });
        // An entry whose banchId is "-1" shows a bundled image and cannot be deleted. Other
        // entries show the button, which is reset here because views are recycled.
        if ("-1".equals(item.getBanchId())) {
            sdvPictrue.setImageURI("res://com.valvalio.healthlady/2130837728");
            btnDelFile.setVisibility(View.GONE);
        } else {
            btnDelFile.setVisibility(View.VISIBLE);
        }
        if (FileUtil.isNotEmpty(item.getFileName())) {
            if (item.getFileUrl().toLowerCase().contains("http://")) {
                sdvPictrue.setImageURI(item.getFileUrl());
            } else {
                sdvPictrue.setImageURI("file://" + item.getFileUrl());
            }
        }
    }
}
