// Stand-in for MaterialFilePicker 1.x (com.nbsp.materialfilepicker): no file browser here; returns at once, with
// RESULT_OK, the path its starting intent carries under RESULT_FILE_PATH, or RESULT_CANCELED if none.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FilePickerActivity extends Activity {
    public static final String RESULT_FILE_PATH = "result_file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(RESULT_FILE_PATH);
        if (path != null)
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, path));
        finish();
    }
}
