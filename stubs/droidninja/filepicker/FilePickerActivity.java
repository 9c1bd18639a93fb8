// Stand-in for FilePicker 2.x (droidninja.filepicker): no gallery here; returns at once, with RESULT_OK, the paths
// its starting intent carries under KEY_SELECTED_PHOTOS (up to the max count), or RESULT_CANCELED if none.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS);
        if (paths != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, paths.size());
            ArrayList<String> picked = new ArrayList<>(paths.subList(0, Math.min(max, paths.size())));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, picked));
        }
        finish();
    }
}
