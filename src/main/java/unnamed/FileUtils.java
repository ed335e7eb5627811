/*
 * File helpers rooted in the application's files and cache directories, which are resolved once
 * when the class loads. File creation goes through createFileWithParents, which makes parent
 * directories on demand; createFile, both getFileIn helpers and the write methods rely on it.
 * Content is written from a stream or a byte array, hashed as MD5 and rendered as lowercase hex by
 * bytesToHex. Zip archives are extracted next to themselves or into a given directory, and entries
 * that resolve outside that directory are skipped. Some helpers rethrow checked exceptions
 * unchecked through sneakyThrow.
 */
package unnamed;

import com.fenmero.baselibrary.utils.GSLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.text.StringsKt;

public final class FileUtils {
    public static final String TAG = "FileUtils";
    public static final FileUtils INSTANCE = new FileUtils();
    public static final File filesDir;
    public static final File cacheDir;

    static {
        // The holder must already return the application when FileUtils is first used, because
        // both directories are read only here, at class load.
        File mFile = ContextHolder.Companion.getApplication().getFilesDir();
        filesDir = mFile;
        File mCacheDir = ContextHolder.Companion.getApplication().getCacheDir();
        cacheDir = mCacheDir;
    }

    /**
     * Returns null, not an empty string, for a null or empty array.
     */
    public static final String bytesToHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder("");
        if (hash != null) {
            boolean empty;
            if (hash.length == 0)
                empty = true;
            else
                empty = false;
            if (!empty) {
                int i = 0;
                int len = hash.length;
                while (i < len) {
                    byte b = hash[i];
                    // Masking with 255 makes the byte unsigned before the hex conversion. For
                    // example, byte -1 becomes 255, giving "ff", and byte 10 gives "a", which the
                    // next step pads to "0a".
                    String hex = Integer.toHexString(b & 255);
                    if (hex.length() < 2)
                        hexString.append(0);
                    hexString.append(hex);
                    i++;
                }
                return hexString.toString();
            }
        }
        return null;
    }

    /**
     * An existing directory is only passed to mkdirs. Otherwise this returns true only when the
     * parent directory exists or was created and createNewFile then created the file. Checked
     * exceptions are rethrown unchecked.
     */
    public static final boolean createFileWithParents(File file) {
        try {
            boolean mkdirsResult, parentCreated;
            // mkdirs reports false when the directory already exists, so an existing directory
            // gives false.
            if (file.isDirectory()) {
                return file.mkdirs();
            }
            boolean created = false;
            File parent = file.getParentFile();
            if (parent != null) {
                // mkdirs also returns false when the parent already exists, hence the isDirectory
                // fallback. A file with no parent, such as a bare relative name, makes the method
                // return false without creating anything.
                mkdirsResult = parent.mkdirs();
                parentCreated = mkdirsResult || parent.isDirectory();
            } else parentCreated = false;

            mkdirsResult = parentCreated;
            if (mkdirsResult) {
                // createNewFile returns false when the file is already there, so an existing file
                // yields false.
                created = file.createNewFile();
            }
            return created;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final boolean createFile(File file, boolean overwrite) {
        if (file == null) return false;
        // With overwrite false, an existing file is left untouched and counts as success. With
        // overwrite true, it is deleted and recreated empty.
        if (file.exists()) {
            if (!overwrite) return true;
            file.delete();
        }
        return createFileWithParents(file);
    }

    public static final void deleteRecursively(File file) {
        kotlin.io.FilesKt.deleteRecursively(file);
    }

    public static final void deleteFile(String path) {
        File file = new File(path);
        deleteRecursively(file);
    }

    public static final File getFileInDir(String name, String parentPath, boolean overwrite) {
        // The file resolves to filesDir/parentPath/name. Only with overwrite is it replaced by a
        // new empty file; otherwise it may not exist yet.
        File file = new File(filesDir.getAbsolutePath() + File.separator + parentPath, name);
        if (overwrite) {
            if (file.exists()) {
                file.delete();
            }
            createFileWithParents(file);
        }
        return file;
    }

    /**
     * Bit 4 of the mask marks the third argument as omitted, so overwrite defaults to false. For
     * example, mask 4 gives getFileInDir(name, parentPath, false).
     */
    public static File getFileInDir$default(String name, String parentPath, boolean overwrite, int mask, Object handler) {
        if ((mask & 4) != 0) {
            overwrite = false;
        }
        return getFileInDir(name, parentPath, overwrite);
    }

    public static final File getFileInFilesDir(String name, boolean overwrite) {
        File file = new File(filesDir, name);
        if (overwrite) {
            if (file.exists()) {
                file.delete();
            }
            createFileWithParents(file);
        }
        return file;
    }

    /**
     * Bit 2 of the mask marks the second argument as omitted, so overwrite defaults to false.
     */
    public static File getFileInFilesDir$default(String name, boolean overwrite, int mask, Object handler) {
        if ((mask & 2) != 0) {
            overwrite = false;
        }
        return getFileInFilesDir(name, overwrite);
    }

    /**
     * Returns null when the path is not an existing regular file, or when hashing or reading
     * fails. Otherwise the 16-byte digest becomes 32 hex characters; an empty file gives the MD5
     * of empty input.
     */
    public static final String computeMd5(File file) {
        if (!(file.exists() && file.isFile())) {
            return null;
        }
        byte[] data = new byte[1024];
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(data, 0, 1024);
                if (read != -1) {
                    messageDigest.update(data, 0, read);
                } else {
                    fileInputStream.close();
                    byte[] digest = messageDigest.digest();
                    return bytesToHex(digest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An existing file is truncated by FileOutputStream. Errors while copying are only logged, so
     * a partial file can be left behind; only failures while closing propagate, and they are
     * rethrown unchecked.
     */
    public static final void writeStreamToFile(InputStream input, File file) {
        try {
            // 向文件中写入内容
            FileOutputStream fragmentFileStream = null;
            try {
                if (!file.exists()) {
                    createFileWithParents(file);
                }
                fragmentFileStream = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns a non-positive count.
                int count = input.read(buffer);
                while (count > 0) {
                    fragmentFileStream.write(buffer, 0, count);
                    count = input.read(buffer);
                }
            } catch (Exception e) {
                GSLog.logDebugTagged("inputWriteToFile", "inputWriteToFile " + e.getMessage());
            } finally {
                // The input stream is closed in every case, so callers must not reuse it.
                input.close();
                if (fragmentFileStream != null) {
                    fragmentFileStream.close();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 保存文件
     *
     * @param byteArray 要保存的文件字节
     */
    public static final void writeBytesToFile(byte[] byteArray, File file) throws IOException {
        // Deleting first means the new file holds only byteArray, with nothing left of its old
        // content.
        if (file.exists()) {
            file.delete();
        }
        createFileWithParents(file);

        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(byteArray);
            output.flush();
            GSLog.logDebugTagged(TAG, "saveFile end " + byteArray.length + " ");
        } catch (Throwable e) {
            // closeFinally closes the stream while keeping the write error as the one rethrown.
            kotlin.io.CloseableKt.closeFinally(output, e);
            throw e;
        }
        kotlin.io.CloseableKt.closeFinally(output, null);
    }

    /**
     * 保存文件至filesDir 下
     *
     * @param byteArray 要保存的文件字节
     */
    public static final void writeBytesToFilesDir(byte[] byteArray, String name) throws IOException {
        GSLog.logDebugTagged(TAG, "name = " + name + "  thread = " + Thread.currentThread());
        // The name is logged first; a null or empty name then returns without writing anything.
        if (name == null || name.length() == 0) return;

        // Overwrite true deletes any existing file and creates an empty one before the bytes are
        // written.
        File mFile = FileUtils.getFileInFilesDir(name, true);
        FileOutputStream output = new FileOutputStream(mFile);
        try {
            output.write(byteArray);
            output.flush();
            GSLog.logDebugTagged(FileUtils.TAG, "saveFile end " + byteArray.length + " ");
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(output, e);
            throw e;
        }
        kotlin.io.CloseableKt.closeFinally(output, null);
    }

    /**
     * 解压
     */
    public static final void unzip(File zipFile, File outputFile) throws IOException {
        // The target directory is the archive's parent plus the archive name up to its last dot;
        // for example, files/pack.v2.zip extracts into files/pack.v2. Entries are streamed one by
        // one through a 1 MB buffer, and the archive is deleted when extraction is done.
        FileInputStream inputStream = new FileInputStream(zipFile);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        ZipEntry zipEntry = zipInputStream.getNextEntry(); // 获取压缩文件中第一个条目
        byte[] buffer = new byte[1024 * 1024];
        // A name without a dot is kept whole.
        String fileName = zipFile.getName();
        if (StringsKt.contains(fileName, ".", false)) {
            fileName = fileName.substring(0, StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false));
        }
        String decompressPath = zipFile.getParent(); // 获取了压缩文件的父级目录（即压缩文件所在的目录）
        if (decompressPath == null) return;
        decompressPath = decompressPath + File.separator + fileName;

        // outputFile replaces the default target only if it is an existing directory; otherwise it
        // is ignored.
        if (outputFile != null && outputFile.isDirectory()) {
            decompressPath = outputFile.getAbsolutePath();
        }

        File desFile = new File(decompressPath);
        if (!desFile.exists()) {
            desFile.mkdirs(); // 创建了文件夹
        }
        // The trailing separator keeps a sibling such as files/pack.v2x from matching the prefix
        // files/pack.v2.
        String desCanonicalPath = desFile.getCanonicalPath() + File.separator;
        while (zipEntry != null) {
            GSLog.logDebugTagged("unZip", "zipEntryName = " + zipEntry.getName());
            // Entry names can hold ".." segments. The canonical path resolves them, so an entry
            // pointing outside the target fails the check below and is skipped.
            File file = new File(decompressPath + File.separator + zipEntry.getName());
            // 只处理位于解压目录内的条目
            if (file.getCanonicalPath().startsWith(desCanonicalPath)) {
                if (!zipEntry.isDirectory()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    // 获取文件输出流
                    FileOutputStream fos = new FileOutputStream(file);
                    int len;
                    // Reading from ZipInputStream stops at the end of the current entry, so each
                    // file gets only its own bytes.
                    while ((len = zipInputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    // 关闭流
                    fos.close();
                } else {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            }
            zipEntry = zipInputStream.getNextEntry(); // 获取压缩文件中的下一个条目
        }
        zipInputStream.close(); // 关闭流
        // The source archive is removed after a successful extraction.
        zipFile.delete();
        GSLog.logInfoTagged(TAG, "解压完成");
    }

    /**
     * Bit 2 of the mask marks outputFile as omitted, so extraction goes next to the archive.
     */
    public static void unzip$default(File zipFile, File outputFile, int mask, Object handler) throws IOException {
        if ((mask & 2) != 0) {
            outputFile = null;
        }
        unzip(zipFile, outputFile);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op at run time, so the checked exception passes
        // through undeclared. The RuntimeException return type lets callers write "throw
        // sneakyThrow(t)", but the method never returns.
        throw (T) thrown;
    }
}
