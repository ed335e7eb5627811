package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stand-in for the on-device OCR engine (Tesseract) that the camera preview feeds. No engine runs
 * here: the cut is the whole frame, and recognition reads nothing from the pixels, so it reports
 * an empty text rather than inventing one.
 */
public class OcrHelper {
    private static final OcrHelper INSTANCE = new OcrHelper();

    public static OcrHelper getInstance() {
        return INSTANCE;
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        if (degrees == 0f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Bitmap cutImage(Bitmap bitmap) {
        return bitmap;
    }

    public void recognize(Bitmap bitmap, OcrCallback callback) {
        callback.callBack("");
    }
}
