/*
 * Draws a laid-out View into a new ARGB_8888 bitmap that is the same size as the view.
 */
package com.elririx.richeditor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 位图工具
 */
public class BitmapUtil {

    /**
     * 把已完成布局的 View 画到位图上；View 没有尺寸或内存不足时返回 null
     */
    public static Bitmap getBitmap(View view) {
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view returns null instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
