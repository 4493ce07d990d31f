/*
 * Bullet-list block span that reserves 20 dp on every line and paints a filled dot only on the
 * span's first line, tagged "block_ul".
 */
package com.elririx.richeditor.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * 无序列表：段首圆点
 */
public class CustomULSpan implements LeadingMarginSpan, IBlockSpan {
    private final int margin;
    private final float radius;

    public CustomULSpan(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        margin = (int) (20 * density + 0.5f);
        radius = 2.5f * density;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return margin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            // The dot is centred in the margin and in the line. With x = 0, dir = 1 and a 60 px
            // margin, its centre is at 30 px; dir = -1 mirrors it for right-to-left text.
            c.drawCircle(x + dir * margin / 2f, (top + bottom) / 2f, radius, p);
            p.setStyle(style);
        }
    }

    @Override
    public String getType() {
        return "block_ul";
    }
}
