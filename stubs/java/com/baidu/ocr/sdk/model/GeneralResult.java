// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served here: a recognition result (never given).
package com.baidu.ocr.sdk.model;

public class GeneralResult {

    /**
     * Always null here; the SDK gives the response JSON.
     */
    public String getJsonRes() {
        return null;
    }
}
