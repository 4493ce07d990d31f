/*
 * Numbered-list block span that reserves 28 dp on every line and draws "index." only on the span's
 * first line. The index can be changed, so callers renumber spans in place; by default it starts
 * at 1.
 */
package com.elririx.richeditor.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * 有序列表：段首序号 "index."，编辑器中按连续的有序列表行重新编号
 */
public class CustomOLSpan implements LeadingMarginSpan, IBlockSpan {
    private final int margin;
    private int index;

    public CustomOLSpan(Context context) {
        this(context, 1);
    }

    public CustomOLSpan(Context context, int index) {
        this.index = index;
        margin = (int) (28 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return margin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Wrapped lines also call this method, so matching the span start keeps the number on the
        // first line only.
        if (((Spanned) text).getSpanStart(this) == start) {
            String number = index + ".";
            // In right-to-left text x is the right edge, so the number is shifted left by its own
            // width.
            c.drawText(number, dir > 0 ? x : x - p.measureText(number), baseline, p);
        }
    }

    @Override
    public String getType() {
        return "block_ol";
    }
}
