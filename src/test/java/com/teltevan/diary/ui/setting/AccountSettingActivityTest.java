/*
 * Exercises account settings against a test backend started before each test. setUp registers a
 * fresh account under a clock-derived phone number, stores it as the current user and opens the
 * settings screen. The tests cover the nickname dialog, the log-out confirmation, the email-mode
 * dialog across a recreate, and account deletion behind a password prompt. Outcomes are checked in
 * the local user store, the started activity and the toasts. The server's own copy is read back
 * through a second password login with the same credentials.
 */
package com.teltevan.diary.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.auth.LoginActivity;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account settings against the backend stand-in: nickname, log out, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The remainder runs from 0 to 89999998, so the suffix lies between 10000000 and 99999998 and
     * always has eight digits. The number is therefore always eleven characters starting with 139,
     * and varies between runs so each registration gets an unused number.
     */
    private final String mobile = "139" + (10000000 + (System.nanoTime() / 1000) % 89999999);
    private AccountSettingActivity activity;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // This password is reused by onServer and by the correct attempt in the deletion test, so
        // all three must change together.
        user = Jobs.account(mobile, "pw123456");
        UserStore.getInstance(app).setUser(user);
        activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
    }

    private UserInfo onServer() throws Exception {
        // A fresh login returns the server's stored user, so nickname assertions see what the
        // server kept rather than what the local store holds.
        return SystemApi.provideService().mobileLogin(Jobs.data("mobile", mobile, "password", "pw123456")).blockingFirst().getData();
    }

    private void enterNickname(String nickname) {
        Jobs.tap(activity.findViewById(R.id.layoutNickname));
        Jobs.settle();
        EditText input = null;
        // The input is taken from whichever DialogFragment is attached, the last one if there are
        // several. With none, input stays null and the test stops with a NullPointerException at
        // setText.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment) input = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(R.id.etNickname);
        input.setText(nickname);
        Diaries.clickInDialog(activity, R.id.tvSave);
    }

    @Test
    public void nicknameChangeReachesTheServer() throws Exception {
        enterNickname("小溪");
        // The store is updated only after the save round-trip, so the test waits for it before
        // reading the on-screen label.
        Jobs.await(() -> "小溪".equals(UserStore.getInstance(app).getUser().getNickname()));
        assertEquals("小溪", ((TextView) activity.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("小溪", onServer().getNickname());
    }

    @Test
    public void blankOrTooLongNicknameIsRefused() throws Exception {
        // Three spaces count as blank. The refused dialog stays open, which is why it is cancelled
        // before the next attempt.
        enterNickname("   ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        Diaries.clickInDialog(activity, R.id.tvCancel);
        // Twelve CJK characters plus one letter, one character past the limit the expected toast
        // states.
        enterNickname("一二三四五六七八九十壹贰a");
        assertEquals("昵称过长，最长12个汉字或24个数字字母！", ShadowToast.getTextOfLatestToast());
        // Settling first lets any request the refused saves might have sent finish, so the
        // server's nickname is compared only once it can no longer change.
        Jobs.settle();
        assertEquals(user.getNickname(), onServer().getNickname());
    }

    @Test
    public void logOutClearsTheUser() {
        Jobs.tap(activity.findViewById(R.id.tvLogout));
        Diaries.clickInDialog(activity, R.id.tvPositive);
        assertNull(UserStore.getInstance(app).getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailModeChoiceKeptOverARotationOnlyClosesOnATap() {
        // A separate controller is built because recreate needs one; the activity from setUp stays
        // open but is not used here.
        ActivityController<AccountSettingActivity> controller = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        Jobs.tap(controller.get().findViewById(R.id.layoutEmail));
        Jobs.settle();
        // recreate simulates a configuration change, so the dialog fragment must be restored by
        // the fragment manager for its phone-option view to be clickable.
        AccountSettingActivity rotated = controller.recreate().get();
        Diaries.clickInDialog(rotated, R.id.tvAuthPhone);
        // Choosing the phone option must only close the dialog: no fragment with that tag remains
        // and no activity is started.
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("ReBingEmailModeDialog"));
        assertNull(shadowOf(rotated).getNextStartedActivity());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText editText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private void deleteWithPassword(String password) {
        Jobs.tap(activity.findViewById(R.id.tvDeleteUserData));
        Diaries.clickInDialog(activity, R.id.tvPositive);
        // The password prompt is a plain AlertDialog shown after the confirmation. The test waits
        // until it is the latest dialog before casting.
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test knows no id for the prompt's input, so it finds it by walking the dialog's
        // decor view.
        editText(dialog.getWindow().getDecorView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Any toast ends the wait. Callers must therefore reset ShadowToast between attempts, or
        // an old toast ends it at once.
        Jobs.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void deletingTheAccountNeedsThePasswordAndClearsTheLock() throws Exception {
        ISharedPreferences prefs = ISharedPreferences.getInstance(app);
        // The lock flag is set first so the end of the test can see that a successful deletion
        // turned it off.
        prefs.putBoolean("GESTURE_NEW_LOCK", true);
        deleteWithPassword("wrong");
        assertEquals("验证不通过，可能密码错误或第三方登录与注册时的账号不匹配", ShadowToast.getTextOfLatestToast());
        // After a wrong password the store still holds the same user.
        assertEquals(user.getUserId(), UserStore.getInstance(app).getUser().getUserId());

        // Resetting both shadows makes the second attempt's waits see only its own dialog and
        // toast instead of the first attempt's.
        ShadowToast.reset();
        ShadowDialog.reset();
        deleteWithPassword("pw123456");
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserStore.getInstance(app).getUser());
        // The read default is true, so false here means the key was actually written as false.
        assertFalse(prefs.getBoolean("GESTURE_NEW_LOCK", true));
    }
}
