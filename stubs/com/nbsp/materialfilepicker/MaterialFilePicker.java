// Stand-in for MaterialFilePicker 1.x (com.nbsp.materialfilepicker): opens the stand-in FilePickerActivity.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Ignored here: this stub's picker always lists hidden files, unlike the library's switch.
     */
    public MaterialFilePicker withHiddenFiles(boolean show) {
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean filter) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }
}
