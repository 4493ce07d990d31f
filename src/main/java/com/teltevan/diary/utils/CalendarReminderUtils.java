/*
 * Adds, finds, updates and deletes events in the system calendar through CalendarContract, using
 * the event description as both the title and the lookup key. addCalendarEvent resolves a calendar
 * id, inserts a one-hour event, and then inserts a reminder tied to the new event's id.
 * findCalendarEvent returns the first event with a matching title, and updateCalendarEvent
 * rewrites an event by id with the same values. deleteCalendarEvent removes every event with that
 * title. Every call goes through the ContentResolver, so the calendar read and write permissions
 * are needed.
 */
package com.teltevan.diary.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.teltevan.diary.model.CalendarEventInfo;

import java.util.TimeZone;

/**
 * 系统日历提醒：日程以描述作为标题保存，按标题查找
 */
public class CalendarReminderUtils {

    private static final String CALENDARS_NAME = "日记";
    private static final String CALENDARS_ACCOUNT_NAME = CALENDARS_NAME;
    // 日程时长1小时
    private static final long EVENT_DURATION = 3600 * 1000L;

    /**
     * 已有日历账户则用第一个，没有则创建一个本地账户
     */
    private static long getCalendarId(Context context) {
        // Takes the first calendar the provider returns, with no filter or ordering, so it may be
        // any existing account's calendar.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // Reached only when no calendar exists or the query returned null.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        // The provider accepts a new calendar only from a caller marked as a sync adapter, with
        // the account name and type given as query parameters that match the values above.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // -1 signals that the insert failed; addCalendarEvent checks for it before writing
        // anything.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    private static ContentValues eventValues(CalendarEventInfo info) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, info.getEventDesc());
        values.put(CalendarContract.Events.DTSTART, info.getEventStartTime());
        // The end is the start plus 3600000 ms. For example, a start of 1000000 gives an end of
        // 4600000.
        values.put(CalendarContract.Events.DTEND, info.getEventStartTime() + EVENT_DURATION);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return values;
    }

    /**
     * 添加日程，并在开始时提醒
     */
    public static void addCalendarEvent(Context context, CalendarEventInfo info) {
        long calendarId = getCalendarId(context);
        // No calendar means nothing is written.
        if (calendarId < 0) {
            return;
        }
        ContentValues values = eventValues(info);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        Uri event = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (event == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The reminder is linked by the id parsed from the inserted event's URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(event));
        // Zero minutes makes the alert fire at the event's start time.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * 按描述查找日程
     *
     * @return 日程id，没有为0
     */
    public static int findCalendarEvent(Context context, String eventDesc) {
        // Exact title match. If several events share the title, the first row the provider returns
        // wins.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{eventDesc}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        // 0 means not found, so callers must treat 0 as absent.
        return 0;
    }

    public static void updateCalendarEvent(Context context, int eventId, CalendarEventInfo info) {
        // eventValues has no CALENDAR_ID, so the event stays in its calendar; only the title,
        // times, alarm flag and time zone are rewritten.
        context.getContentResolver().update(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                eventValues(info), null, null);
    }

    public static void deleteCalendarEvent(Context context, String eventDesc) {
        // Deletes every event with this title in any calendar, not only the one findCalendarEvent
        // would return.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{eventDesc});
    }
}
