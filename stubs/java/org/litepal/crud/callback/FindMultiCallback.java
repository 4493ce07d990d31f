// Stand-in for LitePal (org.litepal): callback of FluentQuery.findAsync.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
