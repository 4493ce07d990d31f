// Stand-in for LitePal (org.litepal): callback of the async update and delete forms.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
