package unnamed;

import android.app.Activity;

/**
 * Stand-in for Tencent face verification (the huiyansdkface SDK is not served by any registry).
 * No face check can run here: every verification answers 2, "not verified", unless a test has
 * set the answer itself.
 */
public final class FaceVerifier {
    public static final int NOT_VERIFIED = 2;
    /** Only a test sets this. */
    public static Integer answerForTest;

    public static void startVerify(Activity activity, String verifyJson, ResultCallback<Integer> callback) {
        callback.onResult(answerForTest != null ? answerForTest : NOT_VERIFIED);
    }
}
