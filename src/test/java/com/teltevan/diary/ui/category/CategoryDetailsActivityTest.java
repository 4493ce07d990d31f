/*
 * Opens CategoryDetailsActivity with a saved diary category passed as the DIARY_CATEGORY_INFO
 * extra, then checks the list it builds: row 0 is a header with the diary count and word total,
 * and the category's diaries follow. Diaries.stored writes each diary locally and to the server,
 * and Diaries.row lays the list out at a fixed size before a child is read. Each test creates its
 * data through Diaries, which signs in a new account, so no data is shared between tests. The list
 * is checked on first show, at its load-more footer, and after a RESULT_OK from the reader.
 */
package com.teltevan.diary.ui.category;

import com.teltevan.diary.ui.launcher.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.dairy.ReadingDiaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A diary book's page: its counts, its diaries with the pinned one first, and the rebuild after reading. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest {
    private DiaryInfo pinned;
    private CategoryDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        UserInfo user = Diaries.signIn();
        DiaryCategoryInfo book = new DiaryCategoryInfo();
        book.setUserId(user.getUserId());
        book.setCategoryId(70);
        book.setCategoryName("旅行");
        book.save();
        // "出发" has diary time 1000 and "到了" has 2000, yet the test expects "出发" first, so only the
        // pin puts it there.
        pinned = Diaries.stored(user, "出发", "12345", 1000, 70, "1");
        DiaryInfo.setDiaryTop(pinned, true);
        Diaries.stored(user, "到了", "123", 2000, 70, "1");
        // A diary in category 0 and one with state "2" are stored so the page must leave them out
        // of both the rows and the totals.
        Diaries.stored(user, "别的本子", "1234567", 3000, 0, "1");
        Diaries.stored(user, "删了的", "12", 4000, 70, "2");
        activity = Robolectric.buildActivity(CategoryDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsActivity.class).putExtra("DIARY_CATEGORY_INFO", book)).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private String text(int row, int id) {
        return ((TextView) Diaries.row(activity, list(), row).findViewById(id)).getText().toString();
    }

    @Test
    public void bookPageCountsItsDiariesAndOpensOneInItsScope() {
        // 2 diaries of 5 and 3 characters give 8, because stored() sets wordCount to
        // text.length(); the 7-character and 2-character diaries are not counted.
        assertTrue(text(0, R.id.tvCategoryCreateTime).endsWith("共2篇 8字"));
        assertEquals("出发", text(1, R.id.tvTitle));
        assertEquals("到了", text(2, R.id.tvTitle));
        assertEquals(3, list().getAdapter().getItemCount());// header and two diaries; no load-more footer under a page

        Jobs.tap(Diaries.row(activity, list(), 2).findViewById(R.id.layoutDiaryContent));
        Intent read = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingDiaryActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets this category, so it pages only through this book's diaries.
        assertEquals(70, ((DiaryCategoryInfo) read.getParcelableExtra("DIARY_CATEGORY_INFO")).getCategoryId());
    }

    @Test
    public void fullFirstPageLoadsTheNextOneAtTheFooter() throws Exception {
        UserInfo user = Diaries.signIn();
        DiaryCategoryInfo book = new DiaryCategoryInfo();
        book.setUserId(user.getUserId());
        book.setCategoryId(71);
        book.save();
        // 21 diaries is one more than a 20-row page, and times 1000+i make "第20天" the newest and
        // "第0天" the oldest.
        for (int i = 0; i < 21; i++) Diaries.stored(user, "第" + i + "天", "x", 1000 + i, 71, "1");
        activity = Robolectric.buildActivity(CategoryDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsActivity.class).putExtra("DIARY_CATEGORY_INFO", book)).setup().get();
        // 1 header + 20 diaries + 1 footer = 22; the oldest diary is not loaded yet.
        assertEquals(22, list().getAdapter().getItemCount());// header, 20 diaries, footer

        // Binding the footer starts the next page load, so right after the scroll the last row is
        // still "第1天", the end of page one.
        assertEquals("第1天", lastTitle());// the footer asks for the next page
        Jobs.await(() -> "第0天".equals(lastTitle()));
        assertEquals("第0天", lastTitle());
    }

    /** Title of the last diary row, scrolled to the end of the list. */
    private String lastTitle() {
        // scrollToPosition takes effect only on the next layout, which the otherwise unused
        // Diaries.row call forces.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        Diaries.row(activity, list(), 0);
        // Searches from the bottom child up, skipping the footer, which has no tvTitle.
        for (int i = list().getChildCount() - 1; i >= 0; i--) {
            TextView title = list().getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) return title.getText().toString();
        }
        return null;
    }

    @Test
    public void diaryDeletedInTheReaderLeavesTheRebuiltPage() {
        Jobs.tap(Diaries.row(activity, list(), 1).findViewById(R.id.layoutDiaryContent));
        Intent read = Shadows.shadowOf(activity).getNextStartedActivity();
        // Deletes the row in LitePal, as the reader would, and then delivers RESULT_OK to the
        // page's onActivityResult.
        DiaryInfo.deleteDiaryById(pinned.getId());
        Shadows.shadowOf(activity).receiveResult(read, Activity.RESULT_OK, null);

        // Only "到了" remains, with 1 diary of 3 characters.
        assertTrue(text(0, R.id.tvCategoryCreateTime).endsWith("共1篇 3字"));
        assertEquals("到了", text(1, R.id.tvTitle));
        // If the rebuild added the list decoration again, the count would be 2.
        assertEquals(1, list().getItemDecorationCount());
        activity.finish();
        // The page passes RESULT_OK on to its own caller once a diary changed.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
