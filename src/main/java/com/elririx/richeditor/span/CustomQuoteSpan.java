/*
 * Quote block span that draws a grey stripe 3 dp wide and leaves an 8 dp gap before the text,
 * tagged "block_quote".
 */
package com.elririx.richeditor.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.QuoteSpan;

/**
 * 引用：左侧竖条
 */
public class CustomQuoteSpan extends QuoteSpan implements IBlockSpan {
    private final int stripe;
    private final int gap;

    public CustomQuoteSpan(Context context) {
        super(0xFFCCCCCC);
        float density = context.getResources().getDisplayMetrics().density;
        stripe = (int) (3 * density + 0.5f);
        gap = (int) (8 * density + 0.5f);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is the stripe plus the gap; at density 1 this is 3 + 8 = 11 px.
        return stripe + gap;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // The Paint is shared with text drawing, so its style and colour are saved here and
        // restored after the stripe is drawn.
        Paint.Style style = p.getStyle();
        int color = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(getColor());
        c.drawRect(x, top, x + dir * stripe, bottom, p);
        p.setStyle(style);
        p.setColor(color);
    }

    @Override
    public String getType() {
        return "block_quote";
    }
}
