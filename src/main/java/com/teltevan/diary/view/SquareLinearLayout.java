/*
 * LinearLayout measured as a square whose side equals the height it receives from its parent.
 */
package com.teltevan.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 正方形的LinearLayout：宽度等于高度（工具栏按钮）
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass finds the height. The second pass remeasures with both sides fixed to
        // that height, so a row 48 px high becomes 48x48.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}
