/*
 * Shows a short toast through the application context, and does nothing when the given context is
 * null.
 */
package com.teltevan.diary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class IToast {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
