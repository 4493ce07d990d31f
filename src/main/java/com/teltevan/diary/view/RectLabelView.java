/*
 * Fills its whole bounds with one colour. setColor changes the paint and redraws, and before it is
 * called the Paint keeps its default colour.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日记本颜色的矩形标签
 */
public class RectLabelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
