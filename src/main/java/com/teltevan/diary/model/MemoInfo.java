/*
 * Holds one memo entry: its text and a done flag.
 */
package com.teltevan.diary.model;

/**
 * description:桌面便签的一条（列表以JSON保存在本地配置"MEMO_ITEM_LIST"中）
 */
public class MemoInfo {

    private String eventStr;
    private boolean isDone;//已完成

    /**
     * A new memo starts not done.
     */
    public MemoInfo(String eventStr) {
        this.eventStr = eventStr;
    }

    public String getEventStr() {
        return eventStr;
    }

    public void setEventStr(String eventStr) {
        this.eventStr = eventStr;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }
}
