/*
 * Runs the launcher splash screen under Robolectric and checks which screen it hands off to. With
 * no stored user it should open the login screen, and with a stored user the home pager. A pause
 * and resume during the wait must still start the next screen exactly once. Each test sets the
 * user store's user first, then builds the activity and advances the main looper's fake clock past
 * the wait.
 */
package com.teltevan.diary.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The launcher reads the user store obtained through this context, so each test sets that
     * store's user before building the activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The splash screen's hand-off: the screen it starts once its wait is over (it closes itself). */
    private String startedAfterSplash() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // 1500 ms of fake time is all the tests let pass, so the launcher's wait must fit inside
        // it. Otherwise no activity has been started and getComponent is reached on a null intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserLandsOnLogin() {
        UserStore.getInstance(app).setUser(null);
        assertEquals(LoginActivity.class.getName(), startedAfterSplash());
    }

    @Test
    public void loggedInUserLandsOnHome() {
        // Gson's lenient parsing accepts the unquoted keys and single quotes here, giving a
        // UserInfo with only userId and mobile set.
        UserStore.getInstance(app).setUser(new Gson().fromJson("{userId:7,mobile:'13900000007'}", UserInfo.class));
        assertEquals(HomePagerActivity.class.getName(), startedAfterSplash());
    }

    @Test
    public void pauseAndResumeDuringTheWaitStartsTheNextScreenOnce() {
        UserStore.getInstance(app).setUser(null);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Pause and resume land inside the wait, so a second hand-off scheduled by the resume
        // would also fire within the 1500 ms below.
        launcher.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity shadow = shadowOf(launcher.get());
        assertNotNull(shadow.getNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so a second non-null result would
        // mean the next screen was started twice.
        assertNull(shadow.getNextStartedActivity());
    }
}
