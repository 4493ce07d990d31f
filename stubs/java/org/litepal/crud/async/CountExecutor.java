// Stand-in for LitePal (org.litepal): returned by the FluentQuery.countAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.CountCallback;

import java.util.concurrent.Callable;

public class CountExecutor extends AsyncExecutor<Integer> {
    public CountExecutor(Callable<Integer> work) {
        super(work);
    }

    public void listen(CountCallback callback) {
        deliver(callback::onFinish);
    }
}
