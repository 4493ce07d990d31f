/*
 * Static helpers: one turns a colour int into a semi-transparent hex colour string, and the other
 * copies text to the system clipboard and reports the outcome with a toast.
 */
package com.teltevan.diary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtil {

    /**
     * Keeps only the RGB bytes, dropping the input's alpha, and writes them as lowercase two-digit
     * hex behind a fixed alpha of 0x99 (153 of 255). For example, 0xFF0A0B0C gives "#990a0b0c".
     */
    public static String convertToShadowARGB(int color) {
        // Masking before shifting clears the top byte, so a negative int (alpha at or above 0x80)
        // still yields a channel value of 0 to 255.
        int red = (0x00FF0000 & color) >> 16;
        int green = (0x0000FF00 & color) >> 8;
        int blue = color & 0x000000FF;

        String redStr = Integer.toHexString(red);
        // toHexString drops leading zeros, so values below 16 are padded to keep every channel
        // exactly two digits.
        if (redStr.length() < 2) {
            redStr = "0" + redStr;
        }

        String greenStr = Integer.toHexString(green);
        if (greenStr.length() < 2) {
            greenStr = "0" + greenStr;
        }

        String blueStr = Integer.toHexString(blue);
        if (blueStr.length() < 2) {
            blueStr = "0" + blueStr;
        }

        return "#99" + redStr + greenStr + blueStr;
    }

    public static void copy(Context context, String text) {
        if (context == null) {
            IToast.show(context, "复制失败");
            return;
        }

        // Whitespace-only text is refused with a toast, as null or empty text is, rather than
        // being placed on the clipboard.
        if (text == null || text.trim().isEmpty()) {
            IToast.show(context, "内容为空，复制失败");
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip's description; only text becomes the copied content.
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);

        IToast.show(context, "复制成功");
    }
}
