/*
 * Plain holder for one synchronization reply, filled and read through its accessors with no logic
 * of its own. Both list fields stay null until set, so a reader must handle a reply that carried
 * no diaries or no categories.
 */
package com.teltevan.diary.model.diary;

import java.util.List;

/**
 * description:服务器同步数据（日记和日记本的一页，及服务器时间）
 */
public class SyncDataInfo {

    private long syncServerTime;
    private List<DiaryInfo> serverDiaryList;
    private List<DiaryCategoryInfo> serverCategoryList;

    public long getSyncServerTime() {
        return syncServerTime;
    }

    public void setSyncServerTime(long syncServerTime) {
        this.syncServerTime = syncServerTime;
    }

    public List<DiaryInfo> getServerDiaryList() {
        return serverDiaryList;
    }

    public void setServerDiaryList(List<DiaryInfo> serverDiaryList) {
        this.serverDiaryList = serverDiaryList;
    }

    public List<DiaryCategoryInfo> getServerCategoryList() {
        return serverCategoryList;
    }

    public void setServerCategoryList(List<DiaryCategoryInfo> serverCategoryList) {
        this.serverCategoryList = serverCategoryList;
    }
}
