/*
 * Makes an activity draw edge to edge behind the status bar. The window paints a transparent or
 * lightly tinted bar, and layout flags let content extend under it.
 */
package com.teltevan.diary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下面
 */
public class StatusBarCompat {

    /**
     * @param hideStatusBarBackground true 状态栏完全透明，false 半透明黑色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar-background drawing enabled, so the color set
        // next is the one actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0x33000000 is black at alpha 0x33, about 20% opacity.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        View decorView = window.getDecorView();
        // Existing visibility bits are kept. The two layout flags place content under the status
        // bar with stable insets.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
