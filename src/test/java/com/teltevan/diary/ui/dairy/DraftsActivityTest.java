/*
 * Opens DraftsActivity over two drafts of the signed-in user and one draft of another user. It
 * checks that deleting a draft through the row's dialog removes both the row and the stored draft,
 * and that a draft continued in WriteDiaryActivity is passed back to the caller as a new diary id.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DraftsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The drafts list: delete a draft, or go on writing it and hand the new diary back to home. */
@RunWith(RobolectricTestRunner.class)
public class DraftsActivityTest {
    private DraftsInfo older, newer;
    private DraftsActivity activity;

    /**
     * Content is encrypted the same way stored diaries are, and saveOrUpdate fills the id that the
     * tests compare with.
     */
    private DraftsInfo draft(long userId, String title, long createTime) throws Exception {
        DraftsInfo info = new DraftsInfo();
        info.setUserId(userId);
        info.setTitle(title);
        info.setContent(Diaries.content(title + "的正文"));
        info.setCreateTime(createTime);
        DraftsInfo.saveOrUpdate(info);
        return info;
    }

    @Before
    public void setUp() throws Exception {
        UserInfo user = Diaries.signIn();
        // Sixty seconds older than "新草稿", which the tests expect at row 0, so this draft is row 1.
        older = draft(user.getUserId(), "旧草稿", System.currentTimeMillis() - 60000);
        newer = draft(user.getUserId(), "新草稿", System.currentTimeMillis());
        // Belongs to a different user id, so the list count stays at 2.
        draft(user.getUserId() + 1, "别人的", System.currentTimeMillis());
        activity = Robolectric.buildActivity(DraftsActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void deletingADraftRemovesItsRowAndListEntry() {
        assertEquals(2, list().getAdapter().getItemCount());
        Jobs.tap(Diaries.row(activity, list(), 1).findViewById(R.id.layoutDiaryContent));
        Diaries.clickInDialog(activity, R.id.tvDeleteDiary);

        assertNull(LitePal.find(DraftsInfo.class, older.getId()));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("新草稿", ((TextView) Diaries.row(activity, list(), 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void draftWrittenIntoADiaryIsHandedBackAsANewDiary() {
        Jobs.tap(Diaries.row(activity, list(), 0).findViewById(R.id.layoutDiaryContent));
        Diaries.clickInDialog(activity, R.id.tvRecoveryDiary);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(WriteDiaryActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so a missing id fails this check.
        assertEquals(newer.getId(), started.getIntExtra("DRAFTS_INFO_ID", 0));

        // the editor saved the diary and removed the draft
        DraftsInfo.deleteDraft(newer.getId());
        // On RESULT_OK the list reloads without the removed draft, and the returned diary id is
        // kept for this activity's own result.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("DIARY_INFO_ID", 5));
        assertEquals(1, list().getAdapter().getItemCount());
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(5, shadow.getResultIntent().getIntExtra("DIARY_INFO_ID", 0));
    }
}
