/*
 * Checks the QiNiuUploadUtil and QiNiuDiaryUtil uploads from start to end: each test writes or
 * builds some content, starts an upload with a listener, and waits for the callback. Then it reads
 * the result back from the returned URL and compares it with what went up. upload() supplies the
 * listener for QiNiuUploadUtil and turns a token error into a test failure. await() polls the
 * callback's result while it runs the Robolectric main looper, and it gives up after 30 seconds.
 */
package com.teltevan.diary.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.TestBackend;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.utils.aes.AESOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class QiNiuUploadTest {
    private Context context;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with TestBackend started and the Robolectric
        // application as its context.
        TestBackend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void uploadedImageComesBackFromItsUrl() throws Exception {
        // Seeded by its length, so the same 3000 bytes are written on every run.
        byte[] image = randomBytes(3000);
        String path = write(image);
        List<QnPathData> done = upload(list -> QiNiuUploadUtil.getInstance(context).start(path, list));
        assertEquals(1, done.size());
        // The returned URL must lie under the diary directory of the data host. Its contents are
        // then fetched and compared byte for byte.
        assertTrue(done.get(0).getUrl().startsWith("http://diarydata.example/diary/"));
        assertArrayEquals(image, fetch(done.get(0).getUrl()));
    }

    @Test
    public void fileOverThePutThresholdGoesUpInBlocksAndComesBackWhole() throws Exception {
        // 700 * 1024 = 716,800 bytes. The fetched bytes must equal all of them, so a block that is
        // lost, cut short or out of order fails the comparison.
        byte[] image = randomBytes(700 * 1024);
        LocalMedia media = new LocalMedia();
        // The file is set as the compress path, and COMPRESS_PATH below selects that path for the
        // upload.
        media.setCompressPath(write(image));
        List<QnPathData> done = upload(list -> QiNiuUploadUtil.getInstance(context)
                .silenceStart(Collections.singletonList(media), QiNiuUploadUtil.PathType.COMPRESS_PATH, list));
        assertEquals(1, done.size());
        assertArrayEquals(image, fetch(done.get(0).getUrl()));
    }

    @Test
    public void fileThatCannotBeUploadedIsSkippedAndDoneStillReports() {
        // A missing file must still produce a done callback, with an empty list. If no callback
        // came, upload() would wait 30 seconds and then fail its assertNotNull.
        List<QnPathData> done = upload(list -> QiNiuUploadUtil.getInstance(context).start("/no/such/file.jpg", list));
        assertEquals(0, done.size());
    }

    @Test
    public void diaryContentUploadedReadsBackThroughHttpRequest() throws Exception {
        // The content is encrypted before upload, and the exact ciphertext is what the read-back
        // must return.
        String content = AESOperator.encrypt("[{\"type\":1,\"textInfo\":{\"text\":\"今天天气很好\"}}]");
        AtomicReference<String> url = new AtomicReference<>();
        // Each callback stores a string. An error therefore shows up as a mismatch in the URL
        // assertion rather than as a hang.
        QiNiuDiaryUtil.getInstance(context).uploadFile(content, 10001, "diary_1.txt", new QiNiuDiaryUtil.OnUploadListener() {
            @Override
            public void done(String wholeUrl) {
                url.set(wholeUrl);
            }

            @Override
            public void onGetTokenError(String message) {
                url.set("token error " + message);
            }

            @Override
            public void onError(String message) {
                url.set("error " + message);
            }
        });
        await(() -> url.get() != null);
        // The URL is built from the user id and the file name passed to uploadFile.
        assertEquals("http://diarydata.example/10001/diary_1.txt", url.get());
        // The body fetched with the "v=1" parameters must equal the uploaded ciphertext exactly.
        assertEquals(content, HttpRequest.sendGet(url.get(), "v=1"));
    }

    /**
     * Lets each test choose which upload method to call, while upload() supplies the listener.
     */
    private interface Start {
        void run(QiNiuUploadUtil.OnUploadListener listener);
    }

    private static List<QnPathData> upload(Start start) {
        AtomicReference<List<QnPathData>> result = new AtomicReference<>();
        start.run(new QiNiuUploadUtil.OnUploadListener() {
            @Override
            public void done(ProgressDialog dialog, List<QnPathData> pathList) {
                result.set(pathList);
            }

            @Override
            public void OnGetTokenError(String error) {
                // A token error fails the test at once instead of being waited out.
                throw new AssertionError(error);
            }
        });
        await(() -> result.get() != null);
        // await returns quietly on timeout, so this assertion is what reports that no callback
        // came.
        assertNotNull("upload never called back", result.get());
        return result.get();
    }

    /**
     * Loops until the condition holds or 30,000 ms have passed. On each turn it runs whatever is
     * queued on the main looper, so callbacks posted there are delivered, then sleeps 20 ms so
     * background work can proceed. Callers must check the condition again afterwards.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    private static String write(byte[] data) throws Exception {
        // A fresh temporary file with a .jpg suffix, one per call.
        File f = File.createTempFile("upload", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f.getPath();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads 8 KiB at a time until read no longer returns a positive count, that is, until
            // the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
