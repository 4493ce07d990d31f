/*
 * Holds a diary's reminder text and its start time in milliseconds.
 */
package com.teltevan.diary.model;

/**
 * description:日记的日历提醒事件（以JSON保存在DiaryInfo.eventContent中）
 */
public class CalendarEventInfo {

    private String eventDesc;//提醒内容
    private long eventStartTime;//提醒时间（毫秒）

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }
}
