/*
 * Callback that receives the code text recognised from an image.
 */
package unnamed;

/**
 * Receives the text read from an image.
 */
public interface OcrCallback {
    void callBack(String code);
}
