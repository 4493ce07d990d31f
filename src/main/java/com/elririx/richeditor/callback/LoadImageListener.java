/*
 * Used by ImageLoader's load-only overload to hand back the loaded drawable.
 */
package com.elririx.richeditor.callback;

import android.graphics.drawable.Drawable;

/**
 * 图片加载完成（加载失败时为占位图）
 */
public interface LoadImageListener {
    void addDone(Drawable drawable);
}
