/*
 * Saves a diary from the editor through a chain of callbacks: pending local pictures and recorded
 * audio are uploaded, the block list is encrypted, written to a local file and uploaded, the diary
 * record is sent to the server, and the row is stored in the local database. A stage moves on
 * after a failed network step as long as the content is still kept somewhere. A failed media
 * upload leaves local paths in place, and a failed content upload falls back to the local file. A
 * save ends with the activity told of success through saveLocal or of failure through saveError.
 * getMember separately refreshes the stored membership info.
 */
package com.teltevan.diary.ui.dairy.presenter;

import android.app.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.ui.dairy.WriteDiaryActivity;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.QiNiuDiaryUtil;
import com.teltevan.diary.utils.QiNiuUploadUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写日记：上传本地图片和录音，内容加密保存到本地文件并上传七牛，再保存到服务端和本地数据库。
 * 网络失败时日记仍保存在本地（changeType 2），之后由首页同步上传
 */
public class WriteDiaryPresenter extends BasePresenter {

    /**
     * The editor screen that receives progress, success and failure callbacks; context and params
     * are inherited from BasePresenter.
     */
    private WriteDiaryActivity activity;

    public WriteDiaryPresenter(WriteDiaryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Builds a LocalMedia list from every block that still has a pending local path. With none it
     * goes straight to saveContent; otherwise it uploads them silently and resumes in the
     * listener. blockInfoList is changed in place, and optId is only passed through to the server
     * request.
     */
    public void saveOrUpdateDiary(DiaryInfo diaryInfo, int optId, List<BlockInfo> blockInfoList) {
        activity.showProgressDialog("正在保存...", null);
        List<LocalMedia> mediaList = new ArrayList<>();
        for (BlockInfo blockInfo : blockInfoList) {
            String path = getLocalPath(blockInfo);
            if (path != null) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                mediaList.add(localMedia);
            }
        }
        if (mediaList.isEmpty()) {
            saveContent(diaryInfo, optId, blockInfoList);
            return;
        }
        // Both listener methods end in saveContent, so a media upload problem never stops the save
        // by itself.
        QiNiuUploadUtil.getInstance(context).silenceStart(mediaList, QiNiuUploadUtil.PathType.PATH, new QiNiuUploadUtil.OnUploadListener() {
            @Override
            public void done(ProgressDialog dialog, List<QnPathData> pathList) {
                // 上传成功的换成网络地址，失败的保留本地路径，同步时再处理
                Map<String, String> urls = new HashMap<>();
                // Keyed by local path, so two blocks that share one path both receive the same
                // url.
                for (QnPathData pathData : pathList) {
                    urls.put(pathData.getPath(), pathData.getUrl());
                }
                for (BlockInfo blockInfo : blockInfoList) {
                    // getLocalPath is called again, so it must give the same path as in the first
                    // pass. A block with no url here keeps its current path and upload flag.
                    String url = urls.get(getLocalPath(blockInfo));
                    if (url == null) {
                        continue;
                    }
                    // Only blocks found by getLocalPath can match, and those are type 2 or type 4,
                    // so the else branch is the recorded audio.
                    if (blockInfo.getType() == 2) {
                        blockInfo.getImageInfo().setPath(url);
                        blockInfo.getImageInfo().setUpload(true);
                    } else {
                        blockInfo.getMusicInfo().setPath(url);
                        blockInfo.getMusicInfo().setUpload(true);
                    }
                }
                saveContent(diaryInfo, optId, blockInfoList);
            }

            @Override
            public void OnGetTokenError(String error) {
                // Without an upload token, every block keeps its local path.
                saveContent(diaryInfo, optId, blockInfoList);
            }
        });
    }

    /**
     * 未上传的本地图片或录音的路径，其他为null
     */
    private String getLocalPath(BlockInfo blockInfo) {
        if (blockInfo.getType() == 2 && !blockInfo.getImageInfo().isUpload()) {
            return blockInfo.getImageInfo().getPath();
        }
        // Only recorded audio is uploaded; other type-4 blocks are never collected.
        if (blockInfo.getType() == 4 && blockInfo.getMusicInfo().isRecordFile() && !blockInfo.getMusicInfo().isUpload()) {
            return blockInfo.getMusicInfo().getPath();
        }
        return null;
    }

    /**
     * Derives image and cover fields from the blocks, then encrypts and stores the content. For
     * example, image blocks with paths a and b give imageUrls "a,b" and coverUrl "a"; with no
     * image blocks both fields become null.
     */
    private void saveContent(DiaryInfo diaryInfo, int optId, List<BlockInfo> blockInfoList) {
        StringBuilder imageUrls = new StringBuilder();
        for (BlockInfo blockInfo : blockInfoList) {
            if (blockInfo.getType() == 2) {
                imageUrls.append(imageUrls.length() > 0 ? "," : "").append(blockInfo.getImageInfo().getPath());
            }
        }
        diaryInfo.setImageUrls(imageUrls.length() > 0 ? imageUrls.toString() : null);
        diaryInfo.setCoverUrl(imageUrls.length() > 0 ? imageUrls.toString().split(",")[0] : null);
        long now = System.currentTimeMillis();
        // An id of 0 means the row has not been stored locally yet, so the creation time is set
        // only on the first save.
        if (diaryInfo.getId() == 0) {
            diaryInfo.setCreateTime(now);
        }
        diaryInfo.setUpdateTime(now);

        String content;
        try {
            // If encryption fails, nothing has been written or uploaded yet, and the save ends
            // with saveError.
            content = AESOperator.encrypt(JsonResolverUtil.toJson(blockInfoList));
        } catch (Exception e) {
            saveError();
            return;
        }
        String fileName = DiaryManager.getDiaryFileName(diaryInfo);
        // 没有存储权限时不写本地文件，内容只保存在云端
        String localPath = DiaryManager.saveDiaryContent(context, diaryInfo.getUserId(), content, fileName);
        // With no local file the hash stays unset, and onUploadError uses the null localPath to
        // decide the outcome.
        if (localPath != null) {
            diaryInfo.setLocalPath(localPath);
            diaryInfo.setFileHashCode(FileUtil.getFileSha1(new File(localPath)));
        }
        // The encrypted content is uploaded under the same fileName used for the local copy. Both
        // failure callbacks lead to the same fallback.
        QiNiuDiaryUtil.getInstance(context).uploadFile(content, diaryInfo.getUserId(), fileName, new QiNiuDiaryUtil.OnUploadListener() {
            @Override
            public void done(String wholeUrl) {
                diaryInfo.setContentUrl(wholeUrl);
                uploadDiary(diaryInfo, optId);
            }

            @Override
            public void onGetTokenError(String message) {
                onUploadError(diaryInfo, localPath);
            }

            @Override
            public void onError(String message) {
                onUploadError(diaryInfo, localPath);
            }
        });
    }

    /**
     * Fails only when the content exists nowhere. If the local file was written, the row is still
     * stored with no contentUrl.
     */
    private void onUploadError(DiaryInfo diaryInfo, String localPath) {
        if (localPath == null) {
            saveError();
        } else {
            saveLocal(diaryInfo);
        }
    }

    private void uploadDiary(DiaryInfo diaryInfo, int optId) {
        // Fills the shared params before encryptParams() is built from them.
        params.put("optId", optId + "");
        params.put("diaryInfo", JsonResolverUtil.toJson(diaryInfo));
        SystemApi.provideService().saveOrUpdateDiary(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<DiaryInfo>(context, false) {
                    @Override
                    protected void _onNext(DiaryInfo serverDiary) {
                        diaryInfo.setDiaryId(serverDiary.getDiaryId());
                        // changeType is set to 1 only after the server accepts the diary. On error
                        // the row is saved with whatever changeType it arrived with.
                        diaryInfo.setChangeType(1);
                        saveLocal(diaryInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        saveLocal(diaryInfo);
                    }
                });
    }

    private void saveLocal(DiaryInfo diaryInfo) {
        // Inserts when the row has no local id yet, and otherwise counts the update as a success
        // only if it touched at least one row.
        boolean success = diaryInfo.getId() == 0 ? diaryInfo.save() : DiaryInfo.updateDiaryInfo(diaryInfo) > 0;
        if (!success) {
            saveError();
            return;
        }
        // The dialog is closed before the activity is told, both on success here and in saveError.
        activity.hideProgressDialog();
        activity.updateCalendarEvent(diaryInfo);
        activity.saveDiarySuccess(diaryInfo);
    }

    private void saveError() {
        activity.hideProgressDialog();
        activity.saveDiaryFail();
        IToast.show(context, "保存日记失败，请重试！");
    }

    /**
     * 开通会员后刷新会员信息
     */
    public void getMember(long userId) {
        // A failed lookup is ignored; VipStore is updated only on success.
        params.put("userId", userId + "");
        SystemApi.provideService().getMember(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<VipInfo>(context, false) {
                    @Override
                    protected void _onNext(VipInfo vipInfo) {
                        VipStore.getInstance(context).setVipInfo(vipInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
