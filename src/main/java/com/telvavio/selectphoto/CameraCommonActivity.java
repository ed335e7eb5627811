/*
 * Opens the system camera on first creation with an output URI prepared for the new photo and
 * records that photo's file path. When the capture succeeds, it returns the path in a one-element
 * list under "select_result" and finishes. Path and URI are saved into the instance state and read
 * back, so a recreated activity can still answer the camera result without opening the camera
 * again. A cancelled capture or the back key finishes without setting a result.
 */
package com.telvavio.selectphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.mitato.lib_core.base.BaseCoreActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.PhotoFileUtils;

public class CameraCommonActivity extends BaseCoreActivity {

    /**
     * Computed once when the instance is built, so every file made by this activity uses the same
     * timestamped prefix.
     */
    public String fileNamePrefix = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
    public String photoPath;
    public Uri photoUri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the request code passed to startActivityForResult in openCamera. Result codes
        // other than OK and CANCELED leave the activity open.
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(photoPath);
                returnSelectResult(arrayList);
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is waiting for the camera already started before recreation, so it
        // only reloads path and URI.
        if (savedInstanceState == null) {
            openCamera();
        } else {
            photoPath = savedInstanceState.getString("photoPath");
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when some activity can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Above API 28 the target URI comes from createImageUri. Otherwise a file is created
            // with the prefix and wrapped in a URI.
            if (Build.VERSION.SDK_INT > 28) {
                photoUri = PhotoFileUtils.createImageUri(this); 
            } else {
                File imageFile = PhotoFileUtils.createImageFile(this, fileNamePrefix);
                if (imageFile != null && imageFile.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", imageFile);
                    } else {
                        photoUri = Uri.fromFile(imageFile);
                    }
                }
            }
            photoPath = PhotoFileUtils.getPathFromUri(this, photoUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write the captured image into the URI it was given.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent,16);
        }
    }

    public final void returnSelectResult(ArrayList<String> photoList) {
        Intent intentData = new Intent();
        intentData.putStringArrayListExtra("select_result", photoList);
        setResult(Activity.RESULT_OK, intentData);
    }
}
