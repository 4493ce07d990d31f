/*
 * Draws a single rounded rectangle. It is filled with the set colour, or drawn as a gray outline
 * when the colour is null. setCategoryColor stores the colour and triggers a redraw.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日记本颜色标识：有颜色时画实心圆角块，没有日记本（null）时画灰色边框
 */
public class CategoryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer categoryColor;

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategoryColor(Integer categoryColor) {
        this.categoryColor = categoryColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One density unit in pixels is used both as the outline width and as the inset from every
        // edge, which keeps the stroke inside the view bounds.
        float stroke = getResources().getDisplayMetrics().density;
        // The corner radius is a quarter of the shorter side, so a 40x20 px view gets a 5 px
        // radius.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (categoryColor != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(categoryColor);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.GRAY);
        }
        canvas.drawRoundRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, radius, radius, paint);
    }
}
