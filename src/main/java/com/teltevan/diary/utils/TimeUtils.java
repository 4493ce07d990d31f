/*
 * Calendar helpers in the default time zone. They format times, give English month abbreviations
 * and Chinese weekday names, and give the first and last millisecond of a day or month. Day and
 * month starts share setDayStart. Ends are derived from starts: a day end adds one day of
 * milliseconds, and a month end subtracts one millisecond from the next month's start.
 */
package com.teltevan.diary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Indexed directly by Calendar.MONTH, where 0 is January.
     */
    private static final String[] MONTH_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Indexed by DAY_OF_WEEK - 1; Calendar counts Sunday as 1, which maps to index 0 here.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 按格式格式化时间
     *
     * @param time    毫秒
     * @param pattern 如 yyyy-MM-dd
     */
    public static String getDate(long time, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 英文月份简写，如 Jan
     */
    public static String getMonthEn(long time) {
        return MONTH_EN[getCalendar(time).get(Calendar.MONTH)];
    }

    /**
     * 星期几，如 星期一
     */
    public static String getWeekOfDate(long time) {
        return WEEK[getCalendar(time).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当天 00:00:00.000
     */
    public static long getCurrDayStart(long time) {
        Calendar calendar = getCalendar(time);
        setDayStart(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 当天 23:59:59.999
     */
    public static long getCurrDayEnd(long time) {
        // The day start plus 86,400,000 ms minus 1 gives the last millisecond of the day.
        return getCurrDayStart(time) + 24L * 3600 * 1000 - 1;
    }

    /**
     * 当月第一天 00:00:00.000
     */
    public static long getFirstDayOfMonth(long time) {
        Calendar calendar = getCalendar(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        setDayStart(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 当月最后一天 23:59:59.999
     */
    public static long getLastDayOfMonth(long time) {
        // The next month's first millisecond minus 1 gives this month's last millisecond, so 28-,
        // 30- and 31-day months need no special case.
        Calendar calendar = getCalendar(getFirstDayOfMonth(time));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    private static Calendar getCalendar(long time) {
        // Calendar.getInstance uses the default time zone and locale, so every boundary here is
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static void setDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
