package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Baidu OCR SDK (no OCR service here). recognizeIDCard reads the card's fields
 * from the image's own metadata, never from guesswork: a JSON object (keys name, gender, idNumber,
 * signDate, expiryDate, issueAuthority) in the EXIF UserComment, or in a PNG tEXt chunk with the
 * keyword "Comment". UserComment is ASCII, so Chinese text goes in as JSON unicode escapes. An
 * image without it gives a result with no fields; an unreadable file gives onError. Callbacks come
 * on the main thread.
 */
public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        // ak and sk are ignored and a fixed token always arrives, whereas the SDK asks Baidu's
        // service and can fail.
        main.post(() -> listener.onResult(new AccessToken("local")));
    }

    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        try {
            // Only the embedded JSON decides the result; unlike the SDK, the card side and other
            // IDCardParams settings change nothing here.
            String text = readComment(params.getImageFile());
            IDCardResult result = new IDCardResult(text == null ? new JSONObject() : new JSONObject(text));
            main.post(() -> listener.onResult(result));
        } catch (Exception e) {
            OCRError error = new OCRError("识别失败: " + e.getMessage(), e);
            main.post(() -> listener.onError(error));
        }
    }

    private static String readComment(File file) throws IOException {
        String comment = new ExifInterface(file.getAbsolutePath()).getAttribute(ExifInterface.TAG_USER_COMMENT);
        if (comment != null && !comment.trim().isEmpty()) {
            return comment.trim();
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
                return null;
            }
            while (true) {
                int length = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                byte[] data = new byte[length];
                in.readFully(data);
                in.readInt();
                String chunk = new String(type, StandardCharsets.US_ASCII);
                if (chunk.equals("tEXt")) {
                    String entry = new String(data, StandardCharsets.ISO_8859_1);
                    int nul = entry.indexOf('\0');
                    if (nul > 0 && entry.substring(0, nul).equals("Comment")) {
                        return new String(data, nul + 1, data.length - nul - 1, StandardCharsets.UTF_8);
                    }
                } else if (chunk.equals("IEND")) {
                    return null;
                }
            }
        }
    }
}
