/*
 * Opens ReadingDiaryActivity with the middle one of three diaries, taken from a home list row that
 * holds only some of the fields. The checks cover the loaded content, the "n/total" position in
 * the title, the sort order of the catalogue in the side drawer, and moving the open diary to the
 * recycle bin both locally and on the server. The last test adds 20 older local diaries so that
 * paging past the first 20 happens after a delete. Diary content appears only after asynchronous
 * loading, so the content checks wait with Jobs.await.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.diary.R;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Reading a diary opened from a list, paging through the others, and sending it to the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class ReadingDiaryActivityTest {
    private UserInfo user;
    private ReadingDiaryActivity activity;
    private DiaryInfo middle;

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        Diaries.stored(user, "最早", "第一篇", 1000, 0, "1");
        middle = Diaries.stored(user, "中间", "雨后的街道很安静", 2000, 0, "1");
        Diaries.stored(user, "最新", "第三篇", 3000, 0, "1");
        // opened from a home list row, which holds only some of the fields
        DiaryInfo row = DiaryInfo.getDiaryList(user.getUserId(), 1, 20, 0, null).get(1);
        Application app = RuntimeEnvironment.getApplication();
        // The partial row is the whole input, so the activity must fill in the rest of the diary
        // itself.
        activity = Robolectric.buildActivity(ReadingDiaryActivity.class,
                new Intent(app, ReadingDiaryActivity.class).putExtra("DIARY_INFO", row)).setup().get();
    }

    /**
     * Walks the view tree depth-first and counts only visible TextViews whose text contains the
     * string.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private String pageTitle() {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void openedDiaryShowsItsContentAtItsPlaceInTheList() {
        Jobs.await(() -> shows(activity.getWindow().getDecorView(), "雨后的街道很安静"));

        assertTrue(shows(activity.getWindow().getDecorView(), "雨后的街道很安静"));
        // "中间" is second of the three diaries, both by time and by position.
        assertEquals("2/3", pageTitle());
    }

    @Test
    public void ascendingOrderPutsTheOldestFirstInTheCatalogue() {
        Jobs.tap(activity.findViewById(R.id.layoutSort));
        Diaries.clickInDialog(activity, R.id.tvSortAsc);
        // Reversing the order keeps the open diary, which as the middle one stays at 2.
        assertEquals("2/3", pageTitle());

        // The catalogue list is a sibling of the sort button, so it is found through the button's
        // parent.
        View drawer = (View) activity.findViewById(R.id.layoutSort).getParent();
        View oldest = Diaries.row(activity, drawer.findViewById(R.id.recyclerView), 0);
        assertEquals("最早", ((TextView) oldest.findViewById(R.id.tvDiaryTitle)).getText().toString());
        Jobs.tap(oldest);
        assertEquals("1/3", pageTitle());
    }

    @Test
    public void deletingTheOpenDiaryBinsItHereAndOnTheServer() throws Exception {
        Jobs.tap(activity.findViewById(R.id.layoutActionMore));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the more-menu is the delete entry; the confirm dialog follows.
        menu.getListView().performItemClick(null, 1, 1);// 删除
        Diaries.clickInDialog(activity, R.id.tvPositive);
        // Both the state and changeType of the stored row must have been written before checking.
        Jobs.await(() -> "2".equals(LitePal.find(DiaryInfo.class, middle.getId()).getStateType())
                && LitePal.find(DiaryInfo.class, middle.getId()).getChangeType() == 1);

        assertEquals("2", LitePal.find(DiaryInfo.class, middle.getId()).getStateType());
        assertEquals("2", Diaries.onServer(user, middle.getDiaryId()).getStateType());
        // One of the three diaries is gone, so the total is now 2.
        assertTrue(pageTitle().endsWith("/2"));
        activity.finish();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void deletingBeforeTheNextPageLeavesNoDiaryOut() {
        // Times 100 to 119 are older than all three stored diaries, giving 23 in all, with 3
        // beyond the first page of 20.
        for (int i = 0; i < 20; i++) Jobs.localDiary(user.getUserId(), "更早" + i, 100 + i);
        DiaryInfo newest = DiaryInfo.getDiaryList(user.getUserId(), 1, 20, 0, null).get(0);
        activity = Robolectric.buildActivity(ReadingDiaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingDiaryActivity.class).putExtra("DIARY_INFO", newest)).setup().get();
        Jobs.await(() -> "1/23".equals(pageTitle()));
        Jobs.tap(activity.findViewById(R.id.layoutActionMore));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);// 删除
        Diaries.clickInDialog(activity, R.id.tvPositive);

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Each jump to the last page may load another page and raise the count, so the loop
        // repeats until the current item is the last one.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Jobs.settle();
        }
        // 23 minus the deleted one is 22, so every remaining diary was paged in and none was
        // skipped by the shifted page offset.
        assertEquals("22/22", pageTitle());
    }
}
