/*
 * Block span that indents only the first line of its paragraph and draws nothing in the margin,
 * tagged "block_indent".
 */
package com.elririx.richeditor.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;

/**
 * 首行缩进两个字
 */
public class CustomIndentSpan implements LeadingMarginSpan, IBlockSpan {
    private final int indent;

    public CustomIndentSpan(Context context) {
        // Using 32 sp makes the indent follow the font scale. At a scaled density of 2 this gives
        // 64 px.
        indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Wrapped lines after the first get no margin.
        return first ? indent : 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }

    @Override
    public String getType() {
        return "block_indent";
    }
}
