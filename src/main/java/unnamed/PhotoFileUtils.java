/*
 * Prepares destinations for camera photos and turns picked URIs back into file paths. It also
 * decodes stored pictures with a sample size chosen from their bounds, so large images load
 * without full-resolution memory.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Where a new photo goes (a MediaStore entry or a file in the app's Pictures folder), its path,
 * and a stored one decoded small.
 */
public class PhotoFileUtils {

    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts an empty JPEG entry for the camera to write into; a failed insert returns null.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static File createImageFile(Context context, String prefix) {
        try {
            // Creates prefix plus random digits plus ".jpg". If the external directory is
            // unavailable, the directory argument is null and the system temp directory is used;
            // an IOException yields null.
            return File.createTempFile(prefix, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the filesystem path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the file path column; try-with-resources closes the cursor, and
        // provider errors fall through to the fallback.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        // Fallback when no row or path was found; for a content URI this is the URI's path, not
        // necessarily a real file.
        return uri.getPath();
    }

    /** The picture at path, decoded at a reduced size that still covers width x height pixels. */
    public static Bitmap decodeSampled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A 4000x3000 photo for a 1000x1000 target gives min(4, 3) = 3, which the decoder rounds
        // down to 2. Targets larger than the image give 0, raised to 1; a zero width or height
        // would divide by zero.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
