/*
 * Draws a selected cell of the pattern lock as three concentric filled circles: full radius,
 * two-thirds radius and one-third radius. Each circle has its own color, set through the chained
 * setters. In the error state all three use the error color, with the outer and middle circles
 * made translucent.
 */
package com.teltevan.diary.ui.setting.lock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.IHitCellView;

/**
 * 图案锁选中的点：三层同心圆（外圈hit3、中圈hit2、圆心hit），出错时整体用错误色
 */
public class RippleLockerHitCellView implements IHitCellView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hitColor, hit2Color, hit3Color, errorColor;

    public RippleLockerHitCellView setHitColor(int hitColor) {
        this.hitColor = hitColor;
        return this;
    }

    public RippleLockerHitCellView setHit2Color(int hit2Color) {
        this.hit2Color = hit2Color;
        return this;
    }

    public RippleLockerHitCellView setHit3Color(int hit3Color) {
        this.hit3Color = hit3Color;
        return this;
    }

    public RippleLockerHitCellView setErrorColor(int errorColor) {
        this.errorColor = errorColor;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isError ? errorColor : hit3Color);
        // setAlpha after setColor overrides the color's alpha: 60 of 255 for the outer circle and
        // 120 for the middle. The center's setColor brings back the error color's own alpha.
        if (isError)
            paint.setAlpha(60);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint);
        paint.setColor(isError ? errorColor : hit2Color);
        if (isError)
            paint.setAlpha(120);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius * 2 / 3, paint);
        paint.setColor(isError ? errorColor : hitColor);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 3, paint);
    }
}
