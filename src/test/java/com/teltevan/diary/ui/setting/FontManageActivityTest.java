/*
 * Runs the font management screen against the test backend's font catalogue with a signed-in user
 * whose membership is cleared. Row 1 is downloaded, and the saved file is compared byte for byte
 * with what the font URL serves. Using it is refused with a tips dialog until the backend grants
 * membership and the member info is stored locally. Then row 1 becomes the app font, and tapping
 * row 0 clears that choice again.
 */
package com.teltevan.diary.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.CardFontStyle;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Fonts from the backend stand-in's catalogue: downloaded to the app's files, used by members only. */
@RunWith(RobolectricTestRunner.class)
public class FontManageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static TextView action(FontManageActivity activity, RecyclerView list, int row) {
        return Diaries.row(activity, list, row).findViewById(R.id.tvAction);
    }

    @Test
    public void downloadedFontIsSavedAndOnlyAMemberMayUseIt() throws Exception {
        UserInfo user = Diaries.signIn();
        // Clears any membership left by an earlier test, so the user starts as a non-member.
        VipStore.getInstance(app).setVipInfo(null);
        ISharedPreferences prefs = ISharedPreferences.getInstance(app);
        FontManageActivity activity = Robolectric.buildActivity(FontManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously, and more than one item means row 1 exists.
        Jobs.await(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("下载", action(activity, list, 1).getText().toString());
        Jobs.tap(action(activity, list, 1));
        Diaries.clickInDialog(activity, R.id.tvDownload);
        Jobs.await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        // List row 1 is checked against catalogue entry 0, so row 0 is not a catalogue font;
        // tapping it later clears the stored font.
        CardFontStyle font = SystemApi.provideService().getFontList(Jobs.data()).blockingFirst().getData().get(0);
        // The file is saved under files/font with the URL's last path segment as its name; a URL
        // ending in /a.ttf would be saved as files/font/a.ttf.
        File saved = new File(new File(app.getFilesDir(), "font"), font.getFontUrl().substring(font.getFontUrl().lastIndexOf('/') + 1));
        try (InputStream served = new URL(font.getFontUrl()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals("使用", action(activity, list, 1).getText().toString());
        Jobs.tap(action(activity, list, 1));
        Jobs.settle();
        // A tips dialog is how refusal is shown, and the font preference stays unset.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
        assertNull(prefs.getString("APP_DEF_FONT", null));

        TestBackend.start().makeVip(user.getUserId(), 2, 0);
        // The screen checks the local VipStore, so the server's new member record is copied into
        // it before tapping again.
        VipStore.getInstance(app).setVipInfo(SystemApi.provideService().getMember(Jobs.data("userId", user.getUserId() + ""))
                .blockingFirst().getData());
        Jobs.tap(action(activity, list, 1));
        // The stored font is the absolute path of the downloaded file.
        assertEquals(saved.getAbsolutePath(), prefs.getString("APP_DEF_FONT", null));
        assertEquals("使用中", action(activity, list, 1).getText().toString());
        Jobs.tap(action(activity, list, 0));
        assertNull(prefs.getString("APP_DEF_FONT", null));
    }
}
