// Stand-in for MaterialFilePicker 1.x (com.nbsp.materialfilepicker): lists the files on the device's storage, hidden
// ones included; a tap returns the file's path, with RESULT_OK, under RESULT_FILE_PATH.
package com.nbsp.materialfilepicker.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends ListActivity {
    public static final String RESULT_FILE_PATH = "result_file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = new ArrayList<>();
        addFiles(Environment.getExternalStorageDirectory(), paths);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, (String) list.getItemAtPosition(position)));
        finish();
    }

    /**
     * Walks every subdirectory into one flat list, where the library's picker shows one directory
     * at a time and lets the user open folders.
     */
    private static void addFiles(File dir, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(file, out);
            } else {
                out.add(file.getPath());
            }
        }
    }
}
