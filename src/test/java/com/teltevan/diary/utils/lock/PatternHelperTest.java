/*
 * Takes PatternHelper through setting a lock pattern and then checking against it. Both helpers
 * use the application's ISharedPreferences, so the pattern saved while setting is the one read
 * while checking.
 */
package com.teltevan.diary.utils.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltevan.diary.common.ISharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternHelperTest {

    private final ISharedPreferences iShared = ISharedPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void settingNeedsTheSamePatternTwiceThenChecks() {
        PatternHelper setting = new PatternHelper();
        setting.validateForSetting(iShared, Arrays.asList(0, 1, 2));// fewer than 4 points
        assertFalse(setting.isOk());
        // A four-point pattern is accepted but does not finish the setting; the same pattern must
        // be drawn a second time.
        setting.validateForSetting(iShared, Arrays.asList(0, 1, 2, 5));
        assertTrue(setting.isOk());
        assertFalse(setting.isFinish());
        // After a mismatch, the next draw counts as a first draw again. So the draw below is not
        // the finish, and the one after it is.
        setting.validateForSetting(iShared, Arrays.asList(0, 1, 2, 4));// differs: starts over
        assertFalse(setting.isOk());
        setting.validateForSetting(iShared, Arrays.asList(0, 1, 2, 4));
        assertFalse(setting.isFinish());
        setting.validateForSetting(iShared, Arrays.asList(0, 1, 2, 4));
        assertTrue(setting.isFinish());

        PatternHelper checking = new PatternHelper();
        // The stored pattern is 0,1,2,4, so the first pattern drawn during setting is refused
        // here.
        checking.validateForChecking(iShared, Arrays.asList(0, 1, 2, 5));
        assertFalse(checking.isOk());
        checking.validateForChecking(iShared, Arrays.asList(0, 1, 2, 4));
        assertTrue(checking.isOk());
    }
}
