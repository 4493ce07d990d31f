package com.teltevan.diary.ui.launcher;

import android.view.View;

import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.api.SystemService;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: waiting for the app's async work, taps past the double-tap guard, accounts on the backend stand-in. */
public class Jobs {

    /**
     * Polls for up to 20 s, idling the main looper every 20 ms so posted callbacks can run. A
     * timeout returns without failing, so the caller's next assertion is what reports it.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        do {
            ShadowLooper.idleMainLooper();
            sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        // One more idle after the loop runs whatever the final check left posted.
        ShadowLooper.idleMainLooper();
    }

    /** Lets background work (io threads, LitePal async) finish when there is no result to wait for. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            sleep(25);
        }
    }

    /** DoubleClickUtils drops taps less than 500 ms apart. */
    public static void tap(View view) {
        // 510 ms leaves a 10 ms margin over the 500 ms guard, even for taps issued back to back.
        sleep(510);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown as an error so callers need no checked exception and the test stops instead
            // of running on early.
            throw new AssertionError(e);
        }
    }

    /**
     * Takes alternating keys and values and returns the encrypted JSON the API takes.
     * data("userId", "7", "syncTime", "0") encrypts {"userId":"7","syncTime":"0"}, in HashMap
     * order. An odd count throws on the missing value, and a repeated key keeps its last value.
     */
    public static String data(String... keyValues) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return AESOperator.encrypt(JsonResolverUtil.toJson(map));
    }

    /** A new account on the backend stand-in (SMS code + register), as the register page makes one. */
    public static UserInfo account(String mobile, String password) throws Exception {
        SystemService api = SystemApi.provideService();
        String codeId = api.sendSMSCode(data("type", "1", "mobile", mobile)).blockingFirst().getData();
        String code = TestBackend.start().lastSmsCode(mobile);
        return api.register(data("codeId", codeId, "mobile", mobile, "code", code, "password", password)).blockingFirst().getData();
    }

    /** A diary saved on the server as another device of the user would save it. */
    public static DiaryInfo serverDiary(UserInfo user, String title, long diaryTime) throws Exception {
        DiaryInfo d = new DiaryInfo();
        d.setUserId(user.getUserId());
        d.setTitle(title);
        d.setDiaryTime(diaryTime);
        d.setCreateTime(diaryTime);
        return SystemApi.provideService().saveOrUpdateDiary(data("optId", "9", "diaryInfo", JsonResolverUtil.toJson(d)))
                .blockingFirst().getData();
    }

    /** A diary book saved on the server as another device of the user would save it. */
    public static DiaryCategoryInfo serverBook(UserInfo user, String name) throws Exception {
        DiaryCategoryInfo book = new DiaryCategoryInfo();
        book.setUserId(user.getUserId());
        book.setCategoryName(name);
        return SystemApi.provideService().saveOrUpdateCategory(data("categoryInfo", JsonResolverUtil.toJson(book)))
                .blockingFirst().getData();
    }

    /** Every diary of the user the server holds, deleted ones (stateType 3) included. */
    public static List<DiaryInfo> serverDiaries(UserInfo user) throws Exception {
        return SystemApi.provideService().syncDiaryData(data("userId", user.getUserId() + "", "syncTime", "0"))
                .blockingFirst().getData().getServerDiaryList();
    }

    /** A diary in the local database only, as the editor leaves it before the upload. */
    public static DiaryInfo localDiary(long userId, String title, long diaryTime) {
        DiaryInfo d = new DiaryInfo();
        d.setUserId(userId);
        d.setTitle(title);
        d.setDiaryTime(diaryTime);
        d.setCreateTime(diaryTime);
        d.setChangeType(2);
        d.save();
        return d;
    }
}
