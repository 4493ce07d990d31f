// Stand-in for LitePal (org.litepal): returned by the async update and delete forms.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {
    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        super(work);
    }

    public void listen(UpdateOrDeleteCallback callback) {
        deliver(callback::onFinish);
    }
}
