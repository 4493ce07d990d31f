/*
 * Robolectric tests of RecoveryActivity, the recycle bin screen, with one signed-in user and three
 * seeded diaries. Each test opens the activity and drives its dialogs through the Diaries and Jobs
 * helpers. It then waits on the LitePal row and checks three places: the local row, the content
 * file at localPath and the server's copy. Going by the assertions, stateType "1" is a normal
 * diary, "2" one in the bin and "3" one deleted on the server. changeType 1 marks a row the server
 * has taken, and 2 one still to upload.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/** The recycle bin: restore one or all, delete one forever, empty it; local rows, content files and the server's state. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {
    private UserInfo user;
    /**
     * kept stays outside the bin. binned (diaryTime 2000, book 7) and binned2 (diaryTime 3000)
     * start in it, so the list opens with two rows.
     */
    private DiaryInfo kept, binned, binned2;

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        kept = Diaries.stored(user, "还在", "正文一", 1000, 0, "1");
        binned = Diaries.stored(user, "删了", "正文二", 2000, 7, "2");
        binned2 = Diaries.stored(user, "也删了", "正文三", 3000, 0, "2");
    }

    private RecoveryActivity open() {
        return Robolectric.buildActivity(RecoveryActivity.class).setup().get();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Re-reads the row by its local id, so it sees changes made off the main thread. It returns
     * null once the row is gone, which the awaits below rely on.
     */
    private static DiaryInfo local(DiaryInfo d) {
        return LitePal.find(DiaryInfo.class, d.getId());
    }

    @Test
    public void restoringOneBringsItBackUnfiledOnBothSides() throws Exception {
        RecoveryActivity activity = open();
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Row 1 relies on newest-first order: binned2 (3000) is row 0 and binned (2000) is row 1.
        Jobs.tap(Diaries.row(activity, list(activity), 1).findViewById(R.id.layoutDiaryContent));// 删了 (older)
        Diaries.clickInDialog(activity, R.id.tvRecoveryDiary);
        Jobs.await(() -> local(binned).getChangeType() == 1 && "1".equals(local(binned).getStateType()));

        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The restored diary comes back with category 0, although it was seeded in book 7.
        assertEquals(0L, (long) local(binned).getCategoryId());
        assertEquals("1", Diaries.onServer(user, binned.getDiaryId()).getStateType());
        activity.finish();
        // The activity must report RESULT_OK after a restore; the code is read once it finishes.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void deletingOneForeverRemovesRowFileAndServerCopy() throws Exception {
        RecoveryActivity activity = open();
        Jobs.tap(Diaries.row(activity, list(activity), 0).findViewById(R.id.layoutDiaryContent));// 也删了
        Diaries.clickInDialog(activity, R.id.tvDeleteDiary);
        Diaries.clickInDialog(activity, R.id.tvPositive);
        Jobs.await(() -> local(binned2) == null);

        assertNull(local(binned2));
        // The path comes from the in-memory copy made in setUp, because the row itself is already
        // deleted.
        assertFalse(new File(binned2.getLocalPath()).exists());
        // The server keeps the diary but with stateType "3".
        assertEquals("3", Diaries.onServer(user, binned2.getDiaryId()).getStateType());
        assertEquals("2", local(binned).getStateType());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void restoringAllMarksOnlyNeverUploadedDiariesForUpload() throws Exception {
        // A bin entry that never reached the server: changeType 2 and no server diaryId set.
        DiaryInfo localOnly = new DiaryInfo();
        localOnly.setUserId(user.getUserId());
        localOnly.setTitle("没上传");
        localOnly.setDiaryTime(4000L);
        localOnly.setChangeType(2);
        localOnly.setStateType("2");
        localOnly.save();
        RecoveryActivity activity = open();
        Jobs.tap(activity.findViewById(R.id.tvRecoveryAll));
        Diaries.clickInDialog(activity, R.id.tvPositive);
        Jobs.await(() -> list(activity).getAdapter().getItemCount() == 0);

        for (DiaryInfo d : new DiaryInfo[]{binned, binned2, localOnly}) {
            assertEquals("1", local(d).getStateType());
            // Restore-all sets every entry to stateType "1". localOnly stays at changeType 2, so
            // it is still queued for upload; the others read 1 once the server has them.
            assertEquals(d == localOnly ? 2 : 1, local(d).getChangeType());
        }
        // Only binned is checked on the server, since localOnly has no server copy to look up.
        assertEquals("1", Diaries.onServer(user, binned.getDiaryId()).getStateType());
    }

    @Test
    public void emptyingTheBinLeavesTheOtherDiaries() throws Exception {
        RecoveryActivity activity = open();
        Jobs.tap(activity.findViewById(R.id.tvClearAll));
        Diaries.clickInDialog(activity, R.id.tvPositive);
        Jobs.await(() -> local(binned) == null);

        // Emptying removes every bin row, binned2 included, not just the one awaited.
        assertNull(local(binned2));
        assertFalse(new File(binned.getLocalPath()).exists());
        assertEquals("3", Diaries.onServer(user, binned.getDiaryId()).getStateType());
        // kept, outside the bin, keeps its row, its file and its server state.
        assertEquals("1", local(kept).getStateType());
        assertTrue(new File(kept.getLocalPath()).exists());
        assertEquals("1", Diaries.onServer(user, kept.getDiaryId()).getStateType());
    }
}
