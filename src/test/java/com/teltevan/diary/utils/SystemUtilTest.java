/*
 * Checks SystemUtil.getDayNightMode against a night window that crosses midnight. It fakes the
 * local time by choosing the default time zone's offset rather than by changing the clock. The
 * zone is restored after each test.
 */
package com.teltevan.diary.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemUtilTest {

    /**
     * Captured when the test instance is built, before any test changes the zone.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    /** Makes the local clock read hour:minute:30 by choosing the default time zone's offset. */
    private static void setLocalTime(int hour, int minute) {
        long utcOfDay = System.currentTimeMillis() % 86400000L;
        // Example: at 10:00:00 UTC (36,000,000 ms into the day), a target of 22:29:30 is
        // 80,970,000 ms, so the offset is 44,970,000 ms. A target of 00:30:30 gives a negative
        // offset of -34,170,000 ms. The 30 seconds keep the minute from rolling over during the
        // call.
        int offset = (int) ((hour * 3600 + minute * 60 + 30) * 1000L - utcOfDay);
        TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
    }

    private static int modeAt(int hour, int minute, float night, float morning) {
        setLocalTime(hour, minute);
        return SystemUtil.getDayNightMode(night, morning);
    }

    @Test
    public void customNightWindowCrossesMidnight() {
        // 22:30 to 07:15, in the H.MM form the skin setting screen stores
        float night = 22 + 30 * 0.01f;
        float morning = 7 + 15 * 0.01f;
        // 22:30 itself is night and 07:15 itself is day, so the start is inclusive and the end
        // exclusive.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, modeAt(22, 29, night, morning));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, modeAt(22, 30, night, morning));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, modeAt(0, 30, night, morning));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, modeAt(7, 14, night, morning));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, modeAt(7, 15, night, morning));
    }
}
