/*
 * Loads, saves and deletes the encrypted content file of a diary entry, keeping a per-user cached
 * copy in app storage. The three loaders share one path. With storage permission they read the
 * entry's local path, or a cache path built from the last segment of its content URL, and decrypt
 * a file that passes the hash check. Otherwise they fetch the content over HTTP with the update
 * time as a version parameter, write it back raw to that path, then decrypt it. Without permission
 * they fetch from the network only. The decrypted JSON is then parsed into BlockInfo blocks,
 * converting older DataItemInfo lists on the way, or returned as text.
 */
package com.teltevan.diary.ui.dairy;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.teltevan.diary.model.diary.DataItemInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.HttpRequest;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.PermissionUtils;
import com.teltevan.diary.utils.aes.AESOperator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 *  日记管理器
 */
public class DiaryManager {

    /**
     *  加载的日记内容
     * @param context
     * @param diaryInfo
     */
    public static void getDiaryContent(Context context, DiaryInfo diaryInfo, OnLoadDiaryContentListener listener) {
        // This is the asynchronous loader. The work runs on the io scheduler and the result
        // reaches the listener on the main thread: loadDone for a non-empty block list, loadError
        // for an empty one.
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 有权限
            String filePath = diaryInfo.getLocalPath();
            // 没有本地文件，去获取缓存路径
            if (TextUtils.isEmpty(filePath)) {
                // The cache path is null only when the URL is empty, so with neither a local path
                // nor a URL nothing is read or fetched and loadError follows.
                filePath = getDiaryCacheFilePathByUrl(context, diaryInfo.getUserId(), diaryInfo.getContentUrl());
            }
            // Observable.just rejects null in RxJava 2, so a missing path travels as the empty
            // string and is tested with isEmpty inside.
            Observable.just(filePath == null ? "" : filePath)
                    .flatMap(new Function<String, ObservableSource<List<BlockInfo>>>() {
                        @Override
                        public ObservableSource<List<BlockInfo>> apply(String s) throws Exception {
                            String str = null;
                            boolean isNet = true;
                            boolean sdLocal = false;

                            // 本地文件
                            if (!TextUtils.isEmpty(s)) {
                                File file = new File(s);
                                // A missing file leaves str null, which counts as no local
                                // content.
                                if (file.exists()) {
                                    // 校验本地文件是否有效
                                    String fileSha1Str = FileUtil.getFileSha1(file);
                                    // For changeType 1 with both hashes present, the file is used
                                    // only when its SHA-1 equals the stored hash. A mismatch
                                    // leaves str null, so the content is fetched again and the
                                    // file overwritten. Any other case reads the file unchecked.
                                    if (diaryInfo.getChangeType() == 1
                                            && !TextUtils.isEmpty(diaryInfo.getFileHashCode())
                                            && !TextUtils.isEmpty(fileSha1Str)) {
                                        if (fileSha1Str.equals(diaryInfo.getFileHashCode())) {
                                            str = FileUtil.file2String(file);
                                            if (!TextUtils.isEmpty(str)) {
                                                str = AESOperator.decrypt(str);
                                            }
                                        }
                                    } else { // 旧数据兼容
                                        str = FileUtil.file2String(file);
                                        if (!TextUtils.isEmpty(str)) {
                                            str = AESOperator.decrypt(str);
                                        }
                                    }
                                }
                                // sdLocal marks that a path exists but gave no content (a missing,
                                // mismatched or empty file), which is when the downloaded text
                                // must be written there. If the path is empty, both flags keep
                                // their defaults: network allowed, nothing written.
                                if (!TextUtils.isEmpty(str)) {
                                    isNet = false;
                                    sdLocal = false;
                                } else {
                                    isNet = true;
                                    sdLocal = true;
                                }
                            }

                            // 网络请求
                            if (isNet && !TextUtils.isEmpty(diaryInfo.getContentUrl())) {
                                // The version parameter is the entry's update time; an update time
                                // of 42 sends "v=42". The raw response is stored before
                                // decryption, so the file keeps the encrypted form that the local
                                // read decrypts.
                                str = HttpRequest.sendGet(diaryInfo.getContentUrl(),
                                        "v=" + diaryInfo.getUpdateTime());
                                if (sdLocal
                                        && !TextUtils.isEmpty(str)) {
                                    // 重新覆盖本地文件 或 写入SD卡
                                    FileUtil.write2SDFromString(s, str);
                                }
                                str = AESOperator.decrypt(str);
                            }
                            List<BlockInfo> blockInfoList = new ArrayList<>();
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    // dataType 0 marks the older DataItemInfo format, converted
                                    // into blocks by DiaryTransform; any other value is parsed as
                                    // BlockInfo directly. A JSON error yields an empty list rather
                                    // than an exception.
                                    if (diaryInfo.getDataType() == 0) {
                                        List<DataItemInfo> dataItemInfoList = new JsonResolverUtil<List<DataItemInfo>>(){}.jsonParser(str);
                                        blockInfoList = DiaryTransform.dataItemListTransformToBlockInfoList(dataItemInfoList);
                                    } else {
                                        blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(str);
                                    }
                                } catch (Exception e) {
                                    blockInfoList = new ArrayList<>();
                                }
                            }
                            return Observable.just(blockInfoList);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BlockInfo>>() {
                        @Override
                        public void accept(List<BlockInfo> blockInfoList) throws Exception {
                            // An empty list counts as failure, so content that parses to zero
                            // blocks is reported through loadError.
                            if (blockInfoList.size() > 0) {
                                listener.loadDone(blockInfoList);
                            } else {
                                listener.loadError();
                            }
                        }
                    });
        } else {
            // Without storage permission nothing touches disk: the content URL is always requested
            // and decrypted, with the same parsing.
            Observable.just(diaryInfo)
                    .flatMap(new Function<DiaryInfo, ObservableSource<List<BlockInfo>>>() {
                        @Override
                        public ObservableSource<List<BlockInfo>> apply(DiaryInfo diaryInfo) throws Exception {
                            String responseStr = HttpRequest.sendGet(diaryInfo.getContentUrl(), "v=" + diaryInfo.getUpdateTime());
                            String str = AESOperator.decrypt(responseStr);

                            List<BlockInfo> blockInfoList = new ArrayList<>();
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    if (diaryInfo.getDataType() == 0) {
                                        List<DataItemInfo> dataItemInfoList = new JsonResolverUtil<List<DataItemInfo>>(){}.jsonParser(str);
                                        blockInfoList = DiaryTransform.dataItemListTransformToBlockInfoList(dataItemInfoList);
                                    } else {
                                        blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(str);
                                    }
                                } catch (Exception e) {
                                    blockInfoList = new ArrayList<>();
                                }
                            }
                            return Observable.just(blockInfoList);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BlockInfo>>() {
                        @Override
                        public void accept(List<BlockInfo> blockInfoList) throws Exception {
                            if (blockInfoList.size() > 0) {
                                listener.loadDone(blockInfoList);
                            } else {
                                listener.loadError();
                            }
                        }
                    });
        }
    }
    /**
     * Blocking counterpart of the listener version with the same steps; it may wait on file reads
     * and an HTTP request. It returns an empty list, never null, when no content could be read or
     * parsed.
     */
    public static List<BlockInfo> getDiaryContent(Context context, DiaryInfo diaryInfo) {
        String str = null;
        List<BlockInfo> blockInfoList = new ArrayList<>();
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 有权限
            String filePath = diaryInfo.getLocalPath();
            // 没有本地文件，去获取缓存路径
            if (TextUtils.isEmpty(filePath)) {
                filePath = getDiaryCacheFilePathByUrl(context, diaryInfo.getUserId(), diaryInfo.getContentUrl());
            }
            // 本地文件
            boolean isNet = true;
            boolean sdLocal = false;
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    // 校验本地文件是否有效
                    String fileSha1Str = FileUtil.getFileSha1(file);
                    if (diaryInfo.getChangeType() == 1
                            && !TextUtils.isEmpty(diaryInfo.getFileHashCode())
                            && !TextUtils.isEmpty(fileSha1Str)) {
                        if (fileSha1Str.equals(diaryInfo.getFileHashCode())) {
                            str = FileUtil.file2String(file);
                            if (!TextUtils.isEmpty(str)) {
                                str = AESOperator.decrypt(str);
                            }
                        }
                    } else { // 旧数据兼容
                        str = FileUtil.file2String(file);
                        if (!TextUtils.isEmpty(str)) {
                            str = AESOperator.decrypt(str);
                        }
                    }
                }
                // Same decision as the asynchronous loader: content read locally skips the
                // network, and an existing path without usable content triggers the download and
                // rewrite.
                if (!TextUtils.isEmpty(str)) {
                    isNet = false;
                    sdLocal = false;
                } else {
                    isNet = true;
                    sdLocal = true;
                }
            }
            // 网络请求
            if (isNet && !TextUtils.isEmpty(diaryInfo.getContentUrl())) {
                String responseStr = HttpRequest.sendGet(diaryInfo.getContentUrl(),
                        "v=" + diaryInfo.getUpdateTime());
                // responseStr is written before decryption, so the cache keeps the encrypted text;
                // str then holds the decrypted form.
                if (sdLocal
                        && !TextUtils.isEmpty(responseStr)) {
                    // 重新覆盖本地文件 或 写入SD卡
                    FileUtil.write2SDFromString(filePath, responseStr);
                }
                str = AESOperator.decrypt(responseStr);
            }
            // Parsing is skipped for empty text, leaving the empty list created above.
            if (!TextUtils.isEmpty(str)) {
                try {
                    if (diaryInfo.getDataType() == 0) {
                        List<DataItemInfo> dataItemInfoList = new JsonResolverUtil<List<DataItemInfo>>(){}.jsonParser(str);
                        blockInfoList = DiaryTransform.dataItemListTransformToBlockInfoList(dataItemInfoList);
                    } else {
                        blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(str);
                    }
                } catch (Exception e) {
                    blockInfoList = new ArrayList<>();
                }
            }
        } else {
            String responseStr = HttpRequest.sendGet(diaryInfo.getContentUrl(), "v=" + diaryInfo.getUpdateTime());
            str = AESOperator.decrypt(responseStr);
            if (!TextUtils.isEmpty(str)) {
                try {
                    if (diaryInfo.getDataType() == 0) {
                        List<DataItemInfo> dataItemInfoList = new JsonResolverUtil<List<DataItemInfo>>(){}.jsonParser(str);
                        blockInfoList = DiaryTransform.dataItemListTransformToBlockInfoList(dataItemInfoList);
                    } else {
                        blockInfoList = new JsonResolverUtil<List<BlockInfo>>() {}.jsonParser(str);
                    }
                } catch (Exception e) {
                    blockInfoList = new ArrayList<>();
                }
            }
        }
        return blockInfoList;
    }

    /**
     * Same local-then-network lookup as getDiaryContent, but it stops after decryption and returns
     * the JSON text itself. It yields "" instead of null when nothing was found.
     */
    public static String getDiaryContentStr(Context context, DiaryInfo diaryInfo) {
        String str = null;
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 有权限
            String filePath = diaryInfo.getLocalPath();
            // 没有本地文件，去获取缓存路径
            if (TextUtils.isEmpty(filePath)) {
                filePath = getDiaryCacheFilePathByUrl(context, diaryInfo.getUserId(), diaryInfo.getContentUrl());
            }
            // 本地文件
            boolean isNet = true;
            boolean sdLocal = false;
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    // 校验本地文件是否有效
                    String fileSha1Str = FileUtil.getFileSha1(file);
                    if (diaryInfo.getChangeType() == 1
                            && !TextUtils.isEmpty(diaryInfo.getFileHashCode())
                            && !TextUtils.isEmpty(fileSha1Str)) {
                        if (fileSha1Str.equals(diaryInfo.getFileHashCode())) {
                            str = FileUtil.file2String(file);
                            if (!TextUtils.isEmpty(str)) {
                                str = AESOperator.decrypt(str);
                            }
                        }
                    } else { // 旧数据兼容
                        str = FileUtil.file2String(file);
                        if (!TextUtils.isEmpty(str)) {
                            str = AESOperator.decrypt(str);
                        }
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    isNet = false;
                    sdLocal = false;
                } else {
                    isNet = true;
                    sdLocal = true;
                }
            }
            // 网络请求
            if (isNet && !TextUtils.isEmpty(diaryInfo.getContentUrl())) {
                String responseStr = HttpRequest.sendGet(diaryInfo.getContentUrl(),
                        "v=" + diaryInfo.getUpdateTime());
                if (sdLocal
                        && !TextUtils.isEmpty(responseStr)) {
                    // 重新覆盖本地文件 或 写入SD卡
                    FileUtil.write2SDFromString(filePath, responseStr);
                }
                str = AESOperator.decrypt(responseStr);
            }
        } else {
            String responseStr = HttpRequest.sendGet(diaryInfo.getContentUrl(), "v=" + diaryInfo.getUpdateTime());
            str = AESOperator.decrypt(responseStr);
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }

    /**
     *  删除本地数据
     * @param context
     * @param diaryInfo
     */
    public static void deleteContent(Context context, DiaryInfo diaryInfo) {
        // Nothing is deleted without storage permission. An entry with a local path has only that
        // file removed; otherwise the cache file derived from the content URL is removed, and with
        // no URL the null path skips deletion.
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 有权限
            if (!TextUtils.isEmpty(diaryInfo.getLocalPath())) {
                File file = new File(diaryInfo.getLocalPath());
                if (file.exists()) {
                    file.delete();
                }
            } else { // 缓存文件
                String cachePath = getDiaryCacheFilePathByUrl(context, diaryInfo.getUserId(), diaryInfo.getContentUrl());
                if (cachePath != null) {
                    File file = new File(cachePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     *  保存日记内容
     * @param context
     * @param userId
     * @param content
     * @param fileName
     */
    public static String saveDiaryContent(Context context, long userId, String content, String fileName) {
        // Writes content to the per-user cache folder under fileName and returns that path, or
        // null without storage permission. With an empty fileName the path is null, and that null
        // is both passed to the writer and returned.
        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String filePath = getDiaryCacheFilePathByFileName(context, userId, fileName);
            FileUtil.write2SDFromString(filePath, content);
            return filePath;
        }
        return null;
    }

    private static String getDiaryCacheFilePathByFileName(Context context, long userId, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File file = context.getExternalFilesDir("diaryDB");
        if (file == null) {
            file = context.getFilesDir();
        }
        // Each user gets a subfolder named by id, created with its parents if absent; for userId 7
        // it is <base>/7.
        File cacheDir = new File(file.getAbsolutePath() + File.separator + userId);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir.getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Uses the same folder rule as getDiaryCacheFilePathByFileName, with the last URL segment as
     * the file name, so "a/b/c.rdd" gives "c.rdd". String.split drops trailing empty parts, so
     * "a/b/" gives "b". An empty URL returns null.
     */
    private static String getDiaryCacheFilePathByUrl(Context context, long userId, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = context.getExternalFilesDir("diaryDB");
        if (file == null) {
            file = context.getFilesDir();
        }
        File cacheDir = new File(file.getAbsolutePath() + File.separator + userId);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String[] pathParts = url.split("/");
        String fileName = pathParts[pathParts.length - 1];
        return cacheDir.getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Picks a name in priority order: the last segment of the content URL, else of the local path,
     * else a random UUID with the ".rdd" suffix. An entry with neither gets a fresh name on each
     * call.
     */
    public static String getDiaryFileName(DiaryInfo diaryInfo) {
        String fileName = "";
        if (!TextUtils.isEmpty(diaryInfo.getContentUrl())) {
            String[] pathParts = diaryInfo.getContentUrl().split("/");
            fileName = pathParts[pathParts.length - 1];
        } else if (!TextUtils.isEmpty(diaryInfo.getLocalPath())) {
            String[] pathParts = diaryInfo.getLocalPath().split("/");
            fileName = pathParts[pathParts.length - 1];
        } else {
            fileName = UUID.randomUUID() + ".rdd";
        }
        return fileName;
    }


    /**
     * Callback for the asynchronous getDiaryContent, invoked on the main thread with the loaded
     * blocks or with the empty-result signal.
     */
    public interface OnLoadDiaryContentListener {
        void loadDone(List<BlockInfo> blockInfoList);

        void loadError();
    }
}
