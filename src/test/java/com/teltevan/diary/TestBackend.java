package com.teltevan.diary;

import com.qiniu.android.common.AutoZone;
import com.teltevan.diary.server.BackendStandIn;

import java.lang.reflect.Field;

/**
 * Starts the backend stand-in (once per class loader) and points the JVM's http proxy at it, so every
 * plain-http host the app names reaches it. Used by the tests and the start.
 */
public class TestBackend {
    private static BackendStandIn backend;

    public static synchronized BackendStandIn start() {
        try {
            // Created once; later calls reuse the same server and port.
            if (backend == null) {
                backend = new BackendStandIn();
            }
            // The proxy properties are set again on every call, not just the first.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
            // The Qiniu SDK asks its zone server over https only; with useHttps off everything else it sends
            // is plain http, so its zone query is sent over plain http too and the stand-in answers it.
            Field ucServer = AutoZone.class.getDeclaredField("ucServer");
            ucServer.setAccessible(true);
            // The private field is replaced through reflection; if it is missing, start fails with
            // IllegalStateException.
            ucServer.set(AutoZone.autoZone, "http://uc.qbox.me");
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
