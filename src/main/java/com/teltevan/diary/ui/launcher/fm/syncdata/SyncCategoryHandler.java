/*
 * Runs on the main looper. Message 1 starts a background thread that rewrites the local category
 * table from the server list. That thread then posts message 2, whose handling calls the listener
 * on the main thread.
 */
package com.teltevan.diary.ui.launcher.fm.syncdata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltevan.diary.model.diary.DiaryCategoryInfo;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 把服务端的日记本合并到本地：服务端返回的是全部日记本，本地有的替换、没有的新增，
 * 服务端已没有的删除。sendEmptyMessage(1)开始，在子线程合并，完成后回到主线程回调
 */
public class SyncCategoryHandler extends Handler {

    private List<DiaryCategoryInfo> serverCategoryList;
    private OnSyncDataListener onSyncDataListener;

    public SyncCategoryHandler(List<DiaryCategoryInfo> serverCategoryList, OnSyncDataListener onSyncDataListener) {
        super(Looper.getMainLooper());
        this.serverCategoryList = serverCategoryList;
        this.onSyncDataListener = onSyncDataListener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            new Thread(() -> {
                mergeCategory();
                // Posting 2 from the worker thread moves the callback back onto the main looper.
                sendEmptyMessage(2);
            }).start();
        } else if (msg.what == 2) {
            onSyncDataListener.onSyncDone();
        }
    }

    private void mergeCategory() {
        // The list must hold at least one category, because the owner is read from its first
        // entry.
        long userId = serverCategoryList.get(0).getUserId();
        Set<Long> serverIds = new HashSet<>();
        for (DiaryCategoryInfo categoryInfo : serverCategoryList) {
            serverIds.add(categoryInfo.getCategoryId());
            // Each server category replaces its local row by delete-then-save, so the row is
            // rebuilt entirely from server data.
            LitePal.deleteAll(DiaryCategoryInfo.class, "categoryId=? and userId=?",
                    categoryInfo.getCategoryId() + "", categoryInfo.getUserId() + "");
            categoryInfo.save();
        }
        for (DiaryCategoryInfo local : LitePal.where("userId=?", userId + "").find(DiaryCategoryInfo.class)) {
            if (!serverIds.contains(local.getCategoryId()))
                LitePal.deleteAll(DiaryCategoryInfo.class, "categoryId=? and userId=?",
                        local.getCategoryId() + "", userId + "");
        }
    }
}
