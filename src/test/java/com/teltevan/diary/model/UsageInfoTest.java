/*
 * Checks how UsageInfo counts feature uses per type through LitePal: type 2 is bucketed by
 * calendar month, and type 1 by day. Lookups by any time in the same bucket return the summed
 * record, and a time in another bucket or another type returns null.
 */
package com.teltevan.diary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageInfoTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * month is 1-based and is shifted to Calendar's 0-based months. Milliseconds keep the current
     * clock's value, which stays inside the hour.
     */
    private static long time(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void ocrUsesAreCountedPerMonth() {
        UsageInfo.saveUsageInfo(time(2026, 3, 1, 9), 2, 1);
        // Both ends of March, 09:00 on the 1st and 22:00 on the 31st, fall in the same month
        // bucket, so a mid-March lookup sees a count of 2.
        UsageInfo.saveUsageInfo(time(2026, 3, 31, 22), 2, 1);

        assertEquals(2, UsageInfo.getUsageInfo(time(2026, 3, 15, 12), 2).getUseCount());
        // Midnight of April 1 starts a new month, so no type 2 record exists there yet.
        assertNull(UsageInfo.getUsageInfo(time(2026, 4, 1, 0), 2));
        // voice recognition keeps its own count
        assertNull(UsageInfo.getUsageInfo(time(2026, 3, 15, 12), 3));
    }

    @Test
    public void photoUploadsAreCountedPerDay() {
        UsageInfo.saveUsageInfo(time(2026, 3, 1, 9), 1, 7);
        // 09:00 and 23:00 on March 1 share a day, so the two counts add to 7 + 2 = 9.
        UsageInfo.saveUsageInfo(time(2026, 3, 1, 23), 1, 2);

        assertEquals(9, UsageInfo.getUsageInfo(time(2026, 3, 1, 0), 1).getUseCount());
        // Midnight of March 2 belongs to the next day and has no record.
        assertNull(UsageInfo.getUsageInfo(time(2026, 3, 2, 0), 1));
    }
}
