package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvavio.selectphoto.CameraCommonActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the image-selector library (not served by any registry). Mode 1 takes a picture
 * through CameraCommonActivity; otherwise the album opens: here a list of the picture files in the
 * app's Pictures folder, one of which is chosen. Either way the caller gets the chosen paths as
 * the "select_result" string list.
 */
public class PhotoPicker {
    public static final String EXTRA_RESULT = "select_result";
    private int mode;
    private int maxCount = 9;

    public static PhotoPicker create() {
        return new PhotoPicker();
    }

    public PhotoPicker mode(int mode) {
        this.mode = mode;
        return this;
    }

    public PhotoPicker compress(boolean compress) {
        return this;
    }

    public PhotoPicker showCamera(boolean showCamera) {
        return this;
    }

    public PhotoPicker showGif(boolean showGif) {
        return this;
    }

    public PhotoPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Class<?> screen = mode == 1 ? CameraCommonActivity.class : AlbumActivity.class;
        activity.startActivityForResult(new Intent(activity, screen).putExtra("max_count", maxCount), requestCode);
    }

    /** The album: the picture files of the app's Pictures folder; a tap returns that one. */
    public static class AlbumActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final ArrayList<String> paths = new ArrayList<>();
            File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().matches("(?i).+\\.(png|jpe?g|webp)")) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<String> chosen = new ArrayList<>();
                chosen.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
                finish();
            });
            setContentView(list);
        }
    }
}
