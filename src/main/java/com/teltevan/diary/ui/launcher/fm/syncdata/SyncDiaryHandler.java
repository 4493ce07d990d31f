/*
 * Uses the same two-message flow as SyncCategoryHandler. Message 1 merges on a new thread, which
 * then posts message 2 so onSyncDone runs on the main looper. Each server diary is matched to a
 * local row by diaryId and userId.
 */
package com.teltevan.diary.ui.launcher.fm.syncdata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltevan.diary.model.diary.DiaryInfo;

import org.litepal.LitePal;

import java.util.List;

/**
 * 把服务端变化的日记合并到本地（按diaryId）：彻底删除的(stateType 3)删掉本地记录；本地有未上传修改的
 * 保留本地，等待上传；其余新增或覆盖为已同步。sendEmptyMessage(1)开始，在子线程合并，完成后回到主线程回调
 */
public class SyncDiaryHandler extends Handler {

    private List<DiaryInfo> serverDiaryList;
    private OnSyncDataListener onSyncDataListener;

    public SyncDiaryHandler(List<DiaryInfo> serverDiaryList, OnSyncDataListener onSyncDataListener) {
        super(Looper.getMainLooper());
        this.serverDiaryList = serverDiaryList;
        this.onSyncDataListener = onSyncDataListener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            new Thread(() -> {
                mergeDiary();
                sendEmptyMessage(2);
            }).start();
        } else if (msg.what == 2) {
            onSyncDataListener.onSyncDone();
        }
    }

    private void mergeDiary() {
        for (DiaryInfo serverDiary : serverDiaryList) {
            // Only id and changeType are read, which is enough to decide between delete, insert,
            // overwrite or keep.
            DiaryInfo local = LitePal.select("id", "changeType")
                    .where("diaryId=? and userId=?", serverDiary.getDiaryId() + "", serverDiary.getUserId() + "")
                    .findFirst(DiaryInfo.class);
            if ("3".equals(serverDiary.getStateType())) {
                if (local != null)
                    DiaryInfo.foreverDeleteDiaryById(local.getId());
                continue;
            }
            serverDiary.setChangeType(1);
            if (local == null) {
                serverDiary.save();
            } else if (local.getChangeType() != 2) {
                serverDiary.setId(local.getId());
                DiaryInfo.updateDiaryInfo(serverDiary);
            }
        }
    }
}
