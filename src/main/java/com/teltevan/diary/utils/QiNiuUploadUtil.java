/*
 * Uploads local media files to Qiniu one at a time and reports the remote URLs in upload order.
 * start and silenceStart first fetch a token into the shared qiNiuToken field, then build a
 * PathQueue and an UploadHandler, and call iterationUpload. iterationUpload takes the next queue
 * item and calls upload. Each upload result is posted as a Message to the handler, which records a
 * success and calls iterationUpload again, so the chain runs until the queue is empty or
 * isCancelled is set. At that point the handler either passes the collected list and the progress
 * dialog to the listener, or deletes the files already uploaded and dismisses the dialog.
 */
package com.teltevan.diary.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.utils.aes.AESOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class QiNiuUploadUtil {
    private static UploadManager uploadManager;
    /**
     * Holds the most recently fetched token; upload reads it, and the -5 retry path replaces it.
     */
    private String qiNiuToken;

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

    /**
     * Each call returns a new instance with its own token, flag and dialog; the context must be
     * set here because the subscribers and showDialog use it.
     */
    public static QiNiuUploadUtil getInstance(Context context){
        QiNiuUploadUtil qiNiuUploadUtil = new QiNiuUploadUtil();
        qiNiuUploadUtil.context=context;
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
        return qiNiuUploadUtil;
    }

    /**
     * 可选择上传图片的地址
     */
    public enum PathType {
        /**
         * Chooses which LocalMedia path PathQueue uploads: the original, the compressed copy or
         * the cropped copy.
         */
        PATH, COMPRESS_PATH, CUT_PATH
    }

    public interface OnUploadListener {
        /**
         * dialog is the field value at completion, so it is null after silenceStart on an instance
         * that never showed a dialog.
         */
        void done(final ProgressDialog dialog, List<QnPathData> pathList);

        void OnGetTokenError(String error);
    }

    /**
     * 信息错误时对象
     */
    class APIError extends Throwable {
        private int code;
        private String info;

        public APIError(int code, String info) {
            this.code = code;
            this.info = info;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        @Override
        public String toString() {
            return "APIError{" +
                    "code=" + code +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    /**
     * 上传文件队列
     */
    class PathQueue {
        /**
         * Index of the next item to hand out; after next() returns an item, position - 1 points at
         * the item currently being uploaded.
         */
        private int position = 0;
        private List<LocalMedia> localMediaList;
        private PathType type;

        public PathQueue(List<LocalMedia> localMediaList, PathType type) {
            this.localMediaList = localMediaList;
            this.type = type;
        }

        /**
         * Returns null once every item has been consumed, which iterationUpload treats as the end
         * of the run; with two items it returns item 0, then item 1, then null.
         */
        public synchronized QnPathData next() {
            QnPathData qnPathData = null;
            if (position < localMediaList.size()) {
                qnPathData = new QnPathData();
                LocalMedia localMedia = localMediaList.get(position);
                position = position + 1;
                switch (type) {
                    case PATH:
                        qnPathData.setPath(localMedia.getPath());
                        break;
                    case COMPRESS_PATH:
                        qnPathData.setPath(localMedia.getCompressPath());
                        break;
                    case CUT_PATH:
                        qnPathData.setPath((localMedia.getCutPath()));
                        break;
                }
                qnPathData.setWidth(localMedia.getWidth());
                qnPathData.setHeight(localMedia.getHeight());
            }
            return qnPathData;
        }

        /**
         * 获取当前上传文件的信息
         * */
        public synchronized QnPathData currPosition() {
            // Rebuilds the item at position - 1, the last one next() returned, so a retry uploads
            // the same file; calling it before any next() would index -1 and throw.
            QnPathData qnPathData = new QnPathData();
            LocalMedia localMedia = localMediaList.get((position - 1));
            switch (type) {
                case PATH:
                    qnPathData.setPath(localMedia.getPath());
                    break;
                case COMPRESS_PATH:
                    qnPathData.setPath(localMedia.getCompressPath());
                    break;
                case CUT_PATH:
                    qnPathData.setPath(localMedia.getCutPath());
                    break;
            }
            qnPathData.setWidth(localMedia.getWidth());
            qnPathData.setHeight(localMedia.getHeight());
            return qnPathData;
        }

        public int size() {
            return localMediaList.size();
        }
    }


    /**
     * The Bundle keys and the what codes below form the protocol between the upload callback and
     * UploadHandler.
     */
    private static final String MESSAGE_KEY_QN_PATH = "QiNiuPath";
    private static final String MESSAGE_KEY_ERROR = "ErrorInfo";
    private static final int MESSAGE_UPLOAD_NEXT = 0x1;
    private static final int MESSAGE_UPLOAD_ERROR = 0x2;
    private static final int MESSAGE_DONE = 0x3;
    private static final int MESSAGE_CANCEL = 0x4;
    private Context context;
    /**
     * Prefix of every remote file name; it is public, so a caller can change it before starting an
     * upload.
     */
    public String basePath = "diary/";
    /**
     * Set by the dialog's cancel listener and read by iterationUpload and by the SDK cancellation
     * signal, so it is volatile to make the write visible across threads.
     */
    private volatile boolean isCancelled = false;
    private ProgressDialog dialog;

    /** * 静默上传，不显示进度弹窗
    * @param mediaList 上传的文件列表
    * @param pathType 上传图片的类型
    * @param onUploadListener 回调逻辑
    */
    public void silenceStart(final List<LocalMedia> mediaList, final PathType pathType,
                             final OnUploadListener onUploadListener) {
        // Cleared so that a cancel left over from an earlier run on this instance does not abort
        // the new one.
        this.isCancelled = false;
        // The token is requested with null parameters, so it is not tied to a particular file
        // name.
        SystemApi.provideService().getQiNiuToken(null)// 获取上传Token的API
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, false) {
                    @Override
                    protected void _onNext(String token) {
                        qiNiuToken = token;

                        PathQueue pathQueue = new PathQueue(mediaList, pathType);//上传文件队列
                        // A fresh handler per run keeps its own result list, so results from
                        // earlier runs are not mixed in.
                        Handler handler = new UploadHandler(pathQueue, onUploadListener);//上传文件句柄
                        iterationUpload(pathQueue, handler);//迭代上传
                    }

                    @Override
                    protected void _onError(String message) {
                        onUploadListener.OnGetTokenError(message);
                    }
                });
     }

    /**
     * 上传图片文件
     * */
    public void start(final List<LocalMedia> mediaList, final PathType pathType, final OnUploadListener onUploadListener) {
        this.isCancelled = false;
        // The dialog is shown before the token request, so the user can cancel even while the
        // token is being fetched.
        showDialog();
        SystemApi.provideService().getQiNiuToken(null)// 获取上传Token的API
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, false) {
                    @Override
                    protected void _onNext(String token) {
                        qiNiuToken = token;
                        PathQueue pathQueue = new PathQueue(mediaList, pathType);//上传文件队列
                        Handler handler = new UploadHandler(pathQueue, onUploadListener);//上传文件句柄
                        iterationUpload(pathQueue, handler);//迭代上传
                    }
                    @Override
                    protected void _onError(String message) {
                        // The dialog is dismissed here because, without a token, the chain never
                        // reaches MESSAGE_DONE.
                        QiNiuUploadUtil.this.dismissDialog();
                        onUploadListener.OnGetTokenError(message);
                    }
                });
    }

    public void start(final String filePath, final OnUploadListener onUploadListener) {
        this.isCancelled = false;
        // Wraps the single path in a one-item list, so the same queue and handler machinery is
        // used, with PathType.PATH reading this path.
        final List<LocalMedia> filePaths = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(filePath);
        filePaths.add(localMedia);
        showDialog();
        SystemApi.provideService().getQiNiuToken(null)// 获取上传Token的API
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, false) {
                    @Override
                    protected void _onNext(String token) {
                        qiNiuToken = token;
                        PathQueue pathQueue = new PathQueue(filePaths, PathType.PATH);//上传文件队列
                        Handler handler = new UploadHandler(pathQueue, onUploadListener);//上传文件句柄
                        iterationUpload(pathQueue, handler);//迭代上传
                    }

                    @Override
                    protected void _onError(String message) {
                        QiNiuUploadUtil.this.dismissDialog();
                        onUploadListener.OnGetTokenError(message);
                    }
                });
    }

    /**
    * 迭代上传，上传完一条后继续下一条上传
    * @param pathQueue 上传队列
    * @param handler 处理回调句柄
    */
    private void iterationUpload(PathQueue pathQueue, Handler handler) {
        QnPathData pathData = pathQueue.next();//获取下一条上传记录
        // Cancellation takes precedence over the end of the queue, and the picture cache directory
        // is cleared in both cases; next() has already advanced the position even when the run
        // stops here.
        if (pathData == null || isCancelled) {
            if (isCancelled) {
                PictureFileUtils.deleteCacheDirFile(context, 1);//清理图片缓存文件
                handler.sendEmptyMessage(MESSAGE_CANCEL);//取消上传
                return;
            }
            PictureFileUtils.deleteCacheDirFile(context, 1);//清理图片缓存文件
            handler.sendEmptyMessage(MESSAGE_DONE);//完成上传
            return;
        }
        // The name is the base path, a random UUID, the current milliseconds and the source file's
        // suffix, for example "diary/" + uuid + millis + ".jpg", so repeated uploads of one file
        // get distinct keys.
        String fileName = basePath + UUID.randomUUID().toString() + System.currentTimeMillis() + FileUtil.getSuffix(pathData.getPath());//获取文件名称
        upload(handler, pathData, fileName);//上传文件
    }

    /**
    * 执行上传文件到云服务
     */
    private void upload(final Handler handler, final QnPathData pathData,
                               final String fileName) {
        // Uploads by local file path with the current token; the result is not handled in the
        // callback but posted as a message, so the handler continues the chain.
        uploadManager.put(pathData.getPath(), fileName, qiNiuToken,
                (key, response, body) -> {
                    if (response.isOK()) {
                        Message message = new Message();
                        message.what = MESSAGE_UPLOAD_NEXT;
                        Bundle bundle = new Bundle();
                        // The URL is a fixed prefix plus the returned key; the cancel branch
                        // strips this prefix to get the key back.
                        pathData.setUrl("http://diarydata.example/" + key);
                        bundle.putParcelable(MESSAGE_KEY_QN_PATH, pathData);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        APIError apiError = new APIError(response.statusCode, response.error);
                        Message message = new Message();
                        message.what = MESSAGE_UPLOAD_ERROR;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(MESSAGE_KEY_ERROR, apiError);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }, new UploadOptions(null, null,
                        false, null, () -> isCancelled));
    }

    /**
     * 上传过程中接受信息
     */
    class UploadHandler extends Handler {
        private PathQueue queue;
        private OnUploadListener onUploadListener;
        /**
         * Successful uploads in queue order; skipped files do not appear here.
         */
        private List<QnPathData> uploadDataList = new ArrayList<>();

        private UploadHandler(PathQueue queue, OnUploadListener onUploadListener) {
            this.queue = queue;
            this.onUploadListener = onUploadListener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each upload starts only after the previous message is handled, so files are sent
            // strictly one after another.
            if (msg.what == MESSAGE_UPLOAD_NEXT) {
                QnPathData qnPathData = msg.getData().getParcelable(MESSAGE_KEY_QN_PATH);//获取已上传成功的云端图片Url
                uploadDataList.add(qnPathData);
                iterationUpload(queue, this);
            } else if (msg.what == MESSAGE_UPLOAD_ERROR) {
                // The retry takes the current item from currPosition(); if the new token cannot be
                // fetched, the dialog is dismissed and the chain ends without calling done.
                APIError apiError = (APIError) msg.getData().getSerializable(MESSAGE_KEY_ERROR);
                // For status code -5 (invalid token), a new token is fetched and the current file is
                // uploaded again. Every other error skips the file and continues with the queue.
                if(apiError.getCode()==-5){
                    //重新获取token后重新上传当前文件
                    SystemApi.provideService().getQiNiuToken(null)// 获取上传Token的API
                            .compose(RxHelper.handleResult())
                            .subscribe(new RxSubscribe<String>(context, false) {
                                @Override
                                protected void _onNext(String token) {
                                    qiNiuToken = token;
                                    QnPathData pathData = queue.currPosition();
                                    // A new random name is built for the retry instead of reusing
                                    // the key of the failed attempt.
                                    String fileName = basePath + UUID.randomUUID().toString() + System.currentTimeMillis() + FileUtil.getSuffix(pathData.getPath());//获取文件名称
                                    upload(UploadHandler.this, pathData, fileName);
                                }

                                @Override
                                protected void _onError(String message) {
                                    QiNiuUploadUtil.this.dismissDialog();
                                    onUploadListener.OnGetTokenError(message);
                                }
                            });
                }else{
                    iterationUpload(queue, this);
                }
            } else if (msg.what == MESSAGE_DONE) {
                // The dialog is handed to the listener, which then owns dismissing it, also when
                // nothing was uploaded (an empty list).
                onUploadListener.done(dialog, uploadDataList);
            } else if(msg.what==MESSAGE_CANCEL){
                // Only successful uploads are deleted; with keys "diary/a.jpg" and "diary/b.png",
                // the joined string becomes "diary/a.jpg,diary/b.png" once the trailing comma is
                // trimmed.
                if (uploadDataList.size() > 0) {
                    StringBuilder cancelUrl=new StringBuilder();
                    for(QnPathData pathData:uploadDataList){
                        cancelUrl.append(pathData.getUrl().replace("http://diarydata.example/",""));
                        cancelUrl.append(",");
                    }
                    if(cancelUrl.length()>0){
                        String encryptParam=null;
                        try {
                            HashMap<String,String> param=new HashMap<>();
                            // The substring drops the last comma; the map is serialized to JSON
                            // and AES-encrypted before it is sent.
                            param.put("urls",cancelUrl.substring(0,cancelUrl.length()-1));
                            encryptParam= AESOperator.encrypt(JsonResolverUtil.toJson(param));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If encryption threw, no delete request is made and the uploaded files
                        // remain on the server.
                        if (encryptParam!=null) {
                            // The outcome of the delete request is ignored in both callbacks, and
                            // the listener is never told about the cancel.
                            SystemApi.provideService().deleteQiNiuFile(encryptParam)
                                    .compose(RxHelper.handleResult())
                                    .subscribe(new RxSubscribe<String>(context, false) {
                                        @Override
                                        protected void _onNext(String s) {

                                        }

                                        @Override
                                        protected void _onError(String message) {

                                        }
                                    });
                        }
                    }
                }
                // The dialog is dismissed at once, without waiting for the asynchronous delete
                // request.
                dismissDialog();
            }
            super.handleMessage(msg);
        }
    }

    /*********
    * 显示进度弹窗
     */
    public void showDialog() {
        // Any exception while creating or showing the dialog is swallowed, so the upload continues
        // without a visible dialog.
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.dialog_submit));
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);  //点击弹窗外部不取消弹窗
            // Touching outside the dialog is disabled, so only an explicit cancel, such as the
            // back key, sets the flag that stops the chain.
            dialog.setOnCancelListener(di -> isCancelled = true);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /*********
     * 关闭进度弹窗
     */
    public void dismissDialog() {
        // Does nothing when no dialog was ever created, and swallows any exception thrown while
        // dismissing.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
