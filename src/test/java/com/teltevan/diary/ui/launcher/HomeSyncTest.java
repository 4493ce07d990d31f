package com.teltevan.diary.ui.launcher;

import static com.teltevan.diary.ui.launcher.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.launcher.fm.DefaultDiaryFm;
import com.teltevan.diary.ui.launcher.fm.IndexHomeFm;
import com.teltevan.diary.utils.JsonResolverUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: local diaries listed, the first full download, pull-to-refresh sync, the 30-day recycle-bin removal. */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {
    private static final long DAY = 24L * 3600 * 1000;
    private static int accounts;
    private Application app;
    private ISharedPreferences iShared;
    private UserInfo user;
    private String syncKey;
    private IndexHomeFm home;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        iShared = ISharedPreferences.getInstance(app);
        user = Jobs.account("1370000" + String.format("%04d", ++accounts), "secret");
        UserStore.getInstance(app).setUser(user);
        syncKey = " SYNC_TIME_USER_ID_" + user.getUserId();
    }

    private void openHome() {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof IndexHomeFm) home = (IndexHomeFm) f;
    }

    /** Titles of the rows the shown diary page lists, top to bottom. */
    private List<String> shownTitles() {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof DefaultDiaryFm && f.isResumed()) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
                    if (title != null) titles.add(title.getText().toString());
                }
                return titles;
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private DiaryInfo local(String title) {
        return LitePal.where("title=?", title).findFirst(DiaryInfo.class);
    }

    private DiaryInfo server(String title) throws Exception {
        for (DiaryInfo d : Jobs.serverDiaries(user)) if (title.equals(d.getTitle())) return d;
        return null;
    }

    /** A synced local copy of a server diary. */
    private DiaryInfo synced(String title, long diaryTime) throws Exception {
        DiaryInfo d = Jobs.serverDiary(user, title, diaryTime);
        d.setChangeType(1);
        d.save();
        return d;
    }

    @Test
    public void homeTabListsTheLocalDiaries() {
        iShared.putLong(syncKey, 1);
        Jobs.localDiary(user.getUserId(), "早餐", 2000);
        Jobs.localDiary(user.getUserId(), "晚饭", 3000);
        DiaryInfo pinned = Jobs.localDiary(user.getUserId(), "置顶", 1000);
        DiaryInfo.setDiaryTop(pinned, true);
        DiaryInfo.deleteDiaryById(Jobs.localDiary(user.getUserId(), "回收站里", 4000).getId());
        Jobs.localDiary(user.getUserId() + 1, "别人的", 5000);

        openHome();
        await(() -> shownTitles() != null && !shownTitles().isEmpty());
        assertEquals(Arrays.asList("置顶", "晚饭", "早餐"), shownTitles());
    }

    @Test
    public void firstOpenDownloadsEveryPageIntoLitePal() throws Exception {
        for (int i = 0; i < 101; i++) Jobs.serverDiary(user, "d" + i, 1000L * i);
        DiaryCategoryInfo book = new DiaryCategoryInfo();
        book.setUserId(user.getUserId());
        book.setCategoryName("旅行");
        SystemApi.provideService().saveOrUpdateCategory(Jobs.data("categoryInfo", JsonResolverUtil.toJson(book))).blockingFirst();

        openHome();
        View cover = home.getView().findViewById(R.id.includeLoading);
        assertEquals(View.VISIBLE, cover.getVisibility());
        await(() -> iShared.getLong(syncKey, 0) != 0 && cover.getVisibility() == View.GONE);

        assertEquals(101, LitePal.where("userId=?", user.getUserId() + "").count(DiaryInfo.class));
        assertEquals(1, DiaryCategoryInfo.getCategoryList(user.getUserId()).size());
        List<String> tabs = new ArrayList<>();
        texts(home.getView().findViewById(R.id.magicIndicator), tabs);
        assertEquals(Arrays.asList("全部", "旅行"), tabs);
        await(() -> shownTitles() != null && !shownTitles().isEmpty());
        assertEquals("d100", shownTitles().get(0));
    }

    @Test
    public void pullToRefreshMergesServerChangesAndUploadsLocalOnes() throws Exception {
        iShared.putLong(syncKey, 1);
        openHome();
        await(() -> iShared.getLong(syncKey, 0) != 1);
        Jobs.serverDiary(user, "别处写的", 5000);
        Jobs.localDiary(user.getUserId(), "本地新写", 6000);

        home.onRefresh();
        await(() -> local("别处写的") != null && local("本地新写").getChangeType() == 1 && shownTitles().size() == 2);
        assertNotEquals(0, local("本地新写").getDiaryId());
        assertEquals(local("本地新写").getDiaryId(), server("本地新写").getDiaryId());
        assertEquals(Arrays.asList("本地新写", "别处写的"), shownTitles());
    }

    @Test
    public void syncKeepsUnsentLocalEditsAndDropsDiariesDeletedForGood() throws Exception {
        DiaryInfo gone = synced("删掉了", 1000), edited = synced("原标题", 2000);
        iShared.putLong(syncKey, System.currentTimeMillis());
        Jobs.sleep(5);
        SystemApi.provideService().updateDiaryStateByUserId(Jobs.data("userId", user.getUserId() + "", "optId", "9",
                "stateType", "3", "diaryIdList", "[" + gone.getDiaryId() + "]")).blockingFirst();
        edited.setTitle("服务端改的");
        SystemApi.provideService().saveOrUpdateDiary(Jobs.data("optId", "9", "diaryInfo", JsonResolverUtil.toJson(edited))).blockingFirst();
        edited.setTitle("本地改的");
        edited.setChangeType(2);
        edited.save();

        openHome();
        await(() -> local("删掉了") == null && local("本地改的").getChangeType() == 1);
        assertEquals(1, LitePal.where("userId=?", user.getUserId() + "").count(DiaryInfo.class));
        assertEquals("本地改的", server("本地改的").getTitle());
    }

    @Test
    public void nonMemberRecycleBinLosesDiariesOlderThan30Days() throws Exception {
        long now = System.currentTimeMillis();
        DiaryInfo old = synced("旧的已同步", 1000), oldLocal = Jobs.localDiary(user.getUserId(), "旧的本地", 2000),
                recent = Jobs.localDiary(user.getUserId(), "十天前", 3000);
        for (DiaryInfo d : Arrays.asList(old, oldLocal, recent)) {
            d.setStateType("2");
            d.setChangeType(1);
            d.setUpdateTime(d == recent ? now - 10 * DAY : now - 31 * DAY);
            d.save();
        }
        iShared.putLong(syncKey, 1);

        openHome();
        await(() -> local("旧的已同步") == null);
        assertEquals("3", server("旧的已同步").getStateType());
        assertEquals(null, local("旧的本地"));
        assertEquals("2", local("十天前").getStateType());
    }
}
