/*
 * Manages diary data for the home page: a paged full download, a fetch of changes since a sync
 * time, uploading local pending diaries, and purging old recycle-bin entries. Download and sync
 * results go straight to IndexHomeFm, which merges them. An upload fans out into one request per
 * diary plus one batch state request. Each finishes through onUploadDone, which counts completions
 * against uploadCount and reports the success total once all are in. isUploading stops a second
 * checkAndSyncDiary from starting while a batch is running.
 */
package com.teltevan.diary.ui.launcher.fm.presenter;

import android.content.ContentValues;
import android.text.TextUtils;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.SyncDataInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.ui.launcher.fm.IndexHomeFm;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.QiNiuDiaryUtil;

import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据：首次全量下载、按同步时间增量同步、上传本地未同步的修改、非会员回收站30天清理
 */
public class IndexHomePresenter extends BasePresenter {

    private IndexHomeFm fm;
    private UserInfo userInfo;
    private boolean isUploading = false; //正在上传本地修改
    /**
     * Batch counters: uploadCount is the number of completions expected, doneCount the number seen
     * so far, and successCount the number of diaries the server confirmed.
     */
    private int uploadCount, doneCount, successCount;

    public IndexHomePresenter(IndexHomeFm fm) {
        super(fm.getActivity());
        this.fm = fm;
        userInfo = UserStore.getInstance(context).getUser();
    }

    /**
     * 分页下载全部日记
     */
    public void loadDiaryData(int page, int pageSize) {
        params.put("userId", userInfo.getUserId() + "");
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        SystemApi.provideService().loadDiaryData(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<SyncDataInfo>(context, false) {
                    @Override
                    protected void _onNext(SyncDataInfo dataInfo) {
                        fm.loadDiarySuccess(dataInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        fm.loadDiaryError();
                    }
                });
    }

    /**
     * 同步时间之后服务端变化的日记和日记本
     */
    public void syncDiaryData(long lastSyncTime) {
        params.put("userId", userInfo.getUserId() + "");
        params.put("syncTime", lastSyncTime + "");
        SystemApi.provideService().syncDiaryData(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<SyncDataInfo>(context, false) {
                    @Override
                    protected void _onNext(SyncDataInfo dataInfo) {
                        fm.syncDiarySuccess(dataInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        fm.syncDiaryError();
                    }
                });
    }

    /**
     * 上传本地待同步(changeType 2)的日记：回收站中的改状态，其余先传内容文件再保存日记；
     * 本地图片已被删除的日记无法同步，提示用户。全部完成后回调上传成功的数量
     */
    public void checkAndSyncDiary() {
        // Guards against overlapping batches. The flag is cleared only in the empty-batch branch
        // below and in onUploadDone.
        if (isUploading) {
            return;
        }
        isUploading = true;
        DiaryInfo.getNeedSyncDiary(userInfo.getUserId(), list -> {
            List<DiaryInfo> saveList = new ArrayList<>();
            List<Long> deleteIds = new ArrayList<>();
            for (Object o : list) {
                DiaryInfo diaryInfo = (DiaryInfo) o;
                if ("2".equals(diaryInfo.getStateType())) {
                    //从未上传过的日记在回收站中，无需同步
                    if (diaryInfo.getDiaryId() != 0)
                        deleteIds.add(diaryInfo.getDiaryId());
                } else if (isLocalImageLost(diaryInfo)) {
                    // A diary with a lost local picture is neither uploaded nor counted, and its
                    // local record is not changed here.
                    fm.showUpdateDiaryErrorDialog(diaryInfo);
                } else {
                    saveList.add(diaryInfo);
                }
            }
            // The whole delete list counts as one completion because it goes out as one request.
            // For example, 3 diaries to save and 5 ids to delete give uploadCount 4.
            uploadCount = saveList.size() + (deleteIds.isEmpty() ? 0 : 1);
            doneCount = 0;
            successCount = 0;
            // There is nothing to send, so the flag is cleared here because onUploadDone will not
            // run.
            if (uploadCount == 0) {
                isUploading = false;
                return;
            }
            if (!deleteIds.isEmpty())
                uploadDeleteState(deleteIds);
            for (DiaryInfo diaryInfo : saveList) {
                uploadDiary(diaryInfo);
            }
        });
    }

    //本地图片路径（非网络地址）对应的文件已不存在
    private boolean isLocalImageLost(DiaryInfo diaryInfo) {
        if (TextUtils.isEmpty(diaryInfo.getImageUrls()))
            return false;
        // Paths are comma-separated. Entries starting with http are remote and never checked, and
        // empty entries are skipped. A list holding one remote entry and one local path counts as
        // lost only if that local file is absent.
        for (String path : diaryInfo.getImageUrls().split(",")) {
            if (!path.isEmpty() && !path.startsWith("http") && !new File(path).exists())
                return true;
        }
        return false;
    }

    /**
     * Its completion adds as many successes as the number of ids the server returns, or zero on
     * error.
     */
    private void uploadDeleteState(List<Long> diaryIds) {
        params.put("diaryIdList", JsonResolverUtil.toJson(diaryIds));
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        params.put("stateType", "2");
        SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<Long>>(context, false) {
                    @Override
                    protected void _onNext(List<Long> list) {
                        for (int i = 0; i < list.size(); i++) {
                            DiaryInfo.updateDiaryNormal(list.get(i));
                        }
                        onUploadDone(list.size());
                    }

                    @Override
                    protected void _onError(String message) {
                        onUploadDone(0);
                    }
                });
    }

    //有本地内容文件时先上传内容，得到contentUrl后再保存日记
    private void uploadDiary(DiaryInfo diaryInfo) {
        // If localPath is empty or the file is gone, there is no content to upload, so the diary
        // is saved as it is.
        File file = TextUtils.isEmpty(diaryInfo.getLocalPath()) ? null : new File(diaryInfo.getLocalPath());
        if (file == null || !file.exists()) {
            saveOrUpdateDiary(diaryInfo);
            return;
        }
        // The hash is set before upload so saveOrUpdateDiary sends it and also writes it back
        // locally.
        diaryInfo.setFileHashCode(FileUtil.getFileSha1(file));
        QiNiuDiaryUtil.getInstance(context).uploadFile(FileUtil.file2String(file), userInfo.getUserId(),
                DiaryManager.getDiaryFileName(diaryInfo), new QiNiuDiaryUtil.OnUploadListener() {
                    @Override
                    public void done(String wholeUrl) {
                        diaryInfo.setContentUrl(wholeUrl);
                        saveOrUpdateDiary(diaryInfo);
                    }

                    @Override
                    public void onGetTokenError(String message) {
                        // A token failure or an upload failure counts as a finished item with no
                        // success, so the batch can still complete.
                        onUploadDone(0);
                    }

                    @Override
                    public void onError(String message) {
                        onUploadDone(0);
                    }
                });
    }

    private void saveOrUpdateDiary(DiaryInfo diaryInfo) {
        params.put("optId", userInfo.getOptId() + "");
        params.put("diaryInfo", JsonResolverUtil.toJson(diaryInfo));
        SystemApi.provideService().saveOrUpdateDiary(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<DiaryInfo>(context, false) {
                    @Override
                    protected void _onNext(DiaryInfo serverDiary) {
                        ContentValues values = new ContentValues();
                        // Only the server diaryId, content URL, file hash and changeType 1
                        // (synced) are written back, matched by the local LitePal id. Other local
                        // fields stay unchanged.
                        values.put("diaryId", serverDiary.getDiaryId());
                        values.put("contentUrl", diaryInfo.getContentUrl());
                        values.put("fileHashCode", diaryInfo.getFileHashCode());
                        values.put("changeType", 1);
                        LitePal.update(DiaryInfo.class, values, diaryInfo.getId());
                        onUploadDone(1);
                    }

                    @Override
                    protected void _onError(String message) {
                        onUploadDone(0);
                    }
                });
    }

    /**
     * Each save and the delete batch end here. successCount counts diaries, not requests. For
     * example, with uploadCount 4, one failed save, two good saves and 5 ids returned, the
     * fragment gets 7 when doneCount reaches 4.
     */
    private void onUploadDone(int count) {
        doneCount++;
        successCount += count;
        if (doneCount >= uploadCount) {
            isUploading = false;
            fm.syncDiaryDone(successCount);
        }
    }

    /**
     * 非会员：回收站中超过30天的日记彻底删除（服务端stateType 3，再删本地记录和内容）
     */
    public void delete30DayDiary() {
        // Only diaries that were ever uploaded (diaryId not 0) need a server request. If there are
        // none, the local purge runs at once.
        DiaryInfo.getNeedDeleteDiary(userInfo.getUserId(), list -> {
            if (list.isEmpty())
                return;
            List<Long> diaryIds = new ArrayList<>();
            for (Object o : list) {
                if (((DiaryInfo) o).getDiaryId() != 0)
                    diaryIds.add(((DiaryInfo) o).getDiaryId());
            }
            if (diaryIds.isEmpty()) {
                deleteLocal30DayDiary(list);
                return;
            }
            params.put("diaryIdList", JsonResolverUtil.toJson(diaryIds));
            params.put("userId", userInfo.getUserId() + "");
            params.put("optId", userInfo.getOptId() + "");
            // stateType 3 marks the diaries as permanently deleted on the server. Local copies are
            // removed only after this succeeds, and an error leaves them in place.
            params.put("stateType", "3");
            SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscribe<List<Long>>(context, false) {
                        @Override
                        protected void _onNext(List<Long> ids) {
                            deleteLocal30DayDiary(list);
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        });
    }

    /**
     * The content of every listed diary is removed first. Then all of the user's due rows are
     * purged in one call.
     */
    private void deleteLocal30DayDiary(List list) {
        for (Object o : list) {
            DiaryManager.deleteContent(context, (DiaryInfo) o);
        }
        DiaryInfo.foreverDelete30DayDiary(userInfo.getUserId());
    }
}
