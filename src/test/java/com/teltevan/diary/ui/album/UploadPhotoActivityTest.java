package com.teltevan.diary.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.R;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.dairy.Diaries;
import com.teltevan.diary.ui.launcher.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Albums on the backend stand-in: create one, upload a photo record into it, see it listed. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp(); its user id scopes the album list read from the server.
     */
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        user = Diaries.signIn();
        // no automatic location fix (the user chose none before)
        ISharedPreferences.getInstance(app).putBoolean("NEED_REQUEST_PERMISSION", false);
    }

    private CreateAlbumActivity create(String name, boolean encrypted) {
        CreateAlbumActivity activity = Robolectric.buildActivity(CreateAlbumActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAlbumName)).setText(name);
        // Only the switch is flipped; no password is typed, which is what
        // encryptedAlbumNeedsAPassword relies on.
        if (encrypted) Jobs.tap(activity.findViewById(R.id.switchEncryption));
        Jobs.tap(activity.findViewById(R.id.tvDone));
        // Returns after the await whether or not the screen finished, so callers check the outcome
        // themselves.
        Jobs.await(activity::isFinishing);
        return activity;
    }

    private List<AlbumInfo> serverAlbums() throws Exception {
        // blockingFirst() holds the test thread until the API's first response arrives, then takes
        // its album list.
        return SystemApi.provideService().getAlbumList(Jobs.data("userId", user.getUserId() + "")).blockingFirst().getData();
    }

    @Test
    public void createdAlbumIsSavedOnTheServerAndReturned() throws Exception {
        CreateAlbumActivity activity = create("旅行", false);
        // The created album comes back as a Parcelable extra under "ALBUM_INFO" on the result
        // intent.
        AlbumInfo album = shadowOf(activity).getResultIntent().getParcelableExtra("ALBUM_INFO");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("旅行", album.getAlbumName());
        boolean listed = false;
        // listed becomes true if any server album has the returned id and the same name.
        for (AlbumInfo a : serverAlbums()) listed |= a.getAlbumId() == album.getAlbumId() && "旅行".equals(a.getAlbumName());
        assertTrue(listed);
    }

    @Test
    public void encryptedAlbumNeedsAPassword() throws Exception {
        CreateAlbumActivity activity = create("秘密", true);
        // Without a password the screen toasts this prompt and stays open, and no album of that
        // name reaches the server.
        assertEquals("请输入相册密码", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
        for (AlbumInfo a : serverAlbums()) assertTrue(!"秘密".equals(a.getAlbumName()));
    }

    /**
     * The album extra may be null, as the quota test passes it.
     */
    private UploadPhotoActivity uploadScreen(AlbumInfo album) {
        return Robolectric.buildActivity(UploadPhotoActivity.class,
                new Intent(app, UploadPhotoActivity.class).putExtra("ALBUM_INFO", album)).setup().get();
    }

    private static void tapAddTile(UploadPhotoActivity activity) {
        // Position 0 of the upload grid is the add tile that opens the picker.
        Jobs.tap(Diaries.row(activity, activity.findViewById(R.id.recyclerView), 0));
    }

    @Test
    public void uploadedPhotoRecordIsListedInTheAlbum() throws Exception {
        AlbumInfo album = shadowOf(create("花园", false)).getResultIntent().getParcelableExtra("ALBUM_INFO");
        AlbumPhotoActivity photos = Robolectric.buildActivity(AlbumPhotoActivity.class,
                new Intent(app, AlbumPhotoActivity.class).putExtra("ALBUM_INFO", album)).setup().get();
        TextView noData = photos.findViewById(R.id.tvNoData);
        // An empty album first shows its no-photos text; waiting for it lets the initial load
        // finish before adding.
        Jobs.await(() -> noData.getText().toString().startsWith("相册里还没有照片"));
        Jobs.tap(photos.findViewById(R.id.layoutAdd));
        // The captured intent both starts the upload screen and later identifies the request when
        // its result is handed back to the album screen.
        Intent upload = shadowOf(photos).getNextStartedActivityForResult().intent;
        UploadPhotoActivity activity = Robolectric.buildActivity(UploadPhotoActivity.class, upload).setup().get();
        tapAddTile(activity);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A small temporary .jpg file gives the picked media a path that exists on disk.
        File image = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // Path and compress path point to the same file, so either one the upload reads exists.
        media.setCompressPath(image.getPath());
        // PictureSelector.putIntentResult packs the media list into a result intent, delivered as
        // the answer to the picker request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) activity.findViewById(R.id.etRecordDesc)).setText("开花了");
        Jobs.tap(activity.findViewById(R.id.layoutUpload));
        Jobs.await(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful upload records one use of type 1, the per-day photo count checked in
        // UsageInfoTest.
        assertEquals(1, UsageInfo.getUsageInfo(System.currentTimeMillis(), 1).getUseCount());

        // Replays the upload screen's result code and intent to the album screen as the result of
        // the request captured earlier.
        shadowOf(photos).receiveResult(upload, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        RecyclerView list = photos.findViewById(R.id.recyclerView);
        // The grid is ready once it has a first row and some attached row holds an image view.
        Jobs.await(() -> Diaries.row(photos, list, 0) != null && rowWith(list, R.id.ivImage) != null);
        assertEquals("共1张照片", ((TextView) photos.findViewById(R.id.tvAlbumCreateTime)).getText().toString());
        assertEquals(View.GONE, photos.findViewById(R.id.layoutNetwork).getVisibility());
        // the record's header fills a row of the 3-column grid, the photo one cell below it
        View header = rowWith(list, R.id.tvDesc), photo = rowWith(list, R.id.ivImage);
        assertEquals("开花了", ((TextView) header.findViewById(R.id.tvDesc)).getText().toString());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // A span size of 3 makes the header take a full row of the 3-column grid, while the photo
        // takes one cell.
        assertEquals(3, spans.getSpanSize(list.getChildAdapterPosition(header)));
        assertEquals(1, spans.getSpanSize(list.getChildAdapterPosition(photo)));
    }

    /**
     * Looks only at rows currently attached to the RecyclerView and returns null when none
     * contains the id.
     */
    private static View rowWith(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        return null;
    }

    @Test
    public void freeUserOverTheDailyPhotoQuotaGetsNoPicker() {
        // Ten photo uses recorded for today are enough to hit the daily limit for the signed-in
        // user.
        UsageInfo.saveUsageInfo(System.currentTimeMillis(), 1, 10);
        UploadPhotoActivity activity = uploadScreen(null);
        tapAddTile(activity);
        assertEquals("今日照片存储达到上限", ShadowToast.getTextOfLatestToast());
        // At the limit, tapping the add tile only toasts, and no picker request is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
