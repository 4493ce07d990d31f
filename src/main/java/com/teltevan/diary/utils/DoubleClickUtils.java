/*
 * Debounces taps with one shared timestamp: a call within 500 ms of the last accepted call reports
 * a fast click and leaves the timestamp unchanged.
 */
package com.teltevan.diary.utils;

/**
 * 防止快速重复点击
 */
public class DoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return 距上次点击不足500毫秒时为true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
