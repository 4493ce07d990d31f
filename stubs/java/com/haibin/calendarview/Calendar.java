// Stand-in for haibin CalendarView (com.haibin.calendarview), not served here: a day of the calendar with its scheme mark.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

public class Calendar {
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿"};

    private int year;
    private int month;
    private int day;
    int schemeColor;
    String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** The Chinese lunar date of this day: the month name on its first day ("正月"), else the day ("初五", "廿三"). */
    public String getLunar() {
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.set(year, month - 1, day, 12, 0, 0);
        // android.icu.util.ChineseCalendar exists only from API 24; the library's own lunar table
        // has no such floor.
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            int lunarMonth = lunar.get(ChineseCalendar.MONTH);
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + (lunarMonth == 0 ? "正" : NUMBERS[lunarMonth]) + "月";
        }
        if (lunarDay % 10 == 0) {
            return lunarDay == 10 ? "初十" : NUMBERS[lunarDay / 10 - 1] + "十";
        }
        return TENS[lunarDay / 10] + NUMBERS[lunarDay % 10 - 1];
    }
}
