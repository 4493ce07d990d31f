/*
 * Drives LoginActivity under Robolectric through its login and register fragments, and through the
 * ForgetPasswordActivity it starts, by typing into fields and tapping buttons. After each tap that
 * sends a request, the test waits with Jobs.await for a toast or for the activity to finish, and
 * then checks the toast text, the next started intent and the user held in UserStore. Fragments
 * are found by their tags "LoginFm" and "RegisterFm", so renaming a tag breaks every test here.
 * SMS codes are read back from the backend object, and each code path first sends a code with an
 * "x" prefix to see it rejected, then sends the real one.
 */
package com.teltevan.diary.ui.auth;

import static com.teltevan.diary.ui.launcher.Jobs.await;
import static com.teltevan.diary.ui.launcher.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.server.BackendStandIn;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.view.SentCodeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept only to read the SMS code the backend last issued for a phone number.
     */
    private BackendStandIn backend;
    private LoginActivity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clears the stored user after the activity is built, so the isLogin and getUser checks
        // below see only what this test's own sign-in writes.
        UserStore.getInstance(activity).setUser(null);
    }

    /**
     * findFragmentByTag returns null when no fragment has the tag, so a wrong tag fails here with
     * a NullPointerException rather than at an assertion.
     */
    private View page(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the next one,
     * or null when nothing more was started.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void phoneAndPasswordLogInAndOpenHome() throws Exception {
        long userId = Jobs.account("13900000001", "secret1").getUserId();
        View login = page("LoginFm");
        type(login, R.id.etMobileNum, "13900000001");
        type(login, R.id.etPassword, " secret1 ");// sent trimmed
        tap(login.findViewById(R.id.tvLogin));
        // Login completes asynchronously; finishing is the sign that home was started and the user
        // was stored.
        await(() -> activity.isFinishing());

        assertEquals(HomePagerActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(userId, UserStore.getInstance(activity).getUser().getUserId());
        assertEquals(2, UserStore.getInstance(activity).getUser().getOptId());// a new operator id per sign-in
    }

    @Test
    public void wrongPasswordShowsTheServerErrorAndStays() throws Exception {
        Jobs.account("13900000002", "secret2");
        View login = page("LoginFm");
        type(login, R.id.etMobileNum, "13900000002");
        type(login, R.id.etPassword, "secret9");
        tap(login.findViewById(R.id.tvLogin));
        // On failure nothing else changes, so the wait is on the toast text itself.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(UserStore.getInstance(activity).isLogin());
    }

    @Test
    public void loginFormIsCheckedBeforeAnyRequest() {
        View login = page("LoginFm");
        // A seven-digit number fails the phone check; the toast is asserted with no await because
        // this check runs before any request is sent.
        type(login, R.id.etMobileNum, "1390000");
        tap(login.findViewById(R.id.tvLogin));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etMobileNum, "13900000003");
        // This case passes the phone check and is refused on the password alone, still locally,
        // which is why no activity is ever started.
        type(login, R.id.etPassword, "12345 ");
        tap(login.findViewById(R.id.tvLogin));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void registerWithTheSmsCodeOpensHome() {
        tap(page("LoginFm").findViewById(R.id.tvRegisterAccount));
        View register = page("RegisterFm");
        assertTrue(register.isShown());
        type(register, R.id.etMobileNum, "13900000004");
        type(register, R.id.etPassword, "secret4");
        type(register, R.id.etCode, "1234");
        tap(register.findViewById(R.id.tvRegister));
        // No code has been sent yet, so the tvSentCode view has no code id and registering is
        // refused before any request.
        assertEquals("请先发送验证码到手机", ShadowToast.getTextOfLatestToast());

        SentCodeTextView sent = register.findViewById(R.id.tvSentCode);
        tap(sent);
        // The code id appears only once the send request has returned, and the backend has then
        // recorded a code for this number.
        await(() -> sent.getCodeId() != null);
        // The "x" prefix makes a code the backend must reject while keeping the real code for the
        // next attempt.
        type(register, R.id.etCode, "x" + backend.lastSmsCode("13900000004"));
        tap(register.findViewById(R.id.tvRegister));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserStore.getInstance(activity).isLogin());

        type(register, R.id.etCode, backend.lastSmsCode("13900000004"));
        tap(register.findViewById(R.id.tvRegister));
        await(() -> activity.isFinishing());
        assertEquals(HomePagerActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("13900000004", UserStore.getInstance(activity).getUser().getMobile());
    }

    @Test
    public void forgetPasswordResetsWithTheSmsCodeThenTheNewPasswordLogsIn() throws Exception {
        Jobs.account("13900000005", "secret5");
        tap(page("LoginFm").findViewById(R.id.tvForgetPassword));
        // Robolectric only records the started intent, so the test builds ForgetPasswordActivity
        // itself from that captured intent.
        Intent intent = started();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        // android.R.id.content is the parent of the activity's own layout, so type() finds the
        // form fields under it.
        View page = reset.findViewById(android.R.id.content);
        type(page, R.id.etMobileNum, "13900000005");
        SentCodeTextView sent = reset.findViewById(R.id.tvSentCode);
        tap(sent);
        await(() -> sent.getCodeId() != null);
        type(page, R.id.etPassword, "secret55");
        type(page, R.id.etCode, "x" + backend.lastSmsCode("13900000005"));
        tap(reset.findViewById(R.id.tvConfirm));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        type(page, R.id.etCode, backend.lastSmsCode("13900000005"));
        tap(reset.findViewById(R.id.tvConfirm));
        // The reset activity finishes on success, while the login activity is still open
        // underneath.
        await(reset::isFinishing);
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());

        View login = page("LoginFm");
        type(login, R.id.etMobileNum, "13900000005");
        // The old password must now fail and the new one succeed, which shows the reset reached
        // the server.
        type(login, R.id.etPassword, "secret5");
        tap(login.findViewById(R.id.tvLogin));
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserStore.getInstance(activity).isLogin());
        type(login, R.id.etPassword, "secret55");
        tap(login.findViewById(R.id.tvLogin));
        await(() -> activity.isFinishing());
        assertEquals("13900000005", UserStore.getInstance(activity).getUser().getMobile());
    }
}
