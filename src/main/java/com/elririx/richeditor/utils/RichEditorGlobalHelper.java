/*
 * Holds a process-wide logging switch, on by default, that any code can read or change through
 * static calls.
 */
package com.elririx.richeditor.utils;

/**
 * 富文本编辑器全局帮助类
 */
public class RichEditorGlobalHelper {

    private static boolean mIsLogEnable = true;

    private RichEditorGlobalHelper() {

    }

    public static void setIsLogEnable(boolean isLogEnable) {
        mIsLogEnable = isLogEnable;
    }

    public static boolean isLogEnable() {
        return mIsLogEnable;
    }
}
