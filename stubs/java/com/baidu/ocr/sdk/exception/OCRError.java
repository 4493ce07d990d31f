// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served here: an OCR call's error and its code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The service could not be reached. */
    public static final int NETWORK_REQUEST_ERROR = 283504;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
