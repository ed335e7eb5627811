/*
 * Works on picture files under the app's private files folder. getImageDir makes sure the images
 * folder exists, createFile and createTempFile make a file along with its parent folders, copy
 * overwrites its target, and encodeBase64 reads a whole file into one Base64 string. IO failures
 * come back as false, null, an empty string or a printed stack trace instead of exceptions.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Files of scanned pictures: their folder, making, copying, reading as Base64 and deleting them. */
public class FileHelper {

    /** The app's folder for pictures, ending with a separator. */
    public static String getImageDir() {
        File dir = new File(ContextHolder.getApplication().getFilesDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            // An existing file counts as success, so calling this twice for the same path returns
            // true both times.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static File createTempFile(String name, File dir) {
        File file = new File(dir, name);
        return createFile(file.getAbsolutePath()) ? file : null;
    }

    public static void delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    public static void copy(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file's content as Base64, or "" when it can't be read. */
    public static String encodeBase64(String path) {
        try {
            // NO_WRAP leaves out line breaks, and the whole file is read into memory before
            // encoding.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
