// Stand-in for LitePal (org.litepal): callback of the async save forms.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
