/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. Both calls do nothing
 * when the service is unavailable.
 */
package com.teltevan.diary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyBoardUtil {

    public static void show(Context context, View view) {
        // Focus is requested first because showSoftInput targets the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token picks which window's keyboard to close; flags 0 hides it
            // unconditionally.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
