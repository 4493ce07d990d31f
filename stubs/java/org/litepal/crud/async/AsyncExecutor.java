// Stand-in for LitePal (org.litepal): base of the async forms. The work runs at once on one
// background thread (so async writes keep their order); listen() hands its result to the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncExecutor<R> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });
    private final Future<R> result;

    public AsyncExecutor(Callable<R> work) {
        result = WORKER.submit(work);
    }

    interface Receiver<R> {
        void receive(R value);
    }

    void deliver(final Receiver<R> receiver) {
        WORKER.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                R value = result.get();
                main.post(() -> receiver.receive(value));
            } catch (Exception e) {
                // The work failed: the error surfaces on the main thread, as the plain form's would.
                main.post(() -> {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                });
            }
        });
    }
}
