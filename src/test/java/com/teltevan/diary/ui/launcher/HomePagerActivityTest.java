/*
 * Robolectric tests of HomePagerActivity against the TestBackend started in setUp, each under a
 * freshly registered account. The per-user sync time in ISharedPreferences steers each test. Left
 * at 0, as in the download tests, opening home runs the first full download behind a loading
 * cover. Tests that need a routine open set it nonzero first. Helpers find the resumed diary page
 * inside IndexHomeFm and read its visible rows by title. Other helpers tap inside dialog fragments
 * by tag or question text, and compare LitePal rows with the server's list.
 */
package com.teltevan.diary.ui.launcher;

import static com.teltevan.diary.ui.launcher.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.category.CreateCategoryActivity;
import com.teltevan.diary.ui.launcher.fm.CategoryFm;
import com.teltevan.diary.ui.launcher.fm.DefaultDiaryFm;
import com.teltevan.diary.ui.launcher.fm.IndexHomeFm;
import com.teltevan.diary.utils.JsonResolverUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab (local diaries listed, first full download, pull-to-refresh sync, the 30-day recycle-bin removal, moving and deleting from the list) and the diary-books tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerActivityTest {
    /**
     * One day in milliseconds, 86,400,000, used to age bin entries.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Static, so it keeps counting across tests in the same class and each test registers a new
     * mobile number.
     */
    private static int accounts;
    private Application app;
    private ISharedPreferences iShared;
    private UserInfo user;
    private String syncKey;
    private HomePagerActivity activity;
    private IndexHomeFm home;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        iShared = ISharedPreferences.getInstance(app);
        // The counter is padded to four digits: the first test registers "13700000001".
        user = Jobs.account("1370000" + String.format("%04d", ++accounts), "secret");
        UserStore.getInstance(app).setUser(user);
        // The leading space is part of the key as written here and at the failed-download test,
        // which builds it for user 1. Both must change together.
        syncKey = " SYNC_TIME_USER_ID_" + user.getUserId();
    }

    /** Replies still on their way would land in the next test's database (RxJava's threads outlive a test). */
    @After
    public void letRepliesLand() {
        Jobs.settle();
    }

    private void openHome() {
        // setup() runs the activity to resumed. home is the IndexHomeFm found among its top-level
        // fragments, and stays as before if none is there.
        activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof IndexHomeFm) home = (IndexHomeFm) f;
    }

    /** The rows of the shown diary page, top to bottom. */
    private List<View> rows() {
        // Only the resumed DefaultDiaryFm counts, so the rows come from the page currently shown
        // in the pager.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof DefaultDiaryFm && f.isResumed()) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                List<View> rows = new ArrayList<>();
                // Reads attached RecyclerView children, i.e. laid-out rows, not every adapter
                // item. Children without tvTitle are skipped, and a hidden list gives no rows.
                for (int i = 0; i < list.getChildCount(); i++)
                    if (list.getVisibility() == View.VISIBLE && list.getChildAt(i).findViewById(R.id.tvTitle) != null)
                        rows.add(list.getChildAt(i));
                return rows;
            }
        }
        // No resumed diary page yields an empty list, which keeps the awaits polling.
        return new ArrayList<>();
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows()) titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    private View row(String title) {
        // A missing title gives indexOf -1, so get throws instead of returning a wrong row.
        return rows().get(shownTitles().indexOf(title));
    }

    /** Taps a view of the dialog fragment shown with the given tag. */
    private void tapInDialog(String tag, int id) {
        // Clicks in every fragment with the tag that has a view. The main looper is idled once,
        // without the 510 ms wait of Jobs.tap.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tag.equals(f.getTag()) && f.getView() != null) f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps "确定" on the tips dialog that asks the given question (the member promotion may be shown too). */
    private void confirm(String question) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] positive = new View[1];
        // Polls until a TipsDialog with exactly this content text is shown. The member promotion
        // dialog is skipped because its text differs.
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof TipsDialog && f.getView() != null && question.equals(((TextView) f.getView().findViewById(R.id.tvContent)).getText().toString()))
                    positive[0] = f.getView().findViewById(R.id.tvPositive);
            return positive[0] != null;
        });
        // After Jobs.await's 20 s timeout with no match, positive[0] is still null and this tap
        // fails the test.
        Jobs.tap(positive[0]);
    }

    /**
     * Matches on the dialog title, not the content text that confirm() uses.
     */
    private boolean tipsShown(String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TipsDialog && title.equals(((TextView) f.getView().findViewById(R.id.tvTitle)).getText().toString()))
                return true;
        return false;
    }

    /**
     * Depth-first, children in index order, so the tab texts come out left to right.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private DiaryInfo local(String title) {
        // Matches by title alone, across all users, and returns null once the row is gone.
        return LitePal.where("title=?", title).findFirst(DiaryInfo.class);
    }

    private DiaryInfo server(String title) throws Exception {
        // The server list includes deleted diaries, so a stateType "3" copy is still found. null
        // means the server never had it.
        for (DiaryInfo d : Jobs.serverDiaries(user)) if (title.equals(d.getTitle())) return d;
        return null;
    }

    /** A synced local copy of a server diary. */
    private DiaryInfo synced(String title, long diaryTime) throws Exception {
        DiaryInfo d = Jobs.serverDiary(user, title, diaryTime);
        // changeType 1 marks the local copy as already in step with the server.
        d.setChangeType(1);
        d.save();
        return d;
    }

    @Test
    public void homeTabListsTheLocalDiaries() {
        // A nonzero sync time, so opening home is not a first download and shows no loading cover.
        iShared.putLong(syncKey, 1);
        Jobs.localDiary(user.getUserId(), "早餐", 2000);
        Jobs.localDiary(user.getUserId(), "晚饭", 3000);
        DiaryInfo pinned = Jobs.localDiary(user.getUserId(), "置顶", 1000);
        // Pinned though oldest (1000), it should still come first.
        DiaryInfo.setDiaryTop(pinned, true);
        // Sent to the bin, so it must not appear.
        DiaryInfo.deleteDiaryById(Jobs.localDiary(user.getUserId(), "回收站里", 4000).getId());
        // Belongs to another user id, so it must not appear.
        Jobs.localDiary(user.getUserId() + 1, "别人的", 5000);

        openHome();
        await(() -> !shownTitles().isEmpty());
        // Pinned first, then by diaryTime, newest first: 3000 before 2000.
        assertEquals(Arrays.asList("置顶", "晚饭", "早餐"), shownTitles());
    }

    @Test
    public void firstOpenDownloadsEveryPageIntoLitePal() throws Exception {
        // 101 server diaries with diaryTime 0 to 100000. The count check below needs every one of
        // them downloaded.
        for (int i = 0; i < 101; i++) Jobs.serverDiary(user, "d" + i, 1000L * i);
        Jobs.serverBook(user, "旅行");

        openHome();
        View cover = home.getView().findViewById(R.id.includeLoading);
        // The cover is up right after setup, while the first download runs.
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Done only when the sync time has been written and the cover has gone.
        await(() -> iShared.getLong(syncKey, 0) != 0 && cover.getVisibility() == View.GONE);

        assertEquals(101, LitePal.where("userId=?", user.getUserId() + "").count(DiaryInfo.class));
        assertEquals(1, DiaryCategoryInfo.getCategoryList(user.getUserId()).size());
        List<String> tabs = new ArrayList<>();
        texts(home.getView().findViewById(R.id.magicIndicator), tabs);
        // The books tab strip shows "全部" first, then the one server book.
        assertEquals(Arrays.asList("全部", "旅行"), tabs);
        await(() -> !shownTitles().isEmpty());
        // d100 has the largest diaryTime (100000), so it heads the list.
        assertEquals("d100", shownTitles().get(0));
    }

    @Test
    public void pullToRefreshMergesServerChangesAndUploadsLocalOnes() throws Exception {
        iShared.putLong(syncKey, 1);
        openHome();
        // Waits for the open-time sync to replace the stored 1, so the changes below are seen only
        // by the refresh.
        await(() -> iShared.getLong(syncKey, 0) != 1);
        Jobs.serverDiary(user, "别处写的", 5000);
        DiaryInfo written = Jobs.localDiary(user.getUserId(), "本地新写", 6000);
        // The content file is written in UTF-8 and linked to a diary that is only local,
        // changeType 2.
        File content = new File(app.getFilesDir(), "new.rdd");
        Files.write(content.toPath(), "今天天气很好".getBytes(StandardCharsets.UTF_8));
        written.setLocalPath(content.getPath());
        written.save();

        // Calls the refresh handler directly instead of simulating the swipe gesture.
        home.onRefresh();
        await(() -> local("别处写的") != null && local("本地新写").getChangeType() == 1 && shownTitles().size() == 2);
        // Newest diaryTime first: 6000 before 5000.
        assertEquals(Arrays.asList("本地新写", "别处写的"), shownTitles());
        DiaryInfo uploaded = server("本地新写");
        assertEquals(uploaded.getDiaryId(), local("本地新写").getDiaryId());
        // The uploaded file's URL is built from the user id and the local file name.
        assertEquals("http://diarydata.example/" + user.getUserId() + "/new.rdd", uploaded.getContentUrl());
        try (InputStream in = new URL(uploaded.getContentUrl()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            // The server copy must read as GBK to the same text, although the local file was
            // UTF-8.
            assertEquals("今天天气很好", out.toString("GBK"));
        }
    }

    @Test
    public void failedFirstDownloadShowsTheLocalDiariesAndRetriesLater() {
        UserInfo unknown = new JsonResolverUtil<UserInfo>() {
        }.jsonParser("{\"userId\":1,\"isV2\":1}");// the server has no such account
        UserStore.getInstance(app).setUser(unknown);
        Jobs.localDiary(1, "本机的", 1000);

        openHome();
        await(() -> !shownTitles().isEmpty());
        assertEquals(Arrays.asList("本机的"), shownTitles());
        // Even after the failure the cover is gone and pull-to-refresh stays enabled.
        assertEquals(View.GONE, home.getView().findViewById(R.id.includeLoading).getVisibility());
        assertTrue(home.getView().findViewById(R.id.swipeLayout).isEnabled());
        // The sync time stays 0, so the next open tries the full download again.
        assertEquals(0, iShared.getLong(" SYNC_TIME_USER_ID_1", 0));
    }

    @Test
    public void diaryWhoseImagesAreGoneIsNotUploadedAndTheUserIsTold() throws Exception {
        // A nonzero sync time ahead of now, so this open syncs without a first download.
        iShared.putLong(syncKey, System.currentTimeMillis() + 1);
        DiaryInfo lost = Jobs.localDiary(user.getUserId(), "丢了图", 1000);
        // Points at an image file that was never created.
        lost.setImageUrls(new File(app.getFilesDir(), "gone.jpg").getPath());
        lost.save();

        openHome();
        await(() -> tipsShown("同步失败提醒"));
        assertTrue(tipsShown("同步失败提醒"));
        // The diary stays at changeType 2, queued, and the server never received it.
        assertEquals(2, local("丢了图").getChangeType());
        assertEquals(null, server("丢了图"));
    }

    @Test
    public void syncKeepsUnsentLocalEditsAndDropsWhatWasDeletedElsewhere() throws Exception {
        DiaryInfo gone = synced("删掉了", 1000), edited = synced("原标题", 2000);
        // Both books exist on the server and are also saved locally, as a previous sync would
        // leave them.
        DiaryCategoryInfo kept = Jobs.serverBook(user, "留下的本"), dropped = Jobs.serverBook(user, "删掉的本");
        kept.save();
        dropped.save();
        iShared.putLong(syncKey, System.currentTimeMillis());
        // A short pause so the server changes below are later than the stored sync time.
        Jobs.sleep(5);
        // Marks gone deleted (stateType "3") on the server, as another device would.
        SystemApi.provideService().updateDiaryStateByUserId(Jobs.data("userId", user.getUserId() + "", "optId", "9",
                "stateType", "3", "diaryIdList", "[" + gone.getDiaryId() + "]")).blockingFirst();
        SystemApi.provideService().deleteCategory(Jobs.data("userId", user.getUserId() + "", "categoryId", dropped.getCategoryId() + "")).blockingFirst();
        Jobs.serverBook(user, "新的本");
        // The server gets one edit, then the local row gets another that is left unsent
        // (changeType 2).
        edited.setTitle("服务端改的");
        SystemApi.provideService().saveOrUpdateDiary(Jobs.data("optId", "9", "diaryInfo", JsonResolverUtil.toJson(edited))).blockingFirst();
        edited.setTitle("本地改的");
        edited.setChangeType(2);
        edited.save();

        openHome();
        await(() -> local("删掉了") == null && local("本地改的").getChangeType() == 1);
        // Only the edited diary is left locally; gone was removed by the sync.
        assertEquals(1, LitePal.where("userId=?", user.getUserId() + "").count(DiaryInfo.class));
        // The unsent local edit is uploaded over the server's one instead of being replaced by it.
        assertEquals("本地改的", server("本地改的").getTitle());
        List<String> books = new ArrayList<>();
        for (DiaryCategoryInfo b : DiaryCategoryInfo.getCategoryList(user.getUserId())) books.add(b.getCategoryName());
        // The book deleted on the server is dropped and the new one is added after the kept one.
        assertEquals(Arrays.asList("留下的本", "新的本"), books);
    }

    @Test
    public void nonMemberRecycleBinLosesDiariesOlderThan30Days() throws Exception {
        long now = System.currentTimeMillis();
        // old exists on the server, oldLocal only locally, and recent is the one young enough to
        // keep.
        DiaryInfo old = synced("旧的已同步", 1000), oldLocal = Jobs.localDiary(user.getUserId(), "旧的本地", 2000),
                recent = Jobs.localDiary(user.getUserId(), "十天前", 3000);
        for (DiaryInfo d : Arrays.asList(old, oldLocal, recent)) {
            d.setStateType("2");
            d.setChangeType(1);
            // recent was binned 10 days ago. The other two were binned 31 days ago (2,678,400,000
            // ms), past the 30-day limit.
            d.setUpdateTime(d == recent ? now - 10 * DAY : now - 31 * DAY);
            d.save();
        }
        SystemApi.provideService().updateDiaryStateByUserId(Jobs.data("userId", user.getUserId() + "", "optId", "9",
                "stateType", "2", "diaryIdList", "[" + old.getDiaryId() + "]")).blockingFirst();
        iShared.putLong(syncKey, System.currentTimeMillis() + 1);

        openHome();
        await(() -> local("旧的已同步") == null);
        // The expired synced diary is marked "3" on the server, not just removed locally.
        assertEquals("3", server("旧的已同步").getStateType());
        assertEquals(null, local("旧的本地"));
        // recent stays in the bin with stateType "2".
        assertEquals("2", local("十天前").getStateType());
    }

    private void openHomeWith(String... titles) throws Exception {
        // Earlier titles get larger diaryTimes: for two titles, 2000 then 1000, so the list shows
        // them in the given order.
        for (int i = 0; i < titles.length; i++) synced(titles[i], 1000L * (titles.length - i));
        iShared.putLong(syncKey, System.currentTimeMillis() + 1);
        openHome();
        await(() -> shownTitles().size() == titles.length);
    }

    @Test
    public void deleteFromTheListMovesTheDiaryToTheRecycleBin() throws Exception {
        openHomeWith("留着", "要删的");
        row("要删的").findViewById(R.id.layoutDiaryContent).performLongClick();
        // Lets the action dialog appear before its fragment is searched.
        ShadowLooper.idleMainLooper();
        tapInDialog("DiaryActionDialog", R.id.tvDelete);
        confirm("确定要删除该篇日记？");

        // The list drops the row as soon as the delete is confirmed, before any server reply.
        assertEquals(Arrays.asList("留着"), shownTitles());
        // The move to the bin is saved locally at once. changeType reaches 1 only after the
        // upload.
        assertEquals("2", local("要删的").getStateType());
        await(() -> local("要删的").getChangeType() == 1);
        assertEquals(1, local("要删的").getChangeType());// the server took it
        assertEquals("2", server("要删的").getStateType());
    }

    @Test
    public void moveFromTheListPutsTheDiaryInAnotherBook() throws Exception {
        DiaryCategoryInfo book = Jobs.serverBook(user, "工作");
        book.save();
        openHomeWith("搬家");
        row("搬家").findViewById(R.id.layoutDiaryContent).performLongClick();
        ShadowLooper.idleMainLooper();
        tapInDialog("DiaryActionDialog", R.id.tvMoveCategory);
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if ("MoveToCategoryDialog".equals(f.getTag()))
                ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // The local row takes the new book at once; the server copy follows after the upload.
        assertEquals(book.getCategoryId(), (long) local("搬家").getCategoryId());
        await(() -> local("搬家").getChangeType() == 1);
        assertEquals(book.getCategoryId(), (long) server("搬家").getCategoryId());
        assertEquals(Arrays.asList("搬家"), shownTitles());// the "全部" page keeps it
    }

    @Test
    public void diaryBooksTabAddsListsAndDeletesABook() throws Exception {
        // Skips the first download so the books tab starts empty.
        iShared.putLong(syncKey, System.currentTimeMillis() + 1);
        openHome();
        Jobs.tap(activity.findViewById(R.id.layoutMainTabDiary));
        View books = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CategoryFm) books = f.getView();
        assertEquals(View.VISIBLE, books.findViewById(R.id.includeNoData).getVisibility());

        Jobs.tap(books.findViewById(R.id.layoutAddCategory));
        // Robolectric records the started intent without launching it, so the create screen is
        // built from that intent here.
        Intent create = shadowOf(activity).getNextStartedActivity();
        CreateCategoryActivity creating = Robolectric.buildActivity(CreateCategoryActivity.class, create).setup().get();
        ((EditText) creating.findViewById(R.id.etCategoryName)).setText("旅行");
        Jobs.tap(creating.findViewById(R.id.tvSave));
        await(creating::isFinishing);
        // Hands RESULT_OK back to the home activity for the request it started, which makes the
        // books list reload.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        RecyclerView list = books.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        // The label shows the diary count, then the book name: 0 diaries in 旅行.
        assertEquals("0篇|旅行", ((TextView) list.getChildAt(0).findViewById(R.id.tvDiaryBookName)).getText().toString());
        DiaryCategoryInfo book = DiaryCategoryInfo.getCategoryList(user.getUserId()).get(0);
        // The saved book carries a nonzero category id, assigned when it was created.
        assertNotEquals(0, book.getCategoryId());
        DiaryInfo inBook = Jobs.localDiary(user.getUserId(), "书里的", 1000);
        // Puts a local diary in the book, to check where it goes when the book is deleted.
        DiaryInfo.updateDiaryCategory(inBook.getId(), book.getCategoryId());

        list.getChildAt(0).performLongClick();
        // The book's options menu is a plain Dialog, not a fragment, so it is found with
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteCategory).performClick();
        ShadowLooper.idleMainLooper();
        confirm("确定删除日记本“旅行”？其中的日记将移到“全部”。");
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DiaryCategoryInfo.getCategoryList(user.getUserId()).size());
        // Its diary falls back to category 0, the "全部" page, and the tab shows the empty state
        // again.
        assertEquals(0L, (long) local("书里的").getCategoryId());
        assertEquals(View.VISIBLE, books.findViewById(R.id.includeNoData).getVisibility());
    }
}
