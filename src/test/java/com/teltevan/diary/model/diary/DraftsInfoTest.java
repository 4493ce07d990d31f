/*
 * Checks DraftsInfo persistence through LitePal: the 30-day purge removes only one user's old
 * drafts, and saveOrUpdate inserts a new draft and then updates that same row. draft() saves and
 * asserts success, so a failed save stops the test at setup.
 */
package com.teltevan.diary.model.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftsInfoTest {
    /**
     * One day in milliseconds, 86400000; the trailing L keeps the multiples below, such as 31 *
     * DAY, in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static DraftsInfo draft(long userId, String title, long createTime) {
        DraftsInfo info = new DraftsInfo();
        info.setUserId(userId);
        info.setTitle(title);
        info.setCreateTime(createTime);
        // saveOrUpdate must report success for each draft.
        assertTrue(DraftsInfo.saveOrUpdate(info));
        return info;
    }

    @Test
    public void purgeRemovesOnlyTheUsersDraftsOlderThan30Days() {
        long now = System.currentTimeMillis();
        // 31 and 29 days sit on either side of the 30-day cutoff, so only "old" is past it.
        draft(1, "old", now - 31 * DAY);
        draft(1, "recent", now - 29 * DAY);
        draft(2, "other user", now - 31 * DAY);

        DraftsInfo.foreverDelete30DayDrafts(1);

        List<DraftsInfo> mine = DraftsInfo.getDraftsList(1);
        assertEquals(1, mine.size());
        assertEquals("recent", mine.get(0).getTitle());
        // User 2's equally old draft survives because the purge is limited to user 1.
        assertEquals(1, DraftsInfo.getDraftsList(2).size());
    }

    @Test
    public void savingADraftAgainUpdatesItsRow() {
        DraftsInfo info = draft(1, "first", 1000);
        // After the first save the draft carries a positive row id, which the second save reuses.
        assertTrue(info.getId() > 0);

        info.setTitle("second");
        // Saving the same object again must change its existing row, leaving one draft whose title
        // is now "second".
        assertTrue(DraftsInfo.saveOrUpdate(info));

        List<DraftsInfo> list = DraftsInfo.getDraftsList(1);
        assertEquals(1, list.size());
        assertEquals("second", LitePal.find(DraftsInfo.class, info.getId()).getTitle());
    }
}
