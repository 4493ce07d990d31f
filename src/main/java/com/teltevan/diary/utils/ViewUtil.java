/*
 * Measures and lays out a detached View at an exact width and height so it can be drawn off
 * screen, for example into a bitmap.
 */
package com.teltevan.diary.utils;

import android.view.View;

/**
 * View工具
 */
public class ViewUtil {

    /**
     * 按指定宽高测量并布局一个未加到界面上的View（用于把View画成图片）
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout uses the measured size at origin 0,0. With EXACTLY specs, that size is the
        // requested width and height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
