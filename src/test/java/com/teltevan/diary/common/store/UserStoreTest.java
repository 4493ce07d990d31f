/*
 * Checks UserStore's login state against what it writes to shared preferences. A user parsed from
 * JSON is stored and then cleared. Both the in-memory answers (isLogin, getID) and the "User"
 * preference entry are checked after each step.
 */
package com.teltevan.diary.common.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStoreTest {

    @Test
    public void loggedInAfterUserStoredAndOutAfterCleared() {
        Application app = RuntimeEnvironment.getApplication();
        UserStore userStore = UserStore.getInstance(app);
        // The empty anonymous subclass fixes UserInfo as the type argument of its generic
        // superclass, where it can be read at runtime.
        UserInfo user = new JsonResolverUtil<UserInfo>() {
        }.jsonParser("{\"userId\":42,\"nickname\":\"小明\"}");

        userStore.setUser(user);
        assertTrue(userStore.isLogin());
        assertEquals(Long.valueOf(42), userStore.getID());
        // The stored user is saved as JSON text under the "User" key.
        assertTrue(ISharedPreferences.getInstance(app).getString("User", "").contains("\"userId\":42"));

        userStore.setUser(null);
        assertFalse(userStore.isLogin());
        assertNull(userStore.getID());
        // Because the null default is not returned, clearing writes an empty string under "User"
        // rather than removing the key.
        assertEquals("", ISharedPreferences.getInstance(app).getString("User", null));
    }
}
