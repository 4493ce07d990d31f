/*
 * Checks that DiaryInfo.getCurrDayDiaryList(userId, time) returns the diaries of the local day
 * containing the given time, from midnight inclusive to the next midnight exclusive. The diaries
 * come back latest first. One diary is saved 1 ms before the day, one at midnight, one at the
 * day's last millisecond, and one at the next midnight.
 */
package com.teltevan.diary.model.diary;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/**
 * The calendar screen lists the diaries of one local day, midnight to midnight.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiaryInfoDayTest {

    private static void diary(String title, long time) {
        DiaryInfo info = new DiaryInfo();
        info.setUserId(1L);
        info.setStateType("1");
        info.setTitle(title);
        info.setDiaryTime(time);
        info.save();
    }

    @Test
    public void dayListKeepsBothEndsOfTheDay() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        // The milliseconds are cleared, which Calendar.set(...) leaves untouched, so start is
        // exactly midnight.
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        diary("before", start - 1);
        diary("midnight", start);
        // 24 * 3600 * 1000 - 1 = 86399999 ms after midnight is the day's last millisecond; the
        // long literals keep the product in long arithmetic.
        diary("late", start + 24L * 3600 * 1000 - 1);
        diary("next day", start + 24L * 3600 * 1000);

        // Querying at noon must still select the whole day, so the result does not depend on the
        // time within the day.
        List<DiaryInfo> list = DiaryInfo.getCurrDayDiaryList(1L, start + 12L * 3600 * 1000);
        assertEquals(2, list.size());
        // Only "midnight" and "late" are inside the day, and the later one comes first.
        assertEquals("late", list.get(0).getTitle());
        assertEquals("midnight", list.get(1).getTitle());
    }
}
