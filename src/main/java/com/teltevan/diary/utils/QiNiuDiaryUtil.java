/*
 * Uploads a diary's text to Qiniu cloud storage in two steps: it first asks the app's API for an
 * upload token, sending the target key through the inherited params map and encryptParams(), and
 * then puts the text bytes under that same key. Outcomes go to the caller's OnUploadListener, with
 * token failures and upload failures on separate methods. All instances share one static
 * UploadManager, which is configured once when the class loads.
 */
package com.teltevan.diary.utils;

import android.content.Context;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.ui.base.BasePresenter;

import java.io.UnsupportedEncodingException;

public class QiNiuDiaryUtil extends BasePresenter {
    /**
     * Built in the static block with 256 KB chunks, chunked upload above 512 KB, a 10 s connect
     * timeout and a 60 s response timeout.
     */
    private static UploadManager uploadManager;
    private volatile boolean isCancelled = false;

    static {
        Configuration.Builder builder = new Configuration.Builder();
        Configuration configuration = builder
                .chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .responseTimeout(60) // 服务器响应超时，单位秒
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(configuration);
    }

    public static QiNiuDiaryUtil getInstance(Context context){
        return new QiNiuDiaryUtil(context);
    }

    public QiNiuDiaryUtil(Context context) {
        super(context);
        // The static initializer has already assigned the field before any constructor runs, so
        // this branch only builds a manager if the field is null at that point.
        if (uploadManager == null) {
            Configuration.Builder builder = new Configuration.Builder();
            Configuration configuration = builder
                    .chunkSize(256 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时，单位秒
                    .responseTimeout(60) // 服务器响应超时，单位秒
                    .build();
            // 重用uploadManager。一般地，只需要创建一个uploadManager对象
            uploadManager = new UploadManager(configuration);
        }
    }

    public interface OnUploadListener {
        void done(String wholeUrl);

        void onGetTokenError(String message);

        void onError(String message);
    }

    public void uploadFile(final String diaryContentStr, final long userId, final String fileName , final OnUploadListener onUploadListener) {
        // The key sent with the token request is the same one used in the put below; for example,
        // user 42 and "a.txt" give "42/a.txt".
        params.put("key", userId + "/" + fileName);
        SystemApi.provideService().getQiNiuToken(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, false) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            // The text is sent as GBK bytes; if that encoding is unsupported, the
                            // exception is only printed and no listener method is called.
                            uploadManager.put(diaryContentStr.getBytes("GBK"), userId + "/" + fileName, s,
                                    (key, response, body) -> {
                                        if (response.isOK()) {
                                            onUploadListener.done("http://diarydata.example/" + key);
                                        } else {
                                            onUploadListener.onError(response.statusCode + ":" + response.error);
                                        }
                                    }, new UploadOptions(null, "text/plain", false,
                                            null, null));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only a failed token request lands here; failures of the upload itself
                        // are reported through onError.
                        onUploadListener.onGetTokenError(message);
                    }
                });
    }

}
