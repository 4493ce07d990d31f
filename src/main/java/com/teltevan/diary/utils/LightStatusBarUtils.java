/*
 * Switches status-bar icons between dark and light by toggling one system-UI flag on the decor
 * view, and leaves all other flags unchanged.
 */
package com.teltevan.diary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色
 */
public class LightStatusBarUtils {

    /**
     * @param dark true 深色图标（浅色状态栏），false 浅色图标
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                // OR sets only the light-status-bar bit, and AND with its complement clears only
                // that bit.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
