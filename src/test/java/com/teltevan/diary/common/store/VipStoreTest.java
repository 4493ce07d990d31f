/*
 * Checks VipStore's fallback when no membership info has been saved: the user counts as non-VIP,
 * and getVipInfo() supplies a default object instead of null.
 */
package com.teltevan.diary.common.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.teltevan.diary.common.ISharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipStoreTest {

    @Test
    public void nothingStoredMeansNonMember() {
        Application app = RuntimeEnvironment.getApplication();
        VipStore vipStore = VipStore.getInstance(app);

        assertFalse(vipStore.isVip());
        // Member type 1 is the default's type, and the default is not written back to preferences.
        assertEquals(1, vipStore.getVipInfo().getMemberType());
        // the default is not saved
        assertEquals("", ISharedPreferences.getInstance(app).getString("VipInfo", ""));
    }
}
