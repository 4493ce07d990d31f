/*
 * Robolectric tests of SearchDiaryActivity over four seeded diaries for one user: a plain one, one
 * in an encrypted book, one in the bin, and one that a test edits offline. search() types a key,
 * taps the search button and waits for the loading cover to hide. The tests then read the result
 * list, the local rows, the search history or the server copy.
 */
package com.teltevan.diary.ui.dairy;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.model.SearchHistoryInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Searching titles, sketches and bodies; the result actions; unsynced edits left alone. */
@RunWith(RobolectricTestRunner.class)
public class SearchDiaryActivityTest {
    private UserInfo user;
    private SearchDiaryActivity activity;

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        // Book 50 is encrypted. The diary seeded in it below also mentions "公园" but must not be
        // found.
        DiaryCategoryInfo secret = new DiaryCategoryInfo();
        secret.setUserId(user.getUserId());
        secret.setCategoryId(50);
        secret.setEncryption(true);
        secret.save();
        Diaries.stored(user, "周末", "去公园散步", 1000, 0, "1");
        Diaries.stored(user, "秘密", "公园里的事", 2000, 50, "1");
        // stateType "2" puts this one in the bin, which search skips even though its body matches.
        Diaries.stored(user, "删掉的", "公园", 3000, 0, "2");
        Diaries.stored(user, "上班", "开会", 4000, 0, "1");
        activity = Robolectric.buildActivity(SearchDiaryActivity.class).setup().get();
    }

    private RecyclerView results() {
        return activity.findViewById(R.id.recyclerView);
    }

    private void search(String key) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(key);
        Jobs.tap(activity.findViewById(R.id.tvSearch));
        // Waits until the loading cover is no longer visible, or until Jobs.await gives up after
        // 20 s.
        Jobs.await(() -> activity.findViewById(R.id.includeLoading).getVisibility() != View.VISIBLE);
    }

    @Test
    public void bodyTextIsFoundOutsideEncryptedBooksAndTheBinAndKeptInHistory() {
        search("公园");
        // The same key padded with spaces must give the same single result and add no second
        // history entry.
        search(" 公园 ");

        // Only "周末" of the four diaries qualifies: the encrypted-book and binned ones are
        // excluded, and "上班" has no "公园".
        assertEquals(1, results().getAdapter().getItemCount());
        View row = Diaries.row(activity, results(), 0);
        assertEquals("周末", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, SearchHistoryInfo.getHistoryList(user.getUserId()).size());
    }

    @Test
    public void searchingAnUnsyncedEditReadsTheLocalFileAndKeepsIt() throws Exception {
        DiaryInfo edited = LitePal.where("title=?", "上班").findFirst(DiaryInfo.class);
        // edited offline: new text in the file, the row marked for upload; the server still has the old text
        FileUtil.write2SDFromString(edited.getLocalPath(), Diaries.content("开会改成了出差"));
        edited.setChangeType(2);
        edited.save();

        // The key exists only in the local file, so a hit shows that search reads the file rather
        // than the server's text.
        search("出差");

        assertEquals(1, results().getAdapter().getItemCount());
        // The file still holds the edit after the search, so nothing replaced it with the server's
        // older text.
        String file = AESOperator.decrypt(FileUtil.file2String(new File(edited.getLocalPath())));
        assertEquals(true, file.contains("出差"));
    }

    @Test
    public void pinningAResultIsNotQueuedForUpload() {
        search("周末");
        DiaryInfo diary = LitePal.where("title=?", "周末").findFirst(DiaryInfo.class);
        // A long press opens the row's action dialog.
        Diaries.row(activity, results(), 0).findViewById(R.id.layoutDiaryContent).performLongClick();
        Diaries.clickInDialog(activity, R.id.tvSetTop);

        DiaryInfo row = LitePal.find(DiaryInfo.class, diary.getId());
        assertEquals(true, row.isSetTop());
        // The pin is saved on the row while changeType is left at 1.
        assertEquals(1, row.getChangeType());
    }

    @Test
    public void deletingAResultSendsItToTheBinHereAndOnTheServer() throws Exception {
        search("周末");
        DiaryInfo diary = LitePal.where("title=?", "周末").findFirst(DiaryInfo.class);
        Diaries.row(activity, results(), 0).findViewById(R.id.layoutDiaryContent).performLongClick();
        Diaries.clickInDialog(activity, R.id.tvDelete);
        Diaries.clickInDialog(activity, R.id.tvPositive);
        // Waits until the row is in the bin and also marked as taken by the server.
        Jobs.await(() -> LitePal.find(DiaryInfo.class, diary.getId()).getChangeType() == 1
                && "2".equals(LitePal.find(DiaryInfo.class, diary.getId()).getStateType()));

        assertEquals("2", LitePal.find(DiaryInfo.class, diary.getId()).getStateType());
        assertEquals("2", Diaries.onServer(user, diary.getDiaryId()).getStateType());
        // With its only result gone, the no-data view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
    }
}
