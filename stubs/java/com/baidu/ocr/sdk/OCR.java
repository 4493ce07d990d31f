// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), not served here: the service can't be reached, so every call
// answers with a network error (283504).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static final OCR sInstance = new OCR();

    public static OCR getInstance(Context context) {
        return sInstance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        // Fails at once, before returning, with no request made.
        listener.onError(networkError());
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        listener.onError(networkError());
    }

    private static OCRError networkError() {
        return new OCRError(OCRError.NETWORK_REQUEST_ERROR, "network error");
    }
}
