/*
 * A single callback that delivers the pasted text, assembled as a SpannableStringBuilder.
 */
package com.elririx.richeditor.callback;

import android.text.SpannableStringBuilder;

/**
 * 粘贴内容中的网络图片全部处理完成
 */
public interface LoadNetworkListener {
    void loadDone(SpannableStringBuilder spannableStringBuilder);
}
