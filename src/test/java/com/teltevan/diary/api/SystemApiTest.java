package com.teltevan.diary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teltevan.diary.TestBackend;
import com.teltevan.diary.server.BackendStandIn;
import com.teltevan.diary.ui.dairy.presenter.ReadingDiaryPresenter;
import com.teltevan.diary.view.SentCodeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SystemApiTest {
    private BackendStandIn backend;
    private Context context;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sentCodeKeepsItsIdAndCountsDown() {
        SentCodeTextView view = new SentCodeTextView(context);
        view.sentSMSCode("1", "13800001111");
        await(() -> view.getCodeId() != null);
        assertNotNull(view.getCodeId());
        assertNotNull(backend.lastSmsCode("13800001111"));
        assertFalse(view.isEnabled());
        // After a successful send the view is disabled and its label shows the resend countdown
        // ending in this suffix.
        assertTrue(view.getText().toString().endsWith("s后重发"));
    }

    @Test
    public void serverErrorReachesTheCallerAsItsMessage() {
        SentCodeTextView view = new SentCodeTextView(context);
        view.sentSMSCode("1", "123");
        await(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertNull(view.getCodeId());
        assertTrue(view.isEnabled());
    }

    @Test
    public void shareLinkRedirects() throws Exception {
        AtomicReference<String> url = new AtomicReference<>();
        new ReadingDiaryPresenter(context).getShareUrl(url::set);
        await(() -> url.get() != null);
        HttpURLConnection connection = (HttpURLConnection) new URL(url.get()).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read from
        // this response itself.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        assertEquals("http://" + BackendStandIn.API_HOST + "/", connection.getHeaderField("Location"));
    }

    /**
     * Polls the condition until it holds or 20000 ms pass. An interrupt is rethrown as an
     * AssertionError so it fails the test.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
