/*
 * Sends an image file to the OCR SDK's general basic text recognition and delivers the outcome to
 * a caller-supplied listener on the main thread. Success and failure both arrive through the same
 * single-string callback: the listener gets either the JSON result or the error message, and must
 * tell them apart itself.
 */
package com.teltevan.diary.ui.baiduai.orc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * 百度文字识别：通用文字识别，结果以JSON（words_result）回调到主线程
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recGeneralBasic(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(new File(filePath));
        // Bound to the main looper, so the SDK callbacks reach the listener on the UI thread
        // whatever thread they arrive on.
        Handler handler = new Handler(Looper.getMainLooper());
        OCR.getInstance(ctx).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handler.post(() -> listener.onResult(result.getJsonRes()));
            }

            @Override
            public void onError(OCRError error) {
                handler.post(() -> listener.onResult(error.getMessage()));
            }
        });
    }
}
