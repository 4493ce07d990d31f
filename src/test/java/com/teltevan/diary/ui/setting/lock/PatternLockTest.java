/*
 * Drives the pattern-lock screens under Robolectric with dispatched touch events. LockActivity
 * starts WholePatternSettingActivity, the same pattern is drawn twice there, and the setting
 * screen's result code is handed back to LockActivity. The checking screen is then built as if
 * opened from the launcher and fed patterns, while the tests read the stored preferences directly.
 */
package com.teltevan.diary.ui.setting.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.ui.launcher.HomePagerActivity;
import com.teltevan.diary.ui.launcher.Jobs;
import com.teltevan.diary.utils.lock.PatternHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The pattern lock: set twice from the lock settings, then the checking screen that guards the start. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    /** Draws a pattern with the finger over the 3x3 cells (ids 0-8 row by row). */
    private static void draw(Activity activity, int... cells) {
        com.github.ihsg.patternlocker.PatternLockerView view = activity.findViewById(R.id.pattern_lock_view);
        // The cells form a square whose side comes from the shorter view dimension, centred by
        // left and top; a 900x1200 view gives side 300, left 0, top 150, so cell 5 (column 2, row
        // 1) is touched at (750, 600).
        float side = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - 3 * side) / 2, top = (view.getHeight() - 3 * side) / 2;
        long t = SystemClock.uptimeMillis();
        // Runs cells.length + 1 times: the first step presses on the first cell, the middle steps
        // move, and the extra last step lifts on the last cell again through the clamped index; an
        // empty cells array would index -1 and throw.
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, left + (c % 3 + 0.5f) * side, top + (c / 3 + 0.5f) * side, 0));
        }
        // Advances the main looper clock so delayed callbacks posted after the gesture run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_msg)).getText().toString();
    }

    private LockActivity setPattern(int... cells) {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Tapping the row with the lock off starts the setting screen; its intent is kept so the
        // result can be routed back.
        Jobs.tap(lock.findViewById(R.id.layoutPatternLock));
        Intent intent = shadowOf(lock).getNextStartedActivity();
        WholePatternSettingActivity setting = Robolectric.buildActivity(WholePatternSettingActivity.class, intent).setup().get();
        draw(setting, cells);
        assertEquals("请再次绘制解锁图案", message(setting));
        draw(setting, cells);
        assertTrue(setting.isFinishing());
        // Hands the setting screen's result code back to LockActivity as if it had returned, with
        // no data intent.
        shadowOf(lock).receiveResult(intent, shadowOf(setting).getResultCode(), null);
        return lock;
    }

    private WholePatternCheckingActivity checking() {
        // With this flag a correct pattern opens HomePagerActivity, as the first test expects.
        Intent intent = new Intent().putExtra("IS_FROM_LAUNCHER", true);
        return Robolectric.buildActivity(WholePatternCheckingActivity.class, intent).setup().get();
    }

    @Test
    public void setPatternThenOnlyThatPatternUnlocksTheStart() {
        LockActivity lock = setPattern(0, 1, 2, 5, 8);
        assertTrue(ISharedPreferences.getInstance(lock).getBoolean("GESTURE_NEW_LOCK", false));
        assertTrue(((CompoundButton) lock.findViewById(R.id.swPatternLock)).isChecked());

        WholePatternCheckingActivity check = checking();
        // Differs from the stored pattern only in its last cell (4 instead of 8), so it is
        // rejected with the error message and the screen stays open.
        draw(check, 0, 1, 2, 5, 4);
        assertEquals("图案错误，请重新绘制", message(check));
        assertFalse(check.isFinishing());
        draw(check, 0, 1, 2, 5, 8);
        assertTrue(check.isFinishing());
        assertEquals(HomePagerActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningTheLockOffForgetsThePattern() {
        LockActivity lock = setPattern(3, 4, 5, 8);
        // A second tap on the same row, now with the lock on, turns it off.
        Jobs.tap(lock.findViewById(R.id.layoutPatternLock));
        assertFalse(((CompoundButton) lock.findViewById(R.id.swPatternLock)).isChecked());
        assertFalse(ISharedPreferences.getInstance(lock).getBoolean("GESTURE_NEW_LOCK", true));
        assertNull(ISharedPreferences.getInstance(lock).getString(PatternHelper.PATTERN_KEY, null));

        WholePatternCheckingActivity check = checking();
        // Once forgotten, the old pattern no longer finishes the checking screen.
        draw(check, 3, 4, 5, 8);
        assertFalse(check.isFinishing());
    }

    @Test
    public void unlockOpenedFromInsideTheAppAnswersItsCaller() {
        LockActivity host = Robolectric.buildActivity(LockActivity.class).setup().get();
        FingerprintCheckingActivity.start(host, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        FingerprintCheckingActivity check = Robolectric.buildActivity(FingerprintCheckingActivity.class, started.intent).setup().get();
        assertTrue(check.isFinishing());// no fingerprint hardware and no pattern: unlocked at once
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // A non-negative request code shows the screen was started for a result, so the OK result
        // reaches the caller.
        assertTrue("started for its result", started.requestCode >= 0);
    }
}
