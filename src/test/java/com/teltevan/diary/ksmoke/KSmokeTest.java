package com.teltevan.diary.ksmoke;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.photo.AlbumInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KSmokeTest {

    private void open(Class<? extends Activity> c, Intent intent) {
        try {
            if (intent == null) Robolectric.buildActivity(c).setup();
            else Robolectric.buildActivity(c, intent).setup();
            ShadowLooper.idleMainLooper();
            System.out.println("KSMOKE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("KSMOKE FAIL " + c.getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void screens() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        UserStore.getInstance(app).setUser(new Gson().fromJson("{userId:1,nickname:'a',mobile:'13800000000'}", UserInfo.class));
        open(com.teltevan.diary.ui.setting.AccountSettingActivity.class, null);
        open(com.teltevan.diary.ui.setting.SettingActivity.class, null);
        open(com.teltevan.diary.ui.setting.VipMemberActivity.class, null);
        open(com.teltevan.diary.ui.setting.ExportActivity.class, null);
        open(com.teltevan.diary.ui.setting.FontManageActivity.class, null);
        open(com.teltevan.diary.ui.setting.liststyle.ListStyleActivity.class, null);
        open(com.teltevan.diary.ui.setting.ReBindPhoneActivity.class, null);
        open(com.teltevan.diary.ui.setting.ReBindEmailActivity.class, null);
        open(com.teltevan.diary.widget.ConfigureWidgetActivity.class, null);
        open(com.teltevan.diary.ui.album.CreateAlbumActivity.class, null);
        AlbumInfo album = new Gson().fromJson("{albumId:5,albumName:'x'}", AlbumInfo.class);
        open(com.teltevan.diary.ui.album.AlbumPhotoActivity.class,
                new Intent(app, com.teltevan.diary.ui.album.AlbumPhotoActivity.class).putExtra("ALBUM_INFO", album));
        open(com.teltevan.diary.widget.TempMemoActivity.class, null);
    }
}
