/*
 * Checks the night-skin settings screen: the manual switch, the fixed automatic window, and a
 * custom window picked through two time-picker dialogs. Each choice is stored as preference flags
 * and times and applied as AppCompat's default night mode. setUp and tearDown put the default mode
 * back to MODE_NIGHT_NO through quietNightMode, which other test classes also call for the same
 * reason. Tests preset the preference keys, open the activity, tap a switch or pick times, and
 * then read the same keys back.
 */
package com.teltevan.diary.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.utils.SystemUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collection;

/** Night skin: the manual switch, the fixed 19:00–06:00 window and a custom window, stored and applied. */
@RunWith(RobolectricTestRunner.class)
public class DayNightSkinSettingActivityTest {
    private ISharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = ISharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Starting every test in day mode keeps assertions on the default night mode independent
        // of earlier tests.
        quietNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @After
    public void tearDown() {
        quietNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Sets the night mode without recreating the activities earlier tests of this JVM left behind: under
     * Robolectric each recreate idles the looper into the next one, so a mode change with many of them
     * alive nests until the stack overflows.
     */
    static void quietNightMode(int mode) {
        try {
            // A private static field of AppCompatDelegate that holds the live delegates; clearing
            // it leaves setDefaultNightMode nothing to recreate.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the field being absent, fails the test instead of
            // silently leaving the delegates in place.
            throw new AssertionError(e);
        }
        // With no delegates registered only the stored default changes, and activities built
        // afterwards read it when they are created.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    private DayNightSkinSettingActivity open() {
        return Robolectric.buildActivity(DayNightSkinSettingActivity.class).setup().get();
    }

    private static String tip(DayNightSkinSettingActivity a) {
        return ((TextView) a.findViewById(R.id.tvCustomAutoSkinTips)).getText().toString();
    }

    @Test
    public void manualNightSkinIsStoredAndApplied() {
        DayNightSkinSettingActivity activity = open();
        // From the off state set in setUp, one tap turns the manual night skin on.
        Jobs.tap(activity.findViewById(R.id.switchDayNightSkin));
        assertTrue(prefs.getBoolean("IS_NIGHT_SKIN", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void nightSkinOffSwitchesBothAutomaticModesOff() {
        // With both flags on, turning night skin off must also turn the automatic switch off and
        // disable it.
        prefs.putBoolean("IS_NIGHT_SKIN", true);
        prefs.putBoolean("IS_AUTO_CHANGE_SKIN", true);
        DayNightSkinSettingActivity activity = open();
        Jobs.tap(activity.findViewById(R.id.switchDayNightSkin));
        assertFalse(prefs.getBoolean("IS_NIGHT_SKIN", true));
        assertFalse(prefs.getBoolean("IS_AUTO_CHANGE_SKIN", true));
        assertFalse(activity.findViewById(R.id.switchAutoSkin).isEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    private static void pickTime(int hour, int minute) {
        Jobs.settle();
        // The latest dialog is the picker opened by the preceding tap or confirmation; anything
        // else fails the cast.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime before the positive button, so the dialog's listener receives the chosen
        // time.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
    }

    @Test
    public void customWindowMustEndNextDayBeforeItStarts() {
        prefs.putBoolean("IS_NIGHT_SKIN", true);
        DayNightSkinSettingActivity activity = open();
        // The tap opens the start picker, and confirming it opens the end picker; the two pickTime
        // calls answer them in that order.
        Jobs.tap(activity.findViewById(R.id.switchCustomAutoSkin));
        // Start 6:00 and end 22:00: the end is later than the start, so the window does not cross
        // into the next day and is refused.
        pickTime(6, 0);
        pickTime(22, 0);
        assertEquals("设置失败，第二天时间不得大于第一天时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));

        Jobs.tap(activity.findViewById(R.id.switchCustomAutoSkin));
        // Start 22:30 and end 7:15: the end is earlier than the start, so the window is accepted.
        pickTime(22, 30);
        pickTime(7, 15);
        assertTrue(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", false));
        // Times are stored as hour.minute floats, so 22:30 is 22.30f and not 22.5; the tip prints
        // them back as 22:30 and 7:15.
        assertEquals(22.30f, prefs.getFloat("START_AUTO_CHANGE_TIME", 0), 0.001f);
        assertEquals(7.15f, prefs.getFloat("END_AUTO_CHANGE_TIME", 0), 0.001f);
        assertEquals("22:30至7:15自动切换成夜间模式", tip(activity));
    }

    @Test
    public void fixedWindowReplacesTheCustomOneAndItsTip() {
        prefs.putBoolean("IS_NIGHT_SKIN", true);
        prefs.putBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", true);
        prefs.putFloat("START_AUTO_CHANGE_TIME", 22.30f);
        prefs.putFloat("END_AUTO_CHANGE_TIME", 7.15f);
        // The default mode is preset to what the fixed 19:00–06:00 window gives at the current
        // clock time.
        quietNightMode(SystemUtil.getDayNightMode(19.00f, 6.00f));
        DayNightSkinSettingActivity activity = open();
        // On opening, the tip shows the stored custom window.
        assertEquals("22:30至7:15自动切换成夜间模式", tip(activity));
        Jobs.tap(activity.findViewById(R.id.switchAutoSkin));
        assertTrue(prefs.getBoolean("IS_AUTO_CHANGE_SKIN", false));
        assertFalse(prefs.getBoolean("IS_CUSTOM_AUTO_CHANGE_SKIN", true));
        // Turning on the fixed window overwrites the custom start time with 19.00 and clears the
        // custom flag.
        assertEquals(19.00f, prefs.getFloat("START_AUTO_CHANGE_TIME", 0), 0.001f);
        assertEquals("设置时间自动切换成夜间模式", tip(activity));
    }
}
