/*
 * Shared setup for the diary screen tests. signIn creates and stores a new account on the test
 * backend and grants storage permission. stored builds a DiaryInfo, writes its encrypted content
 * to a local file, uploads it, sends the row to the server for its diaryId, and saves it in
 * LitePal, so each diary exists both locally and on the server. onServer reads the server's copy
 * back, while clickInDialog and row let tests tap views inside dialogs and inside RecyclerView
 * rows. Any call that reaches the backend needs signIn to have run first in the test.
 */
package com.teltevan.diary.ui.dairy;

import static com.teltevan.diary.ui.launcher.Jobs.await;
import static com.teltevan.diary.ui.launcher.Jobs.data;
import static com.teltevan.diary.ui.launcher.Jobs.settle;
import static com.teltevan.diary.ui.launcher.Jobs.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;
import com.teltevan.diary.utils.FileUtil;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.QiNiuDiaryUtil;
import com.teltevan.diary.utils.aes.AESOperator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the reading-area job tests: a signed-in user and diaries stored as WriteDiaryPresenter stores them. */
public class Diaries {

    /** A new third-party account on the backend stand-in, signed in, with storage permission. */
    public static UserInfo signIn() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before stored() writes any diary file to storage.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The nanoTime openId differs on each call, so repeated sign-ins in one run create
        // separate accounts with separate diaries.
        UserInfo user = SystemApi.provideService().otherLogin(data("loginType", "2", "openId", "qq-" + System.nanoTime(),
                "nickname", "n")).blockingFirst().getData();
        UserStore.getInstance(app).setUser(user);
        return user;
    }

    /** Content encrypted to a local file and uploaded, the row sent to the server (synced) and saved in LitePal. */
    public static DiaryInfo stored(UserInfo user, String title, String text, long diaryTime, long categoryId, String stateType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One encrypted string is both saved to the local file and uploaded, so the two copies
        // match.
        String content = content(text);
        DiaryInfo d = new DiaryInfo();
        d.setUserId(user.getUserId());
        d.setTitle(title);
        d.setSketchText(title);
        // The word count is the plain text length, for example "12345" counts 5.
        d.setWordCount(text.length());
        d.setDataType(1);
        d.setDiaryTime(diaryTime);
        d.setCreateTime(diaryTime);
        d.setUpdateTime(System.currentTimeMillis());
        d.setCategoryId(categoryId);
        d.setStateType(stateType);
        // The file name is derived from d, so it is computed only after all of d's fields are set.
        String fileName = DiaryManager.getDiaryFileName(d);
        d.setLocalPath(DiaryManager.saveDiaryContent(app, user.getUserId(), content, fileName));
        d.setFileHashCode(FileUtil.getFileSha1(new File(d.getLocalPath())));
        AtomicReference<String> url = new AtomicReference<>();
        // The upload reports back through a callback; the error callbacks leave url null, so only
        // done() lets the await below pass.
        QiNiuDiaryUtil.getInstance(app).uploadFile(content, user.getUserId(), fileName, new QiNiuDiaryUtil.OnUploadListener() {
            @Override
            public void done(String wholeUrl) {
                url.set(wholeUrl);
            }

            @Override
            public void onGetTokenError(String message) {
            }

            @Override
            public void onError(String message) {
            }
        });
        await(() -> url.get() != null);
        d.setContentUrl(url.get());
        // The row is sent with its contentUrl already set, and the server's reply supplies the
        // diaryId kept locally.
        d.setDiaryId(SystemApi.provideService().saveOrUpdateDiary(data("optId", "9", "diaryInfo", JsonResolverUtil.toJson(d)))
                .blockingFirst().getData().getDiaryId());
        // Set after the server call, so the JSON sent above carries the earlier changeType.
        d.setChangeType(1);
        d.save();
        return d;
    }

    /** One text block, encrypted as the editor saves it. */
    public static String content(String text) throws Exception {
        BlockTextInfo textInfo = new BlockTextInfo();
        textInfo.setText(text);
        BlockInfo block = new BlockInfo();
        block.setType(1);
        block.setTextInfo(textInfo);
        return AESOperator.encrypt(JsonResolverUtil.toJson(Collections.singletonList(block)));
    }

    /** The server's copy of a diary (deleted-for-good ones included). */
    public static DiaryInfo onServer(UserInfo user, long diaryId) throws Exception {
        // Scans the full synced list for a matching diaryId and returns null when none matches.
        for (DiaryInfo d : SystemApi.provideService().syncDiaryData(data("userId", user.getUserId() + "", "syncTime", "0"))
                .blockingFirst().getData().getServerDiaryList()) if (d.getDiaryId() == diaryId) return d;
        return null;
    }

    /** Clicks the view with this id in the dialog fragment that shows it. */
    public static void clickInDialog(FragmentActivity activity, int id) {
        // Settles first so a dialog opened by the preceding tap is attached and showing.
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only showing dialogs are searched, and the first one that holds the id is clicked.
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                tap(view);
                settle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + activity.getResources().getResourceEntryName(id));
    }

    /** The row views of a list, after a layout pass. */
    public static View row(Activity activity, RecyclerView list, int index) {
        // Measures and lays out at exactly 1080x1920 so rows exist; the index counts attached
        // child views, not adapter positions, so after a scroll 0 is the first visible row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }
}
