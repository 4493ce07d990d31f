/*
 * Checks two editor settings screens. On the toolbar-tool screen a choice reaches
 * EditorToolConfigStore only when Done is tapped, and Back drops it. On the editor-background
 * screen, reset clears the stored config for theme mode 1, and previewing the opposite day/night
 * mode is undone on Back. Night mode is set through DayNightSkinSettingActivityTest.quietNightMode
 * so that no leftover activities are recreated.
 */
package com.teltevan.diary.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.EditorConfigStore;
import com.teltevan.diary.common.store.EditorToolConfigStore;
import com.teltevan.diary.model.EditorConfig;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.utils.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's look: default toolbar tools and the per-mode background, kept in their stores. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolConfigActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toolChoiceIsStoredOnDoneAndDroppedOnBack() {
        EditorToolConfigActivity activity = Robolectric.buildActivity(EditorToolConfigActivity.class).setup().get();
        // The current flag is read instead of assuming a default, so the test holds whatever
        // earlier tests stored.
        boolean url = EditorToolConfigStore.getInstance(app).getEditorToolConfigInfo().isShowUrl();
        Jobs.tap(activity.findViewById(R.id.cbUrl));
        Jobs.tap(activity.findViewById(R.id.layoutActionBack));
        assertEquals(url, EditorToolConfigStore.getInstance(app).getEditorToolConfigInfo().isShowUrl());

        // A new activity is built because the previous one is closing; it loads the stored,
        // unchanged flags again.
        activity = Robolectric.buildActivity(EditorToolConfigActivity.class).setup().get();
        Jobs.tap(activity.findViewById(R.id.cbUrl));
        Jobs.tap(activity.findViewById(R.id.cbTime));
        // The expected value is taken before Done, while the store still holds the old flag.
        // cbTime is tapped once, so the saved value is its negation, just as cbUrl's is !url.
        boolean time = !EditorToolConfigStore.getInstance(app).getEditorToolConfigInfo().isShowTime();
        Jobs.tap(activity.findViewById(R.id.layoutActionDone));
        assertTrue(activity.isFinishing());
        assertEquals(!url, EditorToolConfigStore.getInstance(app).getEditorToolConfigInfo().isShowUrl());
        assertEquals(time, EditorToolConfigStore.getInstance(app).getEditorToolConfigInfo().isShowTime());
    }

    @Test
    public void editorBackgroundResetClearsTheStoredStyleOfTheMode() {
        EditorConfig stored = new EditorConfig();
        stored.setThemeMode(1);
        stored.setHeaderBgColor(0xFF336699);
        EditorConfigStore.getInstance(app).setEditorConfigInfo(stored, false);
        // Day mode is set before opening, so the screen shows the mode whose config was stored
        // with theme mode 1 set.
        DayNightSkinSettingActivityTest.quietNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EditorBgSettingActivity activity = Robolectric.buildActivity(EditorBgSettingActivity.class).setup().get();
        Jobs.tap(activity.findViewById(R.id.tvReSetting));
        com.teltevan.diary.ui.dairy.Diaries.clickInDialog(activity, R.id.tvPositive);
        // The null default tells apart a key written as empty, which reset should produce, from a
        // key never written.
        assertEquals("", ISharedPreferences.getInstance(app).getString("EDITOR_CONFIG_1", null));
    }

    @Test
    public void leavingTheBackgroundPreviewRestoresTheAutoSkinMode() {
        ISharedPreferences prefs = ISharedPreferences.getInstance(app);
        prefs.putBoolean("IS_NIGHT_SKIN", true);
        prefs.putBoolean("IS_AUTO_CHANGE_SKIN", true);
        // applied is the mode the fixed window yields at the time the test runs, so the test does
        // not depend on the hour.
        int applied = SystemUtil.getDayNightMode(19.00f, 6.00f);
        DayNightSkinSettingActivityTest.quietNightMode(applied);
        EditorBgSettingActivity activity = Robolectric.buildActivity(EditorBgSettingActivity.class).setup().get();
        // The test taps whichever preview button is opposite to applied, so the preview always
        // changes the default mode.
        Jobs.tap(activity.findViewById(applied == AppCompatDelegate.MODE_NIGHT_YES ? R.id.tvNightNo : R.id.tvNightYes));
        assertNotEquals(applied, AppCompatDelegate.getDefaultNightMode());
        Jobs.tap(activity.findViewById(R.id.layoutActionBack));
        // Back must restore the mode the automatic window gave, not keep the previewed one.
        assertEquals(applied, AppCompatDelegate.getDefaultNightMode());
        // This class has no @After, so day mode is restored here for later tests.
        DayNightSkinSettingActivityTest.quietNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
