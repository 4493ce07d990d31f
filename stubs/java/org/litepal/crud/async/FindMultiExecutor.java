// Stand-in for LitePal (org.litepal): returned by FluentQuery.findAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> extends AsyncExecutor<List<T>> {
    /**
     * Query starts here; LitePal waits for listen.
     */
    public FindMultiExecutor(Callable<List<T>> work) {
        super(work);
    }

    public void listen(FindMultiCallback<T> callback) {
        deliver(callback::onFinish);
    }
}
