// Stand-in for FilePicker 2.x (droidninja.filepicker): lists the image files on the device's storage; each tap picks
// one, and once the max count is picked it returns their paths, with RESULT_OK, under KEY_SELECTED_PHOTOS.
package droidninja.filepicker;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerActivity extends ListActivity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    private final ArrayList<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> photos = new ArrayList<>();
        addPhotos(Environment.getExternalStorageDirectory(), photos);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        String path = (String) list.getItemAtPosition(position);
        if (!picked.contains(path)) {
            picked.add(path);
        }
        // Returns only once max distinct paths are picked, and a second tap does not unpick;
        // FilePicker also lets the user finish with fewer.
        if (picked.size() >= getIntent().getIntExtra(EXTRA_MAX_COUNT, 1)) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, picked));
            finish();
        }
    }

    private static void addPhotos(File dir, List<String> out) {
        // Images are found by walking the storage tree and guessing the type from the file name;
        // FilePicker queries the MediaStore instead.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addPhotos(file, out);
            } else if (String.valueOf(URLConnection.guessContentTypeFromName(file.getName())).startsWith("image/")) {
                out.add(file.getPath());
            }
        }
    }
}
