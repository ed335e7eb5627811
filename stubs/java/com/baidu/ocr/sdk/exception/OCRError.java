package com.baidu.ocr.sdk.exception;

/** Stand-in for the Baidu OCR SDK error. */
public class OCRError extends Exception {
    public OCRError(String message, Throwable cause) {
        super(message, cause);
    }
}
