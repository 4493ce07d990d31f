/*
 * Called by the sync handlers from their main-looper message once merging has finished.
 */
package com.teltevan.diary.ui.launcher.fm.syncdata;

/**
 * 服务端数据合并到本地完成
 */
public interface OnSyncDataListener {
    void onSyncDone();
}
