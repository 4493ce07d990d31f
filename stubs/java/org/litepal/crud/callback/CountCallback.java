// Stand-in for LitePal (org.litepal): callback of FluentQuery.countAsync.
package org.litepal.crud.callback;

public interface CountCallback {
    void onFinish(int count);
}
